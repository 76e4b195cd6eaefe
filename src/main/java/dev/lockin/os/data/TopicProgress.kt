/*
 * Room entity tracking progress per topic, keyed by topicId, so each topic has at most one row.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TopicProgress(
    @PrimaryKey val topicId: String,
    val status: String = "NotStarted",
    val theory: Int = 0,
    val revisionDue: String? = null,
    val note: String = "",
)
