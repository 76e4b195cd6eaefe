package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Extended metadata for each study session, keyed by [sessionId].
 */
@Entity
data class SessionDetail(
    @PrimaryKey val sessionId    : String,
    val workType      : String,
    val topicId       : String,
    val goalQuestions : Int,
    val breakMinutes  : Int,
    val reflection    : String = "",
    val bootCount     : Int    = -1
)
