/*
 * Deletes a HomePage row through Room by id; bind reads only the entity's id, so no other field
 * matters.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class HomePageDeleteAdapter : EntityDeleteOrUpdateAdapter<HomePage>() {
  public override fun createQuery(): String = "DELETE FROM `HomePage` WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: HomePage) {
    statement.bindText(1, entity.id)
  }
}
