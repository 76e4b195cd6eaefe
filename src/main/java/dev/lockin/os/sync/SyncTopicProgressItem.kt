/*
 * Progress record needing only topicId; the other fields have defaults, and revisionDue starts as
 * null.
 */
package dev.lockin.os.sync

data class SyncTopicProgressItem(
    val topicId: String,
    val status: String = "NotStarted",
    val theory: Int = 0, val revisionDue: String? = null, val note: String = ""
)
