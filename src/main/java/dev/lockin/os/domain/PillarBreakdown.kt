/*
 * Holds per-pillar integer scores with an overall readiness score, a status label and a list of
 * mastery gaps.
 */
package dev.lockin.os.domain

data class PillarBreakdown(
    val theoryScore: Int,
    val practiceScore: Int,
    val pyqScore: Int,
    val accuracyScore: Int,
    val testScore: Int,
    val revisionScore: Int,
    val readinessScore: Int,
    val status: String,
    val masteryGaps: List<String>
)
