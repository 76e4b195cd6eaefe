package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Inserts one PdfBook as an eight-column row. Every field is bound as text except page, which is
 * an Int widened to Long.
 */
class PdfBookInsertAdapter : EntityInsertAdapter<PdfBook>() {
    protected override fun createQuery(): String = "INSERT INTO `PdfBook` (`id`,`title`,`fileName`,`subject`,`page`,`bookmarks`,`notes`,`topicId`) VALUES (?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PdfBook) {
        // Placeholder indexes start at 1 and follow the column order in createQuery.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.fileName)
        statement.bindText(4, entity.subject)
        // For example, page 12 is stored as the integer 12.
        statement.bindLong(5, entity.page.toLong())
        statement.bindText(6, entity.bookmarks)
        statement.bindText(7, entity.notes)
        statement.bindText(8, entity.topicId)
    }
}
