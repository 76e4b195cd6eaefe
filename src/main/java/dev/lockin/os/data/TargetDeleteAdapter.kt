/*
 * Deletes the Target rows whose id equals the entity's id. Only the id field is read from the
 * entity.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class TargetDeleteAdapter : EntityDeleteOrUpdateAdapter<Target>() {
    protected override fun createQuery(): String = "DELETE FROM `Target` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Target) {
        statement.bindText(1, entity.id)
    }
}
