package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An in-flight or completed focus timer session.
 */
@Entity
data class FocusSession(
    @PrimaryKey val id: String,
    val targetId: String,
    val mode: String,
    val startedAt: Long,
    val anchor: Long,
    val accumulatedMs: Long = 0,
    val running: Boolean = true,
    val endedAt: Long? = null,
    val interruptions: Int = 0,
    val selfReportedProductive: Boolean = false,
    val plannedMinutes: Int = 25,   // planned focus length in minutes
)
