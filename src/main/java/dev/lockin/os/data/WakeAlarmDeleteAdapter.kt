/*
 * Deletes the WakeAlarm row with the entity's id; only id is bound, and an unknown id deletes
 * nothing.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class WakeAlarmDeleteAdapter : EntityDeleteOrUpdateAdapter<WakeAlarm>() {
  public override fun createQuery(): String = "DELETE FROM `WakeAlarm` WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, `entity`: WakeAlarm) {
    statement.bindText(1, entity.id)
  }
}
