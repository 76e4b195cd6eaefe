/*
 * Room entity for one highlighted rectangle, given by its four edges, on a page of book bookId.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PdfHighlight(
    @PrimaryKey    val id: String,
    val bookId: String,
    val page: Int,
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
)
