package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Gives callers one shared instance of each dispatcher.
 */
object DispatcherHolder {

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

}
