package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Rewrites all eight columns of the PdfBook rows whose id matches the entity. The ninth
 * placeholder binds the id for the WHERE clause, so the SET list and the bind order must stay
 * aligned.
 */
class PdfBookUpdateAdapter : EntityDeleteOrUpdateAdapter<PdfBook>() {
    protected override fun createQuery(): String = "UPDATE `PdfBook` SET `id` = ?,`title` = ?,`fileName` = ?,`subject` = ?,`page` = ?,`bookmarks` = ?,`notes` = ?,`topicId` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: PdfBook) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.fileName)
        statement.bindText(4, entity.subject)
        statement.bindLong(5, entity.page.toLong())
        statement.bindText(6, entity.bookmarks)
        statement.bindText(7, entity.notes)
        statement.bindText(8, entity.topicId)
        // The key is the same entity.id bound in slot 1, so the id column is unchanged. An unknown
        // id updates no row.
        statement.bindText(9, entity.id)
    }
}
