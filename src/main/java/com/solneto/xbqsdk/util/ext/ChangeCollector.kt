/*
 * Wraps a plain callback as a FlowCollector that passes each emitted value straight to it.
 */
package com.solneto.xbqsdk.util.ext

import kotlinx.coroutines.flow.FlowCollector

class ChangeCollector<P>(private val onPropertyChanged: (P) -> Unit) : FlowCollector<P> {
    override suspend fun emit(value: P) {
        onPropertyChanged(value)
    }
}
