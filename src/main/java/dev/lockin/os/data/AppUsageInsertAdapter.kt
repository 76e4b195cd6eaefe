/*
 * Turns one AppUsage object into a plain INSERT into the AppUsage table: createQuery gives the
 * SQL, and bind fills its six placeholders in column order.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class AppUsageInsertAdapter : EntityInsertAdapter<AppUsage>() {
  public override fun createQuery(): String =
      "INSERT INTO `AppUsage` (`packageName`,`date`,`usedMs`,`blockedUntil`,`allowanceUsed`,`opens`) VALUES (?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, `entity`: AppUsage) {
    statement.bindText(1, entity.packageName)
    statement.bindText(2, entity.date)
    statement.bindLong(3, entity.usedMs)
    statement.bindLong(4, entity.blockedUntil)
    // allowanceUsed is stored as integer 1 or 0.
    val _tmp: Int = if (entity.allowanceUsed) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    statement.bindText(6, entity.opens)
  }
}
