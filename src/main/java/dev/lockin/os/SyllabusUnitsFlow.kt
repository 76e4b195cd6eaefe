package dev.lockin.os

import dev.lockin.os.data.SyllabusUnit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that combines the built-in syllabus with user-provided custom
 * units and deleted-unit filtering.
 *
 * @property upstream a Flow that emits [CustomSyllabusData] updates.
 */
class SyllabusUnitsFlow(
    private val upstream: Flow<CustomSyllabusData>,
    private val model: LockinViewModel,
) : Flow<List<SyllabusUnit>> {
    /**
     * Each collection collects upstream again and emits one combined list per CustomSyllabusData
     * value.
     */
    override suspend fun collect(collector: FlowCollector<List<SyllabusUnit>>) {
        upstream.collect(SyllabusUnitsCollector(collector, model))
    }
}
