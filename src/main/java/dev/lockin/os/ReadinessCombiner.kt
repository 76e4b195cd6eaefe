/*
 * Bundles progress, questions and attempts into one Triple, unchanged, so three lists travel as
 * one value.
 */
package dev.lockin.os

import dev.lockin.os.data.Attempt
import dev.lockin.os.data.Question
import dev.lockin.os.data.TopicProgress

internal class ReadinessCombiner {
    operator fun invoke(
        progress: List<TopicProgress>,
        questions: List<Question>,
        attempts: List<Attempt>,
    ): Triple<List<TopicProgress>, List<Question>, List<Attempt>> = Triple(progress, questions, attempts)
}
