/*
 * Inserts one AppPolicy as a three-column row, converting the boolean customAllowed to an integer.
 */
package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class AppPolicyInsertAdapter : EntityInsertAdapter<AppPolicy>() {
    protected override fun createQuery(): String = "INSERT INTO `AppPolicy` (`packageName`,`category`,`customAllowed`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AppPolicy) {
        statement.bindText(1, entity.packageName)
        statement.bindText(2, entity.category)
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        val _tmp: Int = if (entity.customAllowed) 1 else 0
        statement.bindLong(3, _tmp.toLong())
    }
}
