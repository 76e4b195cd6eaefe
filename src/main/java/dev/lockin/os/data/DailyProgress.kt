/*
 * Room entity storing one progress row per date string, which is its primary key.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DailyProgress(
    @PrimaryKey val date: String,
    val syllabus: Double,
    val targets: Double,
    val studyMinutes: Long,
)
