/*
 * A flow that emits its one SharingCommand to each collector and then completes.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand

class SharingCommandFlow(val command: SharingCommand) : CollectableFlow<SharingCommand> {

    override suspend fun collect(collector: ValueCollector<SharingCommand>) {
        collector.emit(command)
    }
}
