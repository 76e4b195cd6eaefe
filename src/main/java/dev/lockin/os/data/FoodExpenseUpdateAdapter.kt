/*
 * Rewrites a stored FoodExpense row through Room, found by id: bind fills the five SET
 * placeholders, then the WHERE placeholder from the same entity.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class FoodExpenseUpdateAdapter : EntityDeleteOrUpdateAdapter<FoodExpense>() {
  public override fun createQuery(): String = "UPDATE `FoodExpense` SET `id` = ?,`date` = ?,`service` = ?,`amountPaise` = ?,`note` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: FoodExpense) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.date)
    statement.bindText(3, entity.service)
    statement.bindLong(4, entity.amountPaise)
    statement.bindText(5, entity.note)
    // The sixth placeholder is the WHERE id, so the entity's own id picks the row, and the SET
    // writes that same id back unchanged.
    statement.bindText(6, entity.id)
  }
}
