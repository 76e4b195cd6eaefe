/*
 * Builds a custom syllabus unit with its topics and appends it to the custom syllabus. It saves
 * the result, then publishes the new state, then asks for a background sync.
 */
package dev.lockin.os

import dev.lockin.os.data.SyllabusUnit
import dev.lockin.os.data.Topic
import java.util.UUID

internal suspend fun LockinViewModel.addChapterUnit(name: String, topicsList: List<String>, subject: String) {
    if (name.isBlank()) return
    val currentData = customSyllabus.value
    val unitId = "custom-unit-" + UUID.randomUUID().toString().take(8)
    // Order is 100 plus the count of existing custom units, so with two already stored the new
    // unit gets 102. An empty topic list yields one topic named after the unit.
    val unit = SyllabusUnit(
        id = unitId,
        subject = subject,
        name = name.trim(),
        order = 100 + currentData.customUnits.size,
        officialText = "",
        topics = topicsList.ifEmpty { listOf(name) }.mapIndexed { index, t ->
            Topic(
                id = "custom-topic-" + UUID.randomUUID().toString().take(8),
                unitId = unitId,
                subject = subject,
                name = t.trim(),
                detail = "Custom topic for $name",
                order = index + 1,
                reference = "Custom"
            )
        }
    )
    val newData = currentData.copy(customUnits = currentData.customUnits + unit)
    saveCustomSyllabus(newData)
    customSyllabus.value = newData
    app.syncManager.triggerBackgroundAutoSync()
}
