/*
 * Inserts one SessionDetail row. Text fields are bound directly, and the Int counts goalQuestions,
 * breakMinutes and bootCount are widened to Long.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class SessionDetailInsertAdapter : EntityInsertAdapter<SessionDetail>() {
  public override fun createQuery(): String =
      "INSERT INTO `SessionDetail` (`sessionId`,`workType`,`topicId`,`goalQuestions`,`breakMinutes`,`reflection`,`bootCount`) VALUES (?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, `entity`: SessionDetail) {
    statement.bindText(1, entity.sessionId)
    statement.bindText(2, entity.workType)
    statement.bindText(3, entity.topicId)
    statement.bindLong(4, entity.goalQuestions.toLong())
    statement.bindLong(5, entity.breakMinutes.toLong())
    // reflection is bound as text with no null branch, so it needs a non-null value.
    statement.bindText(6, entity.reflection)
    statement.bindLong(7, entity.bootCount.toLong())
  }
}
