package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

// Lets the operation go ahead only while the owner allows it
internal class CondRemoveOp(node: QueueNode, val owner: ChannelBase) : LockFreeLinkedListNode.a(node) {
    /**
     * Null lets the operation go ahead. CONDITION_FAILED aborts it once the owner declines.
     */
    override fun c(affected: LockFreeLinkedListNode): MarkerToken? = if (owner.shouldProceed()) null else ListMarkers.CONDITION_FAILED
}
