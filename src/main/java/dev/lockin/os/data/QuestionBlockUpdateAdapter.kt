/*
 * Rewrites all twelve columns of the QuestionBlock row whose id matches the entity's id. It uses
 * the same field-to-position mapping as the insert, plus a thirteenth placeholder for the key.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class QuestionBlockUpdateAdapter : EntityDeleteOrUpdateAdapter<QuestionBlock>() {
  public override fun createQuery(): String =
      "UPDATE `QuestionBlock` SET `id` = ?,`sessionId` = ?,`title` = ?,`topicId` = ?,`source` = ?,`difficulty` = ?,`startedAt` = ?,`anchor` = ?,`parentElapsedAtStart` = ?,`accumulatedMs` = ?,`running` = ?,`endedAt` = ? WHERE `id` = ?"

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
    val _tmp: Int = if (entity.running) 1 else 0
    statement.bindLong(11, _tmp.toLong())
    // A null endedAt is written as SQL NULL, which clears any end time stored earlier in that row.
    val _tmpEndedAt: Long? = entity.endedAt
    if (_tmpEndedAt == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpEndedAt)
    }
    // Placeholder 13 is the WHERE id; if no row matches, the update affects zero rows.
    statement.bindText(13, entity.id)
  }
}
