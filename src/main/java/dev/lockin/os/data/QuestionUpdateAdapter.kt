/*
 * Overwrites all twelve text columns of the Question row selected by id. Positions 1 to 12 follow
 * the SET list, and position 13 is the key.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class QuestionUpdateAdapter : EntityDeleteOrUpdateAdapter<Question>() {
  public override fun createQuery(): String =
      "UPDATE `Question` SET `id` = ?,`topicId` = ?,`secondaryTopicId` = ?,`source` = ?,`year` = ?,`session` = ?,`shift` = ?,`number` = ?,`difficulty` = ?,`documentId` = ?,`type` = ?,`text` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, `entity`: Question) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.topicId)
    statement.bindText(3, entity.secondaryTopicId)
    statement.bindText(4, entity.source)
    statement.bindText(5, entity.year)
    statement.bindText(6, entity.session)
    statement.bindText(7, entity.shift)
    statement.bindText(8, entity.number)
    statement.bindText(9, entity.difficulty)
    statement.bindText(10, entity.documentId)
    statement.bindText(11, entity.type)
    statement.bindText(12, entity.text)
    // id is bound twice, at 1 and 13, with the same value, so an update never renames a Question.
    // A missing id simply updates zero rows.
    statement.bindText(13, entity.id)
  }
}
