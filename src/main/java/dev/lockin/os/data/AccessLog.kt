/*
 * Room entity storing one access decision per string id, with minutes, expiry and an optional
 * justification that defaults to null.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AccessLog(
    @PrimaryKey val id: String,
    val packageName: String,
    val timestamp: Long,
    val decision: String,
    val minutes: Int = 0,
    val expiresAt: Long = 0L,
    val justification: String? = null,
)
