/*
 * Launches a coroutine in the owner's lifecycleScope, so it runs on the main dispatcher and is
 * cancelled when the lifecycle is destroyed. The returned Job lets callers cancel it earlier.
 */
package com.solneto.xbqsdk.util.coroutine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * [LifecycleOwner] 的作用于主线程协程扩展实现，不返回结果。
 */
fun LifecycleOwner.launch(block: suspend CoroutineScope.() -> Unit): Job {
    val runBlock: suspend CoroutineScope.() -> Unit = {
        block()
    }
    return lifecycleScope.launch(
        context = EmptyCoroutineContext,
        start = CoroutineStart.DEFAULT,
        block = runBlock
    )
}
