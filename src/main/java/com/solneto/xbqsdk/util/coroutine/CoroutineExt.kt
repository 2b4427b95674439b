package com.solneto.xbqsdk.util.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  协程异步线程执行，返回执行结果
 */
suspend fun <T> await(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Default) { block() }
