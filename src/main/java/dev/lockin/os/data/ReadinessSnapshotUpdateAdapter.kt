package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Replaces the score of the ReadinessSnapshot rows whose date equals the entity's date. Slot 3
 * binds that same date for the WHERE clause, so a date with no row updates nothing.
 */
class ReadinessSnapshotUpdateAdapter : EntityDeleteOrUpdateAdapter<ReadinessSnapshot>() {
    protected override fun createQuery(): String = "UPDATE `ReadinessSnapshot` SET `date` = ?,`score` = ? WHERE `date` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ReadinessSnapshot) {
        statement.bindText(1, entity.date)
        statement.bindDouble(2, entity.score)
        statement.bindText(3, entity.date)
    }
}
