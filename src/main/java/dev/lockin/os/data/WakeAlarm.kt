/*
 * Room entity for a wake alarm at an hour and minute, enabled by default and titled "Wake up"
 * unless given.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WakeAlarm(
    @PrimaryKey val id: String,
    val hour: Int,
    val minute: Int,
    val days: String = "",
    val enabled: Boolean = true,
    val title: String = "Wake up",
    val sound: String = "",
)
