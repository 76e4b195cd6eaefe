/*
 * Orders syllabus units by the mean readiness score of their topics, lowest first.
 */
package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.SyllabusUnit

class TopicScoreComparator(private val vm: LockinViewModel) : Comparator<SyllabusUnit> {
    override fun compare(a: SyllabusUnit, b: SyllabusUnit): Int {
        // A unit with no topics averages to NaN, which sorts after every number.
        val aScore = a.topics.map { vm.topicReadiness(it.id).score }.average()
        val bScore = b.topics.map { vm.topicReadiness(it.id).score }.average()
        return aScore.compareTo(bScore)
    }
}
