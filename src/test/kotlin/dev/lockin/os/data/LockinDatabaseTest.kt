/*
 * Checks that a version 3 database file opens under the current Room setup, keeps its rows and
 * gains the FoodExpense table. The old file is made by building today's database and then editing
 * it with plain SQLite, so reopening has to migrate.
 */
package dev.lockin.os.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LockinDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    // Built as LockinApp builds it.
    private fun open() = Room.databaseBuilder(context, LockinDatabase::class.java, "lockin.db")
        .addMigrations(StudyDataKt.getSTUDY_MIGRATION(), PersonalDataKt.getPERSONAL_MIGRATION(), WellbeingDataKt.getWELLBEING_MIGRATION())
        .build()

    @Test
    fun versionThreeDatabaseMigratesToFourWithItsData() = runBlocking {
        // A version 3 file: the version 4 schema less the table that 3 -> 4 adds, and an old hash.
        open().apply { dao().personalBlocks().first(); close() }
        // use closes the raw handle before Room opens the file again.
        SQLiteDatabase.openDatabase(context.getDatabasePath("lockin.db").path, null, 0).use {
            it.execSQL("DROP TABLE FoodExpense")
            it.execSQL("UPDATE room_master_table SET identity_hash = ?", arrayOf("version3"))
            // The 1 in the last column reads back as true.
            it.execSQL("INSERT INTO Todo VALUES (?, ?, ?, ?)", arrayOf("t1", "Revise", "2025-01-02", 1))
            // This sets the file's user version, which Room takes as its schema version.
            it.version = 3
        }

        val db = open()
        assertEquals(listOf(Todo("t1", "Revise", "2025-01-02", true)), db.dao().todos().first())
        db.dao().save(FoodExpense("f", "2025-01-02", "Canteen", 12550))
        assertEquals(12550L, db.dao().foodExpenses().first().single().amountPaise)
        assertEquals(4, db.openHelper.readableDatabase.version)
        db.close()
    }
}
