package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class TodoInsertAdapter : EntityInsertAdapter<Todo>() {
  public override fun createQuery(): String =
      "INSERT INTO `Todo` (`id`,`title`,`date`,`done`) VALUES (?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, `entity`: Todo) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.title)
    statement.bindText(3, entity.date)
    // SQLite has no boolean storage, so done becomes an integer.
    val _tmp: Int = if (entity.done) 1 else 0
    statement.bindLong(4, _tmp.toLong())
  }
}
