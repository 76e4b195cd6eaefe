/*
 * Deletes a SessionDetail row through Room, matched by sessionId rather than an id column; bind
 * reads only that field from the entity.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class SessionDetailDeleteAdapter : EntityDeleteOrUpdateAdapter<SessionDetail>() {
  public override fun createQuery(): String = "DELETE FROM `SessionDetail` WHERE `sessionId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: SessionDetail) {
    statement.bindText(1, entity.sessionId)
  }
}
