/*
 * Inserts a PersonalBlock row through Room, storing a package name with its blocked flag.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class PersonalBlockInsertAdapter : EntityInsertAdapter<PersonalBlock>() {
  public override fun createQuery(): String = "INSERT INTO `PersonalBlock` (`packageName`,`blocked`) VALUES (?,?)"

  public override fun bind(statement: SQLiteStatement, entity: PersonalBlock) {
    statement.bindText(1, entity.packageName)
    // SQLite has no boolean column type, so the flag is stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.blocked) 1 else 0
    statement.bindLong(2, _tmp.toLong())
  }
}
