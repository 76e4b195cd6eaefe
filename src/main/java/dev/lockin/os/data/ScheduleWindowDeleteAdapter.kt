package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Deletes the ScheduleWindow rows whose id equals the entity's id. Only the id is read, so the
 * window's times and flags play no part in the match.
 */
class ScheduleWindowDeleteAdapter : EntityDeleteOrUpdateAdapter<ScheduleWindow>() {
    protected override fun createQuery(): String = "DELETE FROM `ScheduleWindow` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ScheduleWindow) {
        statement.bindText(1, entity.id)
    }
}
