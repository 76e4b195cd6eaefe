/*
 * Room entity for one question, keyed by id, tagged by topic, source and exam session details,
 * with difficulty defaulting to Medium and type to MCQ.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Question(
    @PrimaryKey val id: String,
    val topicId: String,
    val secondaryTopicId: String = "",
    val source: String,
    val year: String = "",
    val session: String = "",
    val shift: String = "",
    val number: String = "",
    val difficulty: String = "Medium",
    val documentId: String = "",
    val type: String = "MCQ",
    val text: String = ""
)
