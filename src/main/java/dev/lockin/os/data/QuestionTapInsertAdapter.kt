/*
 * Inserts one QuestionTap row, binding the id, sessionId and blockId as text and the four numbers
 * as longs.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class QuestionTapInsertAdapter : EntityInsertAdapter<QuestionTap>() {
  public override fun createQuery(): String =
      "INSERT INTO `QuestionTap` (`id`,`sessionId`,`blockId`,`ordinal`,`elapsedMs`,`durationMs`,`timestamp`) VALUES (?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, `entity`: QuestionTap) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.sessionId)
    statement.bindText(3, entity.blockId)
    // ordinal is an Int widened to Long for binding; for example, 3 binds as 3L.
    statement.bindLong(4, entity.ordinal.toLong())
    statement.bindLong(5, entity.elapsedMs)
    statement.bindLong(6, entity.durationMs)
    statement.bindLong(7, entity.timestamp)
  }
}
