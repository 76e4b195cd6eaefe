package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Inserts one Revision as a five-column row. questionId fills the first column, and stage is an
 * Int widened to Long, while the other fields are bound as text.
 */
class RevisionInsertAdapter : EntityInsertAdapter<Revision>() {
    protected override fun createQuery(): String = "INSERT INTO `Revision` (`questionId`,`topicId`,`due`,`stage`,`correctedMethod`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: Revision) {
        statement.bindText(1, entity.questionId)
        statement.bindText(2, entity.topicId)
        statement.bindText(3, entity.due)
        // For example, a stage of 3 is stored as the integer 3.
        statement.bindLong(4, entity.stage.toLong())
        statement.bindText(5, entity.correctedMethod)
    }
}
