/*
 * Deletes a FocusSession row through Room by id; bind reads only the entity's id, so no other
 * field affects which row is removed.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class FocusSessionDeleteAdapter : EntityDeleteOrUpdateAdapter<FocusSession>() {
  public override fun createQuery(): String = "DELETE FROM `FocusSession` WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: FocusSession) {
    statement.bindText(1, entity.id)
  }
}
