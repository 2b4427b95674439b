package com.solneto.xbqsdk.util.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import unnamed.DispatcherHolder

/**
 * Runs the block on the IO dispatcher and returns its result.
 */
suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T =
    withContext(DispatcherHolder.ioDispatcher, block)
