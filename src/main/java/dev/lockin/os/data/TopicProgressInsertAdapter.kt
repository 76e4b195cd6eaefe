/*
 * Inserts one TopicProgress row, with topicId, status and note as text and theory as an Int
 * widened to Long.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class TopicProgressInsertAdapter : EntityInsertAdapter<TopicProgress>() {
  public override fun createQuery(): String =
      "INSERT INTO `TopicProgress` (`topicId`,`status`,`theory`,`revisionDue`,`note`) VALUES (?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, `entity`: TopicProgress) {
    statement.bindText(1, entity.topicId)
    statement.bindText(2, entity.status)
    statement.bindLong(3, entity.theory.toLong())
    // revisionDue is optional: null binds SQL NULL, and any string binds as text.
    val _tmpRevisionDue: String? = entity.revisionDue
    if (_tmpRevisionDue == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpRevisionDue)
    }
    statement.bindText(5, entity.note)
  }
}
