/*
 * Deletes the PdfBook rows whose id equals the entity's id. Only the id is read, so the other
 * fields do not affect which rows go.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class PdfBookDeleteAdapter : EntityDeleteOrUpdateAdapter<PdfBook>() {
    protected override fun createQuery(): String = "DELETE FROM `PdfBook` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: PdfBook) {
        statement.bindText(1, entity.id)
    }
}
