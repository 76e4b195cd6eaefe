/*
 * Inserts one WakeAlarm row. hour and minute are Ints widened to Long, days, title and sound are
 * bound as text, and enabled is stored as 1 or 0.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class WakeAlarmInsertAdapter : EntityInsertAdapter<WakeAlarm>() {
  public override fun createQuery(): String =
      "INSERT INTO `WakeAlarm` (`id`,`hour`,`minute`,`days`,`enabled`,`title`,`sound`) VALUES (?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, `entity`: WakeAlarm) {
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.hour.toLong())
    statement.bindLong(3, entity.minute.toLong())
    // days is bound as a single text value, whatever format it holds.
    statement.bindText(4, entity.days)
    val _tmp: Int = if (entity.enabled) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    statement.bindText(6, entity.title)
    statement.bindText(7, entity.sound)
  }
}
