/*
 * Rewrites all eight columns of the Attempt rows whose id matches the entity. The fields are bound
 * in SET-list order, then the id is bound once more for the WHERE clause in slot 9.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class AttemptUpdateAdapter : EntityDeleteOrUpdateAdapter<Attempt>() {
    protected override fun createQuery(): String = "UPDATE `Attempt` SET `id` = ?,`questionId` = ?,`result` = ?,`seconds` = ?,`timestamp` = ?,`reattempt` = ?,`mistake` = ?,`notes` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Attempt) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.questionId)
        statement.bindText(3, entity.result)
        statement.bindLong(4, entity.seconds.toLong())
        statement.bindLong(5, entity.timestamp)
        // reattempt is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.reattempt) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.mistake)
        statement.bindText(8, entity.notes)
        // Because the key repeats entity.id, an entity with an unknown id updates no row.
        statement.bindText(9, entity.id)
    }
}
