/*
 * Immutable record of one formula entry's text, with its subject and chapter labels.
 */
package dev.lockin.os.data

/**
 * As a data class, equals, hashCode and copy cover all eight constructor fields.
 */
data class JeeFormula(
    val id: String,
    val subject: String,
    val chapter: String,
    val title: String,
    val equation: String,
    val description: String,
    val tip: String = "",
    val chapterId: String = "",
)
