/*
 * Immutable record of one target; equality compares all nine fields, and done defaults to false
 * when omitted.
 */
package dev.lockin.os.sync

data class SyncTargetItem(
    val id: String,
    val title: String,
    val topicId: String,
    val work: String,
    val minutes: Int,
    val questionCount: Int,
    val priority: String,
    val date: String,
    val done: Boolean = false
)
