/*
 * Overwrites category and customAllowed on the AppPolicy rows whose packageName matches the
 * entity. packageName serves as the row key.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class AppPolicyUpdateAdapter : EntityDeleteOrUpdateAdapter<AppPolicy>() {
    protected override fun createQuery(): String = "UPDATE `AppPolicy` SET `packageName` = ?,`category` = ?,`customAllowed` = ? WHERE `packageName` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: AppPolicy) {
        statement.bindText(1, entity.packageName)
        statement.bindText(2, entity.category)
        val _tmp: Int = if (entity.customAllowed) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        // Slot 4 repeats packageName for the WHERE clause. If no row has it, nothing is changed.
        statement.bindText(4, entity.packageName)
    }
}
