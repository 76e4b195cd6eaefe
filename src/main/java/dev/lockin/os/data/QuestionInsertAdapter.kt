/*
 * Inserts one Question row, binding all twelve fields as text in column-list order. This includes
 * year, session, shift and number, which this mapping treats as strings.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class QuestionInsertAdapter : EntityInsertAdapter<Question>() {
  public override fun createQuery(): String =
      "INSERT INTO `Question` (`id`,`topicId`,`secondaryTopicId`,`source`,`year`,`session`,`shift`,`number`,`difficulty`,`documentId`,`type`,`text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, `entity`: Question) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.topicId)
    // secondaryTopicId goes through bindText with no null branch, so every Question needs a
    // non-null value here.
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
  }
}
