package dev.lockin.os

import dev.lockin.os.data.DailyProgress
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.Target
import dev.lockin.os.data.Todo
import dev.lockin.os.data.TopicProgress
import dev.lockin.os.domain.PersonalRules
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class DailyProgressCalculator(private val model: LockinViewModel) {
    suspend operator fun invoke(
        progresses: List<TopicProgress>,
        targets: List<Target>,
        todos: List<Todo>,
        sessions: List<FocusSession>,
        date: LocalDate,
    ): DailyProgress {
        val day = date.toString()
        val liveIds = model.topics.map { it.id }.toSet()
        val progressMap = progresses.associateBy { it.topicId }
        // Topics without a progress row count as 0.0, and an empty topic list averages to NaN,
        // which is replaced by 0.0.
        val studyPercent = liveIds
            .map { progressMap[it]?.let { p -> PersonalRules.completion(p.status, p.theory) } ?: 0.0 }
            .average()
            .let { value -> if (value.isFinite()) value else 0.0 }
        val tasks = targets.filter { it.date == day }.map { it.done } +
            todos.filter { it.date == day }.map { it.done }
        // Only ended, non-Break sessions that started on this day in the device's time zone count,
        // and the millisecond total is divided down to whole minutes, so 150_000 ms gives 2.
        val minutes = sessions
            .filter {
                it.endedAt != null && it.mode != "Break" &&
                    Instant.ofEpochMilli(it.startedAt)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()
                        .toString() == day
            }
            .sumOf { it.accumulatedMs } / 60_000
        return DailyProgress(
            date = day,
            syllabus = studyPercent * 100,
            targets = if (tasks.isEmpty()) 0.0 else tasks.count { it } * 100.0 / tasks.size,
            studyMinutes = maxOf(0L, minutes),
        )
    }
}
