/*
 * Room entity tracking usage per app. Because packageName is the primary key, each package keeps a
 * single row whatever its date.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppUsage(
    @PrimaryKey val packageName: String,
    val date: String,
    val usedMs: Long = 0L,
    val blockedUntil: Long = 0L,
    val allowanceUsed: Boolean = false,
    val opens: String = "",
)
