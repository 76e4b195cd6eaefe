/*
 * Room entity holding one planned study target for a topic, keyed by a string id; done starts
 * false.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Target(
    @PrimaryKey val id: String,
    val title: String,
    val topicId: String,
    val work: String,
    val minutes: Int,
    val questionCount: Int,
    val priority: String,
    val date: String,
    val done: Boolean = false,
)
