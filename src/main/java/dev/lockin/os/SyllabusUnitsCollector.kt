package dev.lockin.os

import dev.lockin.os.data.SyllabusUnit

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that combines the built-in syllabus with user-provided custom
 * units and deleted-unit filtering.
 *
 * @property collector downstream FlowCollector that receives the combined syllabus list.
 */
class SyllabusUnitsCollector(
    private val collector: FlowCollector<List<SyllabusUnit>>,
    private val model: LockinViewModel,
) : FlowCollector<CustomSyllabusData> {
    override suspend fun emit(value: CustomSyllabusData) {
        // Deleted ids filter only built-in units; custom units are never removed here.
        val units = model.app.syllabus.units.filter {
            it.id !in value.deletedUnits
        }
        // Built-in units come first, then custom units in their given order.
        val combined = units + value.customUnits
        this.collector.emit(combined)
    }
}
