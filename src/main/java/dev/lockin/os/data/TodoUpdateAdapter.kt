package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class TodoUpdateAdapter : EntityDeleteOrUpdateAdapter<Todo>() {
  public override fun createQuery(): String =
      "UPDATE `Todo` SET `id` = ?,`title` = ?,`date` = ?,`done` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, `entity`: Todo) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.title)
    statement.bindText(3, entity.date)
    val _tmp: Int = if (entity.done) 1 else 0
    statement.bindLong(4, _tmp.toLong())
    // Placeholder 5 is the WHERE key, so if no row matches, nothing changes.
    statement.bindText(5, entity.id)
  }
}
