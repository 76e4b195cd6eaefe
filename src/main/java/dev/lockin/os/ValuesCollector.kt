package dev.lockin.os

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that maps a flow of keyed maps to a flow of their values list.
 *
 * @property collector downstream FlowCollector that receives the values list.
 */
class ValuesCollector<K, V>(
    private val collector: FlowCollector<List<V>>,
) : FlowCollector<Map<K, V>> {
    override suspend fun emit(value: Map<K, V>) {
        // Values keep the map's iteration order; an empty map emits an empty list.
        this.collector.emit(value.values.toList())
    }
}
