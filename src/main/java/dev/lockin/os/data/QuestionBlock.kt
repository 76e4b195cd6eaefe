package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** One question work block within a session. */
@Entity(indices = [Index("sessionId")])
data class QuestionBlock(
    @PrimaryKey val id: String,
    val sessionId: String,
    val title: String,
    val topicId: String,
    val source: String,
    val difficulty: String,
    val startedAt: Long,
    val anchor: Long,
    val parentElapsedAtStart: Long,
    val accumulatedMs: Long = 0L,
    val running: Boolean = true,
    val endedAt: Long? = null
)
