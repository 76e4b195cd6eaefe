/*
 * Merges each emitted list into the view model's progress map by topic id. Incoming entries
 * replace existing ones with the same id, the last duplicate in a list wins, and no entries are
 * removed.
 */
package dev.lockin.os

import dev.lockin.os.data.TopicProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ProgressMapCollector(private val model: LockinViewModel) : FlowCollector<List<TopicProgress>> {
    override suspend fun emit(progresses: List<TopicProgress>) {
        model._progressMap.update { current -> current + progresses.associateBy { it.topicId } }
    }
}
