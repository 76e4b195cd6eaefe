package dev.lockin.os.domain

/** A topic's evidence for ReadinessEngine: theory as 0..1, and graded results per source. */
data class Evidence(
    val theory: Double,
    val practice: List<AttemptResult>,
    val pyq: List<AttemptResult>,
    val mock: List<AttemptResult>,
    val revision: List<AttemptResult>,
)

/** Score 0..100 and confidence: Unassessed, Low, Medium or High. */
data class Readiness(val score: Double, val confidence: String)
