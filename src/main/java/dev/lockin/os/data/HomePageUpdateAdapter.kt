/*
 * Rewrites a stored HomePage row through Room, found by id: bind fills the four SET placeholders,
 * then the WHERE placeholder.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class HomePageUpdateAdapter : EntityDeleteOrUpdateAdapter<HomePage>() {
  public override fun createQuery(): String = "UPDATE `HomePage` SET `id` = ?,`title` = ?,`note` = ?,`packages` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: HomePage) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.title)
    statement.bindText(3, entity.note)
    statement.bindText(4, entity.packages)
    // The entity's own id picks the row, and SET writes that same id back unchanged.
    statement.bindText(5, entity.id)
  }
}
