package unnamed

/**
 * Gives callers one shared instance of each dispatcher.
 */
object DispatcherHolder {

    val ioDispatcher: IoDispatcherImpl = IoDispatcherImpl.INSTANCE

    val defaultDispatcher: DefaultDispatcherImpl = DefaultDispatcherImpl.INSTANCE

}
