package dev.lockin.os

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that maps a flow of keyed maps to a flow of their values list.
 *
 * @property upstream source flow of key-value maps.
 */
class ValuesFlow<K, V>(
    private val upstream: Flow<Map<K, V>>,
) : Flow<List<V>> {
    /**
     * Each upstream map becomes one emitted list; the keys are dropped.
     */
    override suspend fun collect(collector: FlowCollector<List<V>>) {
        upstream.collect(ValuesCollector(collector))
    }
}
