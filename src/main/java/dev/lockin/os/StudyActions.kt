/*
 * Implements the question-practice and break actions of a study session as extension functions on
 * LockinViewModel, each wrapping its reads and writes in work and one Room transaction. Question
 * blocks are created only when blockNow returns none, starting from a monotonic-clock anchor and
 * the parent session's elapsed time at that moment. Toggle, save, convert-to-theory and takeBreak
 * fold the running time into accumulatedMs before changing state. Taps are tied to the running
 * block and numbered by ordinal, and blockElapsed derives a block's time, capped by how long its
 * parent has run since the block began.
 */
package dev.lockin.os

import android.os.SystemClock

import androidx.room.withTransaction

import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.QuestionBlock
import dev.lockin.os.data.QuestionTap
import dev.lockin.os.data.SessionDetail
import dev.lockin.os.domain.StudyMetrics

/**
 * Ended and Break sessions are left untouched; otherwise the detail is marked hybrid even when a
 * block already exists, so the work type and topic still update on a repeat call.
 */
internal fun LockinViewModel.convertSessionToQuestions(sessionId: String, topicId: String = "", source: String = "Practice", difficulty: String = "Medium") = work {
    app.database.withTransaction {
        val session = dao.sessionNow(sessionId) ?: return@withTransaction
        if (session.endedAt != null || session.mode == "Break") return@withTransaction
        val detail = dao.detailNow(sessionId)
        val selectedTopic = topicId.ifBlank { detail?.topicId.orEmpty() }
        // A missing detail is created here with the current bootCount, which blockElapsed later
        // compares to decide whether the block's anchor can be trusted.
        dao.save((detail ?: SessionDetail(sessionId, "Hybrid", selectedTopic, 0, 5, bootCount = bootCount))
            .copy(workType = "Hybrid (Theory → Questions)", topicId = selectedTopic))
        // Stopping here keeps an existing block and its taps instead of replacing them.
        if (dao.blockNow(sessionId) != null) return@withTransaction
        dao.save(
            QuestionBlock(
                LockinViewModel.id(),
                sessionId,
                if (selectedTopic.isNotBlank()) "Hybrid Practice · ${topicOrUnitLabel(selectedTopic)}" else "Hybrid Question Practice",
                selectedTopic,
                source,
                difficulty,
                System.currentTimeMillis(),
                SystemClock.elapsedRealtime(),
                elapsed(session),
                running = session.running
            )
        )
    }
}

/**
 * Closes the block by storing its final elapsed time and endedAt, so later blockElapsed calls read
 * a frozen value instead of a running anchor.
 */
internal fun LockinViewModel.convertSessionToTheory(sessionId: String) = work {
    app.database.withTransaction {
        val session = dao.sessionNow(sessionId) ?: return@withTransaction
        if (session.endedAt != null) return@withTransaction
        dao.detailNow(sessionId)?.let { dao.save(it.copy(workType = "Theory")) }
        val block = dao.blockNow(sessionId) ?: return@withTransaction
        dao.save(block.copy(accumulatedMs = blockElapsed(block, session), running = false, endedAt = System.currentTimeMillis()))
    }
}

/**
 * Unlike convertSessionToQuestions, this leaves SessionDetail alone and uses a default title when
 * the given one is blank.
 */
internal fun LockinViewModel.startQuestionBlock(
    sessionId: String,
    title: String,
    topicId: String,
    source: String,
    difficulty: String
) = work {
    app.database.withTransaction {
        val session = dao.sessionNow(sessionId) ?: return@withTransaction
        if (session.endedAt != null || session.mode == "Break") return@withTransaction
        // An existing block, even one already ended, blocks creating another for the same session.
        if (dao.blockNow(sessionId) != null) return@withTransaction
        dao.save(
            QuestionBlock(
                id = LockinViewModel.id(),
                sessionId = sessionId,
                title = title.ifBlank { "Question practice" },
                topicId = topicId,
                source = source,
                difficulty = difficulty,
                startedAt = System.currentTimeMillis(),
                anchor = SystemClock.elapsedRealtime(),
                parentElapsedAtStart = elapsed(session),
                running = session.running
            )
        )
    }
}

internal fun LockinViewModel.toggleQuestions(sessionId: String) = work {
    app.database.withTransaction {
        val session = dao.sessionNow(sessionId) ?: return@withTransaction
        val block = dao.blockNow(sessionId) ?: return@withTransaction
        // Pausing is refused while the parent session is paused, so the block cannot resume on its
        // own while its parent's clock is stopped.
        if (session.endedAt != null || !session.running) return@withTransaction
        val current = blockElapsed(block, session)
        // Resetting anchor together with the frozen accumulatedMs means the next elapsed reading
        // counts only from this moment.
        dao.save(block.copy(anchor = SystemClock.elapsedRealtime(), accumulatedMs = current, running = !block.running))
    }
}

/**
 * Runs whatever the session state is, so a block can be closed after its session has ended.
 */
internal fun LockinViewModel.saveQuestionBlock(sessionId: String) = work {
    app.database.withTransaction {
        val session = dao.sessionNow(sessionId) ?: return@withTransaction
        val block = dao.blockNow(sessionId) ?: return@withTransaction
        val current = blockElapsed(block, session)
        dao.save(block.copy(accumulatedMs = current, running = false, endedAt = System.currentTimeMillis()))
    }
}

internal fun LockinViewModel.recordSolved(sessionId: String) = work {
    app.database.withTransaction {
        val session = dao.sessionNow(sessionId) ?: return@withTransaction
        val block = dao.blockNow(sessionId) ?: return@withTransaction
        // Countdown modes stop accepting taps once elapsed(session) reaches plannedMinutes; for
        // example 25 minutes gives 1_500_000 ms, while Stopwatch has no limit.
        if (
            session.endedAt != null ||
            !session.running ||
            !block.running ||
            (session.mode != "Stopwatch" && elapsed(session) >= session.plannedMinutes * 60_000L)
        ) return@withTransaction
        val last = dao.lastTap(block.id)
        // With a previous tap at 120_000 ms and current at 120_500 ms the 500 ms gap is ignored;
        // with no previous tap the gap is measured from zero, so a tap within the block's first
        // 800 ms is also dropped, and otherwise the ordinal goes from the last tap's value, say 3,
        // to 4.
        val current = blockElapsed(block, session)
        // Ignore taps that come too quickly after the previous one
        if (current - (last?.elapsedMs ?: 0L) < 800L) return@withTransaction
        dao.save(
            QuestionTap(
                id = LockinViewModel.id(),
                sessionId = session.id,
                blockId = block.id,
                ordinal = (last?.ordinal ?: 0) + 1,
                elapsedMs = current,
                durationMs = StudyMetrics.questionDuration(current, last?.elapsedMs ?: 0L),
                timestamp = System.currentTimeMillis()
            )
        )
    }
}

/**
 * Deletes only the tap returned by lastTap, leaving the ordinals of the earlier taps unchanged.
 */
internal fun LockinViewModel.undoSolved(sessionId: String) = work {
    app.database.withTransaction {
        val block = dao.blockNow(sessionId) ?: return@withTransaction
        val last = dao.lastTap(block.id) ?: return@withTransaction
        dao.delete(last)
    }
}

internal fun LockinViewModel.takeBreak(sessionId: String, minutes: Int, reflection: String, productive: Boolean = false) = work {
    app.database.withTransaction {
        val session = dao.sessionNow(sessionId) ?: return@withTransaction
        if (session.endedAt != null || session.mode == "Break") return@withTransaction
        val block = dao.blockNow(sessionId)
        // The block is frozen before the session is saved, because blockElapsed caps its value
        // using the session's elapsed time.
        if (block != null) dao.save(block.copy(accumulatedMs = blockElapsed(block, session), running = false, endedAt = System.currentTimeMillis()))
        dao.save(session.copy(accumulatedMs = elapsed(session), running = false, endedAt = System.currentTimeMillis(), selfReportedProductive = productive))
        val detail = dao.detailNow(sessionId)
        if (detail != null) dao.save(detail.copy(reflection = reflection))
        val breakId = LockinViewModel.id()
        val now = System.currentTimeMillis()
        val realtime = SystemClock.elapsedRealtime()
        // Keeps the break between 1 and 60 minutes; for example 0 becomes 1 and 90 becomes 60.
        val safeMinutes = minutes.coerceIn(1, 60)
        val breakSession = FocusSession(breakId, "", "Break", now, realtime, plannedMinutes = safeMinutes)
        val topicId = detail?.topicId.orEmpty()
        val breakDetail = SessionDetail(breakId, "Break", topicId, 0, safeMinutes, bootCount = bootCount)
        dao.save(breakSession)
        dao.save(breakDetail)
        // The break session starts running at once with the topic of the ended session, and the
        // reminder is scheduled from its start time and planned minutes.
        BreakReminder.schedule(app, breakSession, breakDetail)
    }
}

internal fun LockinViewModel.blockElapsed(block: QuestionBlock, session: FocusSession? = sessions.value.firstOrNull { it.id == block.sessionId }): Long {
    // The realtime anchor is only meaningful if the block was started during the current boot
    val sameBoot = if (session != null) {
        // The boot is checked through the in-memory sessionDetails list, so a detail saved in this
        // transaction may not be in it yet.
        sessionDetails.value.firstOrNull { it.sessionId == session.id }?.bootCount == bootCount
    } else System.currentTimeMillis() - SystemClock.elapsedRealtime() < block.startedAt
    val own = StudyMetrics.elapsed(block.accumulatedMs, block.anchor, block.running && sameBoot, SystemClock.elapsedRealtime())
    // If the parent has run 10 minutes and began the block at 4, the block is capped at 6 minutes,
    // and it never goes below zero.
    return if (session == null) own else own.coerceAtMost((elapsed(session) - block.parentElapsedAtStart).coerceAtLeast(0L))
}
