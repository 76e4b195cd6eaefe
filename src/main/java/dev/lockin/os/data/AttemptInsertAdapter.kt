/*
 * Builds the plain INSERT for one Attempt row and binds its eight fields by position. The ids,
 * result, mistake and notes are bound as text, and the rest as integers.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class AttemptInsertAdapter : EntityInsertAdapter<Attempt>() {
  public override fun createQuery(): String =
      "INSERT INTO `Attempt` (`id`,`questionId`,`result`,`seconds`,`timestamp`,`reattempt`,`mistake`,`notes`) VALUES (?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, `entity`: Attempt) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.questionId)
    statement.bindText(3, entity.result)
    // seconds is an Int widened to Long; timestamp is bound unchanged.
    statement.bindLong(4, entity.seconds.toLong())
    statement.bindLong(5, entity.timestamp)
    // reattempt becomes 1 for true and 0 for false, since the column holds an integer.
    val _tmp: Int = if (entity.reattempt) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    statement.bindText(7, entity.mistake)
    statement.bindText(8, entity.notes)
  }
}
