/*
 * Rewrites all eleven columns of the FocusSession rows whose id matches the entity. The twelfth
 * placeholder takes the id for the WHERE clause, so binding order must keep matching the SET list.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class FocusSessionUpdateAdapter : EntityDeleteOrUpdateAdapter<FocusSession>() {
    protected override fun createQuery(): String = "UPDATE `FocusSession` SET `id` = ?,`targetId` = ?,`mode` = ?,`startedAt` = ?,`anchor` = ?,`accumulatedMs` = ?,`running` = ?,`endedAt` = ?,`interruptions` = ?,`selfReportedProductive` = ?,`plannedMinutes` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: FocusSession) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.targetId)
        statement.bindText(3, entity.mode)
        statement.bindLong(4, entity.startedAt)
        statement.bindLong(5, entity.anchor)
        statement.bindLong(6, entity.accumulatedMs)
        // SQLite has no boolean type, so running is written as 1 for true and 0 for false.
        val _tmp: Int = if (entity.running) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        // A null endedAt is written as SQL NULL, which clears any end time stored earlier.
        // Otherwise the Long is bound unchanged.
        val _tmpEndedAt: Long? = entity.endedAt
        if (_tmpEndedAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpEndedAt)
        }
        statement.bindLong(9, entity.interruptions.toLong())
        // selfReportedProductive is written as 1 or 0.
        val _tmp_1: Int = if (entity.selfReportedProductive) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        statement.bindLong(11, entity.plannedMinutes.toLong())
        // This repeats entity.id as the row key. An id with no row makes the statement change
        // nothing.
        statement.bindText(12, entity.id)
    }
}
