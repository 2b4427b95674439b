/*
 * Abstract callback type that adds nothing to CallbackRoot.
 */
package unnamed

abstract class BaseCallback : CallbackRoot()
