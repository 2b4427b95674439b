/*
 * Attaches a suppressed exception to a cause by reflection. The one-argument addSuppressed method
 * of Throwable is looked up once, when the nested object is first used. The helper also supplies a
 * DefaultRandom, and both methods are open to override.
 */
package unnamed

import java.lang.reflect.Method

import kotlin.random.Random

/**
 * Helper class for suppressed exceptions.
 */
internal open class SuppressionHelper {

    object SuppressMethodLookup {

        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.find { method ->
                method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java
            }

            methods.find { method -> method.name == "getSuppressed" }
        }
    }

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // If the lookup found no method, the safe call skips the invoke and the exception is left
        // unattached.
        SuppressMethodLookup.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): Random = DefaultRandom()
}
