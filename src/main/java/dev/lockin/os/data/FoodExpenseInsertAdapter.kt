/*
 * Inserts one FoodExpense row through Room; bind fills the five placeholders of createQuery's SQL
 * in the same order as its column list.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class FoodExpenseInsertAdapter : EntityInsertAdapter<FoodExpense>() {
  public override fun createQuery(): String = "INSERT INTO `FoodExpense` (`id`,`date`,`service`,`amountPaise`,`note`) VALUES (?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: FoodExpense) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.date)
    statement.bindText(3, entity.service)
    // The amount is bound as a long, so it is stored as a whole number of paise rather than a
    // fractional value.
    statement.bindLong(4, entity.amountPaise)
    statement.bindText(5, entity.note)
  }
}
