/*
 * Room entity holding one category per package; customAllowed defaults to false.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppPolicy(
    @PrimaryKey val packageName: String,
    val category: String,
    val customAllowed: Boolean = false,
)
