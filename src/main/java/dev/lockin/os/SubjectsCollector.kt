package dev.lockin.os

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that derives a deduplicated list of subjects from the default
 * subjects, the custom subjects and the subjects of custom units.
 *
 * @property collector downstream FlowCollector that receives the subjects list.
 */
class SubjectsCollector(
    private val collector: FlowCollector<List<String>>,
) : FlowCollector<CustomSyllabusData> {
    override suspend fun emit(value: CustomSyllabusData) {
        // The three defaults are always present, even with no custom data.
        val defaultSubjects = listOf("Physics", "Chemistry", "Mathematics")
        val customFromUnits = value.customUnits.map {
            it.subject
        }
        // distinct keeps first occurrences, so defaults lead, then custom subjects, then unit
        // subjects; case-sensitive.
        val all = (defaultSubjects + value.customSubjects + customFromUnits).distinct()
        this.collector.emit(all)
    }
}
