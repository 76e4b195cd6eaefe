/*
 * Room entity recording one timed attempt at a question, with its result, duration in seconds and
 * a reattempt flag.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The questionId index speeds up fetching every attempt made at one question.
 */
@Entity(indices = [Index("questionId")])
data class Attempt(
    @PrimaryKey val id: String,
    val questionId: String,
    val result: String,
    val seconds: Int,
    val timestamp: Long,
    val reattempt: Boolean,
    val mistake: String = "",
    val notes: String = "",
)
