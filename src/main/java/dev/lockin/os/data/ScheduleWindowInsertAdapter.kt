package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Inserts one ScheduleWindow as a nine-column row. startMinute and endMinute are widened from Int
 * to Long, and the two booleans are stored as integers.
 */
class ScheduleWindowInsertAdapter : EntityInsertAdapter<ScheduleWindow>() {
    protected override fun createQuery(): String = "INSERT INTO `ScheduleWindow` (`id`,`packageName`,`mode`,`days`,`startMinute`,`endMinute`,`enabled`,`specificDate`,`denyOnDate`) VALUES (?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ScheduleWindow) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.packageName)
        statement.bindText(3, entity.mode)
        statement.bindText(4, entity.days)
        statement.bindLong(5, entity.startMinute.toLong())
        statement.bindLong(6, entity.endMinute.toLong())
        // enabled is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.enabled) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        // specificDate is bound as text with no null branch, unlike nullable fields elsewhere that
        // go through bindNull.
        statement.bindText(8, entity.specificDate)
        // denyOnDate also becomes 1 or 0. For example, true stores 1 in slot 9.
        val _tmp_1: Int = if (entity.denyOnDate) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
    }
}
