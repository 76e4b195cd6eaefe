/*
 * Room entity for a dated to-do item, created not done.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Todo(
    @PrimaryKey val id: String,
    val title: String,
    val date: String,
    val done: Boolean = false,
)
