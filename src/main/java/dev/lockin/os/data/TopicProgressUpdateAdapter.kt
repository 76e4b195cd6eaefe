/*
 * Rewrites the TopicProgress row whose topicId matches, using the insert's five-column mapping
 * plus a sixth placeholder for the key.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class TopicProgressUpdateAdapter : EntityDeleteOrUpdateAdapter<TopicProgress>() {
  public override fun createQuery(): String =
      "UPDATE `TopicProgress` SET `topicId` = ?,`status` = ?,`theory` = ?,`revisionDue` = ?,`note` = ? WHERE `topicId` = ?"

  public override fun bind(statement: SQLiteStatement, `entity`: TopicProgress) {
    statement.bindText(1, entity.topicId)
    statement.bindText(2, entity.status)
    statement.bindLong(3, entity.theory.toLong())
    // A null revisionDue binds SQL NULL, clearing any due value stored before.
    val _tmpRevisionDue: String? = entity.revisionDue
    if (_tmpRevisionDue == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpRevisionDue)
    }
    statement.bindText(5, entity.note)
    // The sixth placeholder repeats topicId for the WHERE clause.
    statement.bindText(6, entity.topicId)
  }
}
