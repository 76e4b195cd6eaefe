/*
 * Inserts one DailyProgress row through Room: createQuery supplies the SQL, and bind fills its
 * four placeholders from the entity in the same order as the column list.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class DailyProgressInsertAdapter : EntityInsertAdapter<DailyProgress>() {
  public override fun createQuery(): String = "INSERT INTO `DailyProgress` (`date`,`syllabus`,`targets`,`studyMinutes`) VALUES (?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DailyProgress) {
    statement.bindText(1, entity.date)
    statement.bindDouble(2, entity.syllabus)
    statement.bindDouble(3, entity.targets)
    // studyMinutes is bound as an integer, while syllabus and targets are bound as doubles.
    statement.bindLong(4, entity.studyMinutes)
  }
}
