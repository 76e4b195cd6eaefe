/*
 * Inserts one FocusSession as an eleven-column row. Each field goes to the placeholder at the same
 * position as its column in createQuery, so adding, removing or reordering a column means changing
 * both the SQL and bind together.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class FocusSessionInsertAdapter : EntityInsertAdapter<FocusSession>() {
    protected override fun createQuery(): String = "INSERT INTO `FocusSession` (`id`,`targetId`,`mode`,`startedAt`,`anchor`,`accumulatedMs`,`running`,`endedAt`,`interruptions`,`selfReportedProductive`,`plannedMinutes`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: FocusSession) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.targetId)
        statement.bindText(3, entity.mode)
        statement.bindLong(4, entity.startedAt)
        statement.bindLong(5, entity.anchor)
        statement.bindLong(6, entity.accumulatedMs)
        // running is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.running) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        // endedAt is nullable. Null becomes SQL NULL through bindNull, and any other value is
        // bound unchanged as a Long.
        val _tmpEndedAt: Long? = entity.endedAt
        if (_tmpEndedAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpEndedAt)
        }
        statement.bindLong(9, entity.interruptions.toLong())
        // selfReportedProductive follows the same rule, 1 or 0. For example, false stores 0 in
        // slot 10.
        val _tmp_1: Int = if (entity.selfReportedProductive) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        statement.bindLong(11, entity.plannedMinutes.toLong())
    }
}
