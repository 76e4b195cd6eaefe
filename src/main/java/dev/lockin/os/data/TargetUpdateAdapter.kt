/*
 * Rewrites the Target row with the entity's id, using the same nine-column mapping as the insert
 * and a tenth placeholder for the WHERE key.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class TargetUpdateAdapter : EntityDeleteOrUpdateAdapter<Target>() {
  public override fun createQuery(): String =
      "UPDATE `Target` SET `id` = ?,`title` = ?,`topicId` = ?,`work` = ?,`minutes` = ?,`questionCount` = ?,`priority` = ?,`date` = ?,`done` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, `entity`: Target) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.title)
    statement.bindText(3, entity.topicId)
    statement.bindText(4, entity.work)
    statement.bindLong(5, entity.minutes.toLong())
    statement.bindLong(6, entity.questionCount.toLong())
    statement.bindText(7, entity.priority)
    statement.bindText(8, entity.date)
    // done is stored as 1 or 0, matching how the insert wrote it.
    val _tmp: Int = if (entity.done) 1 else 0
    statement.bindLong(9, _tmp.toLong())
    // A missing id updates zero rows.
    statement.bindText(10, entity.id)
  }
}
