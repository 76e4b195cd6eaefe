/*
 * Records manually entered study time for a chosen date inside a coroutine started by `launch`. It
 * saves a synthetic focus session that ends at noon on that date. When a topic is given, it also
 * saves a session detail and, if any questions were counted, a question block that reuses the
 * session's time window. It then adds the minutes to that day's progress row and asks the sync
 * manager for a background sync.
 */
package dev.lockin.os

import dev.lockin.os.data.DailyProgress
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.QuestionBlock
import dev.lockin.os.data.SessionDetail
import dev.lockin.os.domain.PersonalRules
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID

fun LockinViewModel.logStudyTime(
        minutes: Int,
        date: LocalDate,
        topicId: String,
        questionsSolved: Int,
        pyqsSolved: Int,
        workType: String,
        note: String,
        correctQuestions: Int,
        wrongQuestions: Int
    ) {
        launch {
            // Zero or negative minutes save nothing at all, including the day's progress.
            if (minutes <= 0) return@launch
            val dateKey = date.toString()
            // End time is noon on the chosen date
            val endTs = date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            // For 90 minutes, startTs is endTs minus 5,400,000 ms, so the session runs from 10:30
            // to 12:00 local time.
            val startTs = endTs - (minutes * 60000L)

            // 1. Save Session
            val sessionId = "manual-" + UUID.randomUUID().toString().take(8)
            val session = FocusSession(
                sessionId,
                "",
                "Manual",
                startTs,
                endTs,
                minutes * 60000L,
                false,
                endTs,
                0,
                true,
                minutes
            )
            dao.save(session)

            // 2. Save SessionDetail
            if (topicId.isNotBlank()) {
                // Regular questions and PYQs are merged into a single count for both the detail
                // and the block.
                val totalQs = questionsSolved + pyqsSolved
                val noteBuilder = java.lang.StringBuilder()
                if (note.isNotBlank()) noteBuilder.append(note)
                if (totalQs > 0) {
                    // The separator is added only when a user note came first, so with no note the
                    // text starts with the question count.
                    if (noteBuilder.isNotEmpty()) noteBuilder.append(" • ")
                    noteBuilder.append("$totalQs Qs")
                    if (correctQuestions > 0 || wrongQuestions > 0) {
                        // For note "ch3", 12 questions, 10 correct and 2 wrong, the result is "ch3
                        // • 12 Qs (10 C / 2 W)".
                        noteBuilder.append(" ($correctQuestions C / $wrongQuestions W)")
                    }
                }
                val sessionNote = noteBuilder.toString()
                val detail = SessionDetail(
                    session.id,
                    if (workType.isBlank()) "Manual" else workType,
                    topicId,
                    totalQs,
                    0,
                    sessionNote,
                    bootCount
                )
                dao.save(detail)

                // 3. Save QuestionBlock if there's any logged question activity
                if (totalQs > 0) {
                    val blockId = "qb-" + UUID.randomUUID().toString().take(8)
                    // Any PYQs make the block type "JEE PYQs" whatever the work type is.
                    val type = if (pyqsSolved > 0) "JEE PYQs" else workType.ifBlank { "Practice" }
                    // The source is chosen in order: any PYQs, then "Coaching" anywhere in
                    // workType regardless of case, then book practice.
                    val source = if (pyqsSolved > 0) "JEE_MAIN_PYQ" else if (workType.contains("Coaching", true)) "COACHING_MODULE" else "BOOK_PRACTICE"
                    val qBlock = QuestionBlock(
                        blockId,
                        session.id,
                        type,
                        topicId,
                        source,
                        "Medium",
                        startTs,
                        endTs,
                        0L,
                        minutes * 60000L,
                        false,
                        endTs
                    )
                    dao.save(qBlock)
                }
            }

            // 4. Update DailyProgress (studyMinutes increment)
            val existing = dailyProgress.value.firstOrNull { it.date == dateKey }
            val previousMinutes = existing?.studyMinutes ?: 0L
            val newStudyMinutes = previousMinutes + minutes

            val updatedSyllabus = if (existing != null) {
                existing.syllabus
            } else {
                val progMap = progress.value.associateBy { it.topicId }
                val values = topics.map { t ->
                    progMap[t.id]?.let { PersonalRules.completion(it.status, it.theory) } ?: 0.0
                }
                // Topics without a progress entry count as 0, so completions 1.0 and 0.5 plus one
                // untracked topic give 50.0.
                if (values.isEmpty()) 0.0 else (values.average() * 100)
            }
            val updatedTargets = if (existing != null) {
                existing.targets
            } else {
                val dateTargets = targets.value.filter { it.date == dateKey }
                val dateTodos = todos.value.filter { it.date == dateKey }
                val targetsVal = dateTargets.map { it.done } + dateTodos.map { it.done }
                if (targetsVal.isEmpty()) 0.0 else (targetsVal.count { it } * 100.0 / targetsVal.size)
            }

            // This row is written even when no topic was given, so untagged minutes still count
            // toward the day.
            dao.save(DailyProgress(dateKey, updatedSyllabus, updatedTargets, newStudyMinutes))
            app.syncManager.triggerBackgroundAutoSync()
        }
    }
