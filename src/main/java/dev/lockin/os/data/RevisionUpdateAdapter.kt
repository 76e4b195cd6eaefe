package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Rewrites the topicId, due, stage and correctedMethod of the Revision rows whose questionId
 * matches the entity. questionId serves as the row key.
 */
class RevisionUpdateAdapter : EntityDeleteOrUpdateAdapter<Revision>() {
    protected override fun createQuery(): String = "UPDATE `Revision` SET `questionId` = ?,`topicId` = ?,`due` = ?,`stage` = ?,`correctedMethod` = ? WHERE `questionId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Revision) {
        statement.bindText(1, entity.questionId)
        statement.bindText(2, entity.topicId)
        statement.bindText(3, entity.due)
        statement.bindLong(4, entity.stage.toLong())
        statement.bindText(5, entity.correctedMethod)
        // Slot 6 repeats questionId for the WHERE clause. Since slot 1 sets the same value, the
        // key column stays unchanged, and an unknown questionId updates nothing.
        statement.bindText(6, entity.questionId)
    }
}
