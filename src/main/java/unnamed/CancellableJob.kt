package unnamed

import java.util.concurrent.CancellationException

/**
 * A job element that can report the exception it was cancelled with.
 */
internal interface CancellableJob : JobElement {

    fun getCancellationException(): CancellationException

}
