/*
 * Scores readiness for every topic in model.topics, keyed by topic id. Only the latest attempt of
 * each question counts. Those attempts are grouped under the question's topics and sorted into
 * theory, practice, PYQ, mock and revision evidence. ReadinessEngine then turns that evidence into
 * each topic's result.
 */
package dev.lockin.os

import dev.lockin.os.data.Attempt
import dev.lockin.os.data.Question
import dev.lockin.os.data.TopicProgress
import dev.lockin.os.domain.AttemptResult
import dev.lockin.os.domain.Evidence
import dev.lockin.os.domain.ReadinessEngine
import kotlinx.coroutines.CoroutineScope

internal class ReadinessBreakdown(
    private val progress: List<TopicProgress>,
    private val questions: List<Question>,
    private val attempts: List<Attempt>,
    private val model: LockinViewModel,
) {
    fun compute(scope: CoroutineScope): Map<String, Any> {
        val progByTopic: Map<String, TopicProgress> = progress.associateBy { it.topicId }
        val qById = questions.associateBy { it.id }
        // Only the most recent attempt of each question counts
        val latestAttempt = attempts.groupBy { it.questionId }.mapValues { it.value.maxBy { a -> a.timestamp } }
        // A question with a non-blank secondary topic goes under both topics, so one attempt feeds
        // the evidence of two topics.
        val byTopic: Map<String, Set<String>> = buildMap<String, MutableSet<String>> {
            for (q in questions) {
                getOrPut(q.topicId) { mutableSetOf() }.add(q.id)
                if (q.secondaryTopicId.isNotBlank()) getOrPut(q.secondaryTopicId) { mutableSetOf() }.add(q.id)
            }
        }
        // Mock attempts only count when time was recorded
        fun resultsFor(tAtts: List<Attempt>, source: String): List<AttemptResult> =
            tAtts.filter { qById[it.questionId]?.source == source }
                .filter { source != "Mock" || it.seconds > 0 }
                .map { runCatching { AttemptResult.valueOf(it.result) }.getOrDefault(AttemptResult.Skipped) }

        return model.topics.associate { t ->
            val ids = byTopic[t.id].orEmpty()
            // Unattempted questions drop out, and a topic with no questions gets empty evidence
            // lists.
            val tAtts = ids.mapNotNull { latestAttempt[it] }
            // Theory is stored as a percentage, so 75 becomes 0.75, and missing progress counts as
            // 0. Practice holds each attempt whose source is neither PYQ nor Mock. Revision takes
            // re-attempts from any source, so it overlaps the other lists. Result strings that do
            // not parse count as Skipped.
            t.id to ReadinessEngine.INSTANCE.calculate(
                Evidence(
                    theory = (progByTopic[t.id]?.theory ?: 0) / 100.0,
                    practice = tAtts.filter { qById[it.questionId]?.source !in listOf("PYQ", "Mock") }
                        .map { runCatching { AttemptResult.valueOf(it.result) }.getOrDefault(AttemptResult.Skipped) },
                    pyq = resultsFor(tAtts, "PYQ"),
                    mock = resultsFor(tAtts, "Mock"),
                    revision = tAtts.filter { it.reattempt }
                        .map { runCatching { AttemptResult.valueOf(it.result) }.getOrDefault(AttemptResult.Skipped) },
                )
            )
        }
    }
}
