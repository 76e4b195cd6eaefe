/*
 * Updates the blocked flag of the PersonalBlock row found by packageName, storing true as 1 and
 * false as 0.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class PersonalBlockUpdateAdapter : EntityDeleteOrUpdateAdapter<PersonalBlock>() {
  public override fun createQuery(): String =
      "UPDATE `PersonalBlock` SET `packageName` = ?,`blocked` = ? WHERE `packageName` = ?"

  public override fun bind(statement: SQLiteStatement, `entity`: PersonalBlock) {
    statement.bindText(1, entity.packageName)
    val _tmp: Int = if (entity.blocked) 1 else 0
    statement.bindLong(2, _tmp.toLong())
    // The third placeholder repeats packageName as the WHERE key.
    statement.bindText(3, entity.packageName)
  }
}
