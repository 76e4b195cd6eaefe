/*
 * Room table holding one revision row per question, keyed by questionId.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each row starts at stage 0 unless a stage is given.
 */
@Entity
data class Revision(
    @PrimaryKey val questionId: String,
    val topicId: String,
    val due: String,
    val stage: Int = 0,
    val correctedMethod: String = ""
)
