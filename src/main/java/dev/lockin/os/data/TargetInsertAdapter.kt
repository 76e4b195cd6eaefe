/*
 * Inserts one Target row with nine columns. minutes and questionCount are Ints widened to Long,
 * priority and date are bound as text, and done is stored as a number.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class TargetInsertAdapter : EntityInsertAdapter<Target>() {
  public override fun createQuery(): String =
      "INSERT INTO `Target` (`id`,`title`,`topicId`,`work`,`minutes`,`questionCount`,`priority`,`date`,`done`) VALUES (?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, `entity`: Target) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.title)
    statement.bindText(3, entity.topicId)
    statement.bindText(4, entity.work)
    statement.bindLong(5, entity.minutes.toLong())
    statement.bindLong(6, entity.questionCount.toLong())
    statement.bindText(7, entity.priority)
    statement.bindText(8, entity.date)
    // done maps to 1 when true and 0 when false.
    val _tmp: Int = if (entity.done) 1 else 0
    statement.bindLong(9, _tmp.toLong())
  }
}
