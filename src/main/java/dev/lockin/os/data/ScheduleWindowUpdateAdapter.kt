package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Rewrites all nine columns of the ScheduleWindow rows whose id matches the entity. The tenth
 * placeholder binds the id for the WHERE clause, so the SET list and bind order must change
 * together.
 */
class ScheduleWindowUpdateAdapter : EntityDeleteOrUpdateAdapter<ScheduleWindow>() {
    protected override fun createQuery(): String = "UPDATE `ScheduleWindow` SET `id` = ?,`packageName` = ?,`mode` = ?,`days` = ?,`startMinute` = ?,`endMinute` = ?,`enabled` = ?,`specificDate` = ?,`denyOnDate` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ScheduleWindow) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.packageName)
        statement.bindText(3, entity.mode)
        statement.bindText(4, entity.days)
        statement.bindLong(5, entity.startMinute.toLong())
        statement.bindLong(6, entity.endMinute.toLong())
        // enabled and, below, denyOnDate are written as 1 for true and 0 for false.
        val _tmp: Int = if (entity.enabled) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindText(8, entity.specificDate)
        val _tmp_1: Int = if (entity.denyOnDate) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        // The key is the same entity.id bound in slot 1, leaving the id column unchanged. An
        // unknown id makes the statement update no row.
        statement.bindText(10, entity.id)
    }
}
