/*
 * Saves a target dated today for the trimmed title, linked to the first topic's id, or
 * "prep-unit-1" when no topics exist.
 */
package dev.lockin.os

import dev.lockin.os.data.Target
import java.time.LocalDate

internal suspend fun LockinViewModel.addTodayTaskItem(title: String, minutes: Int) {
    if (title.isBlank()) return
    val today = LocalDate.now().toString()
    saveTarget(Target(
        LockinViewModel.id(),
        title.trim(),
        topics.firstOrNull()?.id ?: "prep-unit-1",
        "Theory",
        minutes,
        0,
        "Normal",
        today,
        false
    ))
}
