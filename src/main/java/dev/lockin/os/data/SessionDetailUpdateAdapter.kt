/*
 * Replaces the stored SessionDetail for a session: the row is matched by sessionId, and all seven
 * columns are rewritten from the entity.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class SessionDetailUpdateAdapter : EntityDeleteOrUpdateAdapter<SessionDetail>() {
  public override fun createQuery(): String =
      "UPDATE `SessionDetail` SET `sessionId` = ?,`workType` = ?,`topicId` = ?,`goalQuestions` = ?,`breakMinutes` = ?,`reflection` = ?,`bootCount` = ? WHERE `sessionId` = ?"

  public override fun bind(statement: SQLiteStatement, `entity`: SessionDetail) {
    statement.bindText(1, entity.sessionId)
    statement.bindText(2, entity.workType)
    statement.bindText(3, entity.topicId)
    statement.bindLong(4, entity.goalQuestions.toLong())
    statement.bindLong(5, entity.breakMinutes.toLong())
    statement.bindText(6, entity.reflection)
    statement.bindLong(7, entity.bootCount.toLong())
    // The eighth placeholder is the WHERE key. It is bound from the same sessionId as the first,
    // so the matched key and the written key stay equal.
    statement.bindText(8, entity.sessionId)
  }
}
