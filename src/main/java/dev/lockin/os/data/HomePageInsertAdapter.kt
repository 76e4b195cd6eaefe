/*
 * Inserts one HomePage row through Room; bind fills createQuery's four placeholders in column
 * order.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class HomePageInsertAdapter : EntityInsertAdapter<HomePage>() {
  public override fun createQuery(): String = "INSERT INTO `HomePage` (`id`,`title`,`note`,`packages`) VALUES (?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: HomePage) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.title)
    statement.bindText(3, entity.note)
    // packages is bound as one text value and stored in a single column.
    statement.bindText(4, entity.packages)
  }
}
