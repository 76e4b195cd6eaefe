/*
 * Holds one syllabus unit with its subject, sort order, official text and topics.
 */
package dev.lockin.os.data

/**
 * Weightage, status, priority and formula bank default to 0.0, "Active", "Medium" and an empty
 * list when not passed.
 */
data class SyllabusUnit(
    val id: String,
    val subject: String,
    val name: String,
    val order: Int,
    val officialText: String,
    val topics: List<Topic>,
    val weightage: Double = 0.0,
    val status: String = "Active",
    val priority: String = "Medium",
    val formulaBank: List<String> = emptyList()
)
