package dev.lockin.os.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Inserts one ReadinessSnapshot as a two-column row. bind fills the placeholders in
 * date-then-score order to match the column list, once for each entity.
 */
class ReadinessSnapshotInsertAdapter : EntityInsertAdapter<ReadinessSnapshot>() {
    /**
     * `date` is bound as text and `score` as a double.
     */
    protected override fun createQuery(): String = "INSERT INTO `ReadinessSnapshot` (`date`,`score`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ReadinessSnapshot) {
        statement.bindText(1, entity.date)
        statement.bindDouble(2, entity.score)
    }
}
