package dev.lockin.os

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that derives a deduplicated list of subjects from the default
 * subjects, the custom subjects and the subjects of custom units.
 *
 * @property upstream custom syllabus data used to compute the subject list.
 */
class SubjectsFlow(
    private val upstream: Flow<CustomSyllabusData>,
) : Flow<List<String>> {
    /**
     * Every upstream emission yields a freshly computed subject list; nothing is cached between
     * emissions.
     */
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(SubjectsCollector(collector))
    }
}
