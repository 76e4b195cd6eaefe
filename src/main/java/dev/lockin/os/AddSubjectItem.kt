/*
 * Adds a trimmed subject name to the custom syllabus, saving then publishing it; distinct() drops
 * duplicates.
 */
package dev.lockin.os

internal suspend fun LockinViewModel.addSubjectItem(name: String) {
    if (name.isBlank()) return
    val currentData = customSyllabus.value
    val newData = currentData.copy(
        customSubjects = (currentData.customSubjects + name.trim()).distinct()
    )
    saveCustomSyllabus(newData)
    customSyllabus.value = newData
}
