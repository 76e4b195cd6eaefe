/*
 * Groups a labelled syllabus version, its source and SHA-256 digest with its units.
 */
package dev.lockin.os.data

data class Syllabus(
    val version: String,
    val label: String,
    val source: String,
    val sha256: String,
    val units: List<SyllabusUnit>
)
