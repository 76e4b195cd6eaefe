/*
 * Room entity for one stored book, keyed by id, keeping its page, bookmarks and notes.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PdfBook(
    @PrimaryKey val id: String,
    val title: String,
    val fileName: String,
    val subject: String,
    val page: Int = 0,
    val bookmarks: String = "",
    val notes: String = "",
    val topicId: String = ""
)
