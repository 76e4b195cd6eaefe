/*
 * Overwrites every column of the QuestionTap row whose id equals the entity's id, binding fields
 * in the same positions as the insert mapping.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class QuestionTapUpdateAdapter : EntityDeleteOrUpdateAdapter<QuestionTap>() {
  public override fun createQuery(): String =
      "UPDATE `QuestionTap` SET `id` = ?,`sessionId` = ?,`blockId` = ?,`ordinal` = ?,`elapsedMs` = ?,`durationMs` = ?,`timestamp` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, `entity`: QuestionTap) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.sessionId)
    statement.bindText(3, entity.blockId)
    statement.bindLong(4, entity.ordinal.toLong())
    statement.bindLong(5, entity.elapsedMs)
    statement.bindLong(6, entity.durationMs)
    statement.bindLong(7, entity.timestamp)
    // Placeholder 8 repeats id for the WHERE clause. SET id receives the same value, so the key is
    // never changed.
    statement.bindText(8, entity.id)
  }
}
