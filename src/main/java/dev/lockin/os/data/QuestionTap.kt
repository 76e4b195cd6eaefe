package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** One discrete question tap within a session block. */
@Entity(indices = [Index("sessionId"), Index("blockId")])
data class QuestionTap(
    @PrimaryKey val id: String,
    val sessionId: String,
    val blockId: String,
    val ordinal: Int,
    val elapsedMs: Long,
    val durationMs: Long,
    val timestamp: Long
)
