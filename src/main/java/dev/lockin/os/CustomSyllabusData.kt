/*
 * Holds user edits to the syllabus: removed units, added units and added subjects.
 */
package dev.lockin.os

import dev.lockin.os.data.SyllabusUnit

data class CustomSyllabusData(
    val deletedUnits: List<String> = emptyList(),
    val customUnits: List<SyllabusUnit> = emptyList(),
    val customSubjects: List<String> = emptyList(),
)
