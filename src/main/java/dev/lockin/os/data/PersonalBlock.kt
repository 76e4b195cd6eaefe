/*
 * Room entity keyed by package name, with a blocked flag defaulting to true.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PersonalBlock(
    @PrimaryKey
    val packageName: String,
    val blocked: Boolean = true
)
