package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Rewrites all seven columns of the PdfHighlight rows whose id matches the entity. The eighth
 * placeholder binds the id for the WHERE clause.
 */
class PdfHighlightUpdateAdapter : EntityDeleteOrUpdateAdapter<PdfHighlight>() {
    protected override fun createQuery(): String = "UPDATE `PdfHighlight` SET `id` = ?,`bookId` = ?,`page` = ?,`left` = ?,`top` = ?,`right` = ?,`bottom` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: PdfHighlight) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.bookId)
        statement.bindLong(3, entity.page.toLong())
        // Edge values are widened from Float to Double, so the stored numbers carry the Float's
        // rounding rather than a rounded decimal.
        statement.bindDouble(4, entity.left.toDouble())
        statement.bindDouble(5, entity.top.toDouble())
        statement.bindDouble(6, entity.right.toDouble())
        statement.bindDouble(7, entity.bottom.toDouble())
        // The key comes from the same entity.id as slot 1. If no row has it, nothing changes.
        statement.bindText(8, entity.id)
    }
}
