/*
 * Inserts one QuestionBlock row with twelve columns. bind walks the entity's fields in the same
 * order as the column list, because each placeholder index is tied to its column position.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class QuestionBlockInsertAdapter : EntityInsertAdapter<QuestionBlock>() {
  public override fun createQuery(): String =
      "INSERT INTO `QuestionBlock` (`id`,`sessionId`,`title`,`topicId`,`source`,`difficulty`,`startedAt`,`anchor`,`parentElapsedAtStart`,`accumulatedMs`,`running`,`endedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, `entity`: QuestionBlock) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.sessionId)
    statement.bindText(3, entity.title)
    statement.bindText(4, entity.topicId)
    statement.bindText(5, entity.source)
    statement.bindText(6, entity.difficulty)
    statement.bindLong(7, entity.startedAt)
    statement.bindLong(8, entity.anchor)
    statement.bindLong(9, entity.parentElapsedAtStart)
    statement.bindLong(10, entity.accumulatedMs)
    // running is kept as integer 1 or 0.
    val _tmp: Int = if (entity.running) 1 else 0
    statement.bindLong(11, _tmp.toLong())
    // endedAt may be null; that case binds SQL NULL instead of a number, and any other value binds
    // as a long.
    val _tmpEndedAt: Long? = entity.endedAt
    if (_tmpEndedAt == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpEndedAt)
    }
  }
}
