/*
 * Writes an AppUsage object over the AppUsage row with the same packageName; bind fills the six
 * SET placeholders, then the WHERE key.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class AppUsageUpdateAdapter : EntityDeleteOrUpdateAdapter<AppUsage>() {
  public override fun createQuery(): String =
      "UPDATE `AppUsage` SET `packageName` = ?,`date` = ?,`usedMs` = ?,`blockedUntil` = ?,`allowanceUsed` = ?,`opens` = ? WHERE `packageName` = ?"

  public override fun bind(statement: SQLiteStatement, `entity`: AppUsage) {
    statement.bindText(1, entity.packageName)
    statement.bindText(2, entity.date)
    statement.bindLong(3, entity.usedMs)
    statement.bindLong(4, entity.blockedUntil)
    val _tmp: Int = if (entity.allowanceUsed) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    statement.bindText(6, entity.opens)
    // Placeholder 7 is the WHERE key. Because SET rebinds the same packageName, the key never
    // changes, and if no row matches, nothing is updated.
    statement.bindText(7, entity.packageName)
  }
}
