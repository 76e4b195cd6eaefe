package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Inserts one PdfHighlight as a seven-column row, holding a page number and the four rectangle
 * edges left, top, right and bottom.
 */
class PdfHighlightInsertAdapter : EntityInsertAdapter<PdfHighlight>() {
    protected override fun createQuery(): String = "INSERT INTO `PdfHighlight` (`id`,`bookId`,`page`,`left`,`top`,`right`,`bottom`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PdfHighlight) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.bookId)
        statement.bindLong(3, entity.page.toLong())
        // The edges are widened from Float to Double before binding. For example, 0.1f is stored
        // as 0.10000000149011612, not as 0.1.
        statement.bindDouble(4, entity.left.toDouble())
        statement.bindDouble(5, entity.top.toDouble())
        statement.bindDouble(6, entity.right.toDouble())
        statement.bindDouble(7, entity.bottom.toDouble())
    }
}
