/*
 * Rewrites a stored DailyProgress row through Room, found by its date: bind fills the four SET
 * placeholders first and then the WHERE placeholder from the same entity.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class DailyProgressUpdateAdapter : EntityDeleteOrUpdateAdapter<DailyProgress>() {
  public override fun createQuery(): String = "UPDATE `DailyProgress` SET `date` = ?,`syllabus` = ?,`targets` = ?,`studyMinutes` = ? WHERE `date` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DailyProgress) {
    statement.bindText(1, entity.date)
    statement.bindDouble(2, entity.syllabus)
    statement.bindDouble(3, entity.targets)
    statement.bindLong(4, entity.studyMinutes)
    // The fifth placeholder is the WHERE date, so the entity's own date picks the row, and the SET
    // writes that same date back unchanged.
    statement.bindText(5, entity.date)
  }
}
