package com.solneto.xbqsdk.util.ext

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Collects the property selected from each emitted value in [lifecycleScope]
 * and hands it to [onPropertyChanged].
 */
fun <T, P> Flow<T>.observeProperty(
    lifecycleScope: LifecycleCoroutineScope,
    propertySelector: (T) -> P,
    onPropertyChanged: (P) -> Unit
) {
    // Collection lives in lifecycleScope, so it is cancelled when that lifecycle is destroyed;
    // callbacks run on the scope's dispatcher.
    lifecycleScope.launch {
        this@observeProperty
            .map(propertySelector)
            .distinctUntilChanged()
            .collect(ChangeCollector(onPropertyChanged))
    }
}
