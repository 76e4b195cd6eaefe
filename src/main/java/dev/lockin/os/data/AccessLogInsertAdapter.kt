/*
 * Writes one AccessLog entity as a new row of the AccessLog table. Room prepares the SQL from
 * createQuery and calls bind once per entity, filling the seven placeholders in the same order as
 * the column list.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class AccessLogInsertAdapter : EntityInsertAdapter<AccessLog>() {
    protected override fun createQuery(): String = "INSERT INTO `AccessLog` (`id`,`packageName`,`timestamp`,`decision`,`minutes`,`expiresAt`,`justification`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AccessLog) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.packageName)
        statement.bindLong(3, entity.timestamp)
        statement.bindText(4, entity.decision)
        // `minutes` is an Int widened to Long; `expiresAt` is bound unchanged.
        statement.bindLong(5, entity.minutes.toLong())
        statement.bindLong(6, entity.expiresAt)
        val _tmpJustification: String? = entity.justification
        // The justification field may be null, so it is written with bindNull and stored as SQL
        // NULL instead of being passed to bindText.
        if (_tmpJustification == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpJustification)
        }
    }
}
