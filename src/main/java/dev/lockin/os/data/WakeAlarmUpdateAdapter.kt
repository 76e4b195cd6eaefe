/*
 * Rewrites all columns of the WakeAlarm row with the entity's id, using the same seven positions
 * as the insert mapping.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class WakeAlarmUpdateAdapter : EntityDeleteOrUpdateAdapter<WakeAlarm>() {
  public override fun createQuery(): String =
      "UPDATE `WakeAlarm` SET `id` = ?,`hour` = ?,`minute` = ?,`days` = ?,`enabled` = ?,`title` = ?,`sound` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, `entity`: WakeAlarm) {
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.hour.toLong())
    statement.bindLong(3, entity.minute.toLong())
    statement.bindText(4, entity.days)
    // enabled is stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.enabled) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    statement.bindText(6, entity.title)
    statement.bindText(7, entity.sound)
    // Placeholder 8 is the WHERE id; if none match, zero rows change.
    statement.bindText(8, entity.id)
  }
}
