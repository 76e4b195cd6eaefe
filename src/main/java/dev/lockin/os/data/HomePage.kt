/*
 * Room entity for a titled page with optional note and packages text.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HomePage(
    @PrimaryKey val id: String,
    val title: String,
    val note: String = "",
    val packages: String = "",
)
