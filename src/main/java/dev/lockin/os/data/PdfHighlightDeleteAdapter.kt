package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Deletes the PdfHighlight rows whose id equals the entity's id. No other field of the entity is
 * read.
 */
class PdfHighlightDeleteAdapter : EntityDeleteOrUpdateAdapter<PdfHighlight>() {
    protected override fun createQuery(): String = "DELETE FROM `PdfHighlight` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: PdfHighlight) {
        statement.bindText(1, entity.id)
    }
}
