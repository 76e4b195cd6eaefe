/*
 * Sets a day's study total by saving a manual session for the gap between the requested minutes
 * and that day's finished non-break sessions. It then saves the day's progress with the new total
 * and starts a background sync.
 */
package dev.lockin.os

import dev.lockin.os.data.DailyProgress
import dev.lockin.os.data.FocusSession
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import kotlin.math.abs

internal suspend fun LockinViewModel.setStudyTimeForDate(totalMinutes: Long, date: LocalDate) {
    // A negative total writes nothing.
    if (totalMinutes < 0) return
    val dateKey = date.toString()

    val currentSessions = sessions.value
    val daySessionsMs = currentSessions
        .filter { Instant.ofEpochMilli(it.startedAt).atZone(ZoneId.systemDefault()).toLocalDate().toString() == dateKey }
        .filter { it.endedAt != null && it.mode != "Break" }
        .sumOf { it.accumulatedMs }

    // Division truncates, so 90,000 ms counts as 1 minute.
    val daySessionsMin = daySessionsMs / 60000L
    val diffMin = totalMinutes - daySessionsMin

    // Record the difference as a manual adjustment session placed before noon of that day
    if (diffMin != 0L) {
        val noon = date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        dao.save(FocusSession(
            id = "manual-adj-${UUID.randomUUID().toString().take(8)}",
            targetId = "",
            mode = "Manual",
            startedAt = noon - abs(diffMin * 60000L),
            endedAt = noon,
            accumulatedMs = diffMin * 60000L,
            running = false,
            anchor = noon,
            interruptions = 0,
            selfReportedProductive = true,
            plannedMinutes = diffMin.toInt()
        ))
    }

    val existingProgress = dailyProgress.value.firstOrNull { it.date == dateKey }
    // Keeps the day's syllabus and targets, using 0.0 when the day has no saved progress.
    val savedProgress = DailyProgress(
        date = dateKey,
        syllabus = existingProgress?.syllabus ?: 0.0,
        targets = existingProgress?.targets ?: 0.0,
        studyMinutes = totalMinutes
    )
    dao.save(savedProgress)

    app.syncManager.triggerBackgroundAutoSync()
}
