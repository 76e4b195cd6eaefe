/*
 * Deletes the QuestionTap rows whose id equals the entity's id. Only the id field is read from the
 * entity.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class QuestionTapDeleteAdapter : EntityDeleteOrUpdateAdapter<QuestionTap>() {
    protected override fun createQuery(): String = "DELETE FROM `QuestionTap` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: QuestionTap) {
        statement.bindText(1, entity.id)
    }
}
