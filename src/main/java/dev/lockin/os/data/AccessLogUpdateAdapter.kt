/*
 * Rewrites every column, id included, of the AccessLog rows whose id equals the entity's id. Slots
 * 1 to 7 follow the SET list, and slot 8 feeds the WHERE clause.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class AccessLogUpdateAdapter : EntityDeleteOrUpdateAdapter<AccessLog>() {
    protected override fun createQuery(): String = "UPDATE `AccessLog` SET `id` = ?,`packageName` = ?,`timestamp` = ?,`decision` = ?,`minutes` = ?,`expiresAt` = ?,`justification` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: AccessLog) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.packageName)
        statement.bindLong(3, entity.timestamp)
        statement.bindText(4, entity.decision)
        statement.bindLong(5, entity.minutes.toLong())
        statement.bindLong(6, entity.expiresAt)
        val _tmpJustification: String? = entity.justification
        if (_tmpJustification == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpJustification)
        }
        // The WHERE key is the same entity.id bound in slot 1, so the id column keeps its value.
        // If no row has this id, the statement changes nothing.
        statement.bindText(8, entity.id)
    }
}
