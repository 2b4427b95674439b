/*
 * Wraps a HotFlow so it can be collected and fused. Collection is handed straight to the upstream.
 * Fusing either returns this wrapper unchanged or puts it inside a BufferedFlow with the requested
 * capacity, context and overflow policy.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.BufferOverflow

internal class ChannelFlowWrapper<T>(val upstream: HotFlow<T>) : HotFlow<T> by upstream, CollectableFlow<T>, FusibleSource<T> {
    override suspend fun collect(collector: ValueCollector<T>) {
        upstream.collect(collector)
    }

    // Returns this flow itself when the requested buffering needs no extra operator
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): CollectableFlow<T> =
        if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST
            || ((capacity == 0 || capacity == -3)
                    && onBufferOverflow == BufferOverflow.SUSPEND)) {
            this
        } else BufferedFlow(capacity, context, onBufferOverflow, this)
}
