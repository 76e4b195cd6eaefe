package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class TodoDeleteAdapter : EntityDeleteOrUpdateAdapter<Todo>() {
  public override fun createQuery(): String = "DELETE FROM `Todo` WHERE `id` = ?"

  /**
   * Only id decides which row is removed; other fields are ignored.
   */
  public override fun bind(statement: SQLiteStatement, `entity`: Todo) {
    statement.bindText(1, entity.id)
  }
}
