package dev.lockin.os.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
    fun savesReadsUpdatesAndDeletesThroughTheDao() = runBlocking {
        val db = open()
        val dao = db.dao()
        dao.save(WakeAlarm("a", 6, 30))
        dao.save(WakeAlarm("b", 5, 0, enabled = false))
        assertEquals(listOf("b", "a"), dao.alarms().first().map { it.id })

        dao.save(WakeAlarm("a", 7, 15, title = "Later"))
        assertEquals(WakeAlarm("a", 7, 15, title = "Later"), dao.alarmNow("a"))
        assertEquals(2, dao.alarms().first().size)

        dao.delete(WakeAlarm("b", 5, 0))
        assertNull(dao.alarmNow("b"))
        assertEquals(listOf("a"), dao.alarms().first().map { it.id })

        val block = QuestionBlock("q", "s", "Set", "t", "Book", "Hard", 1L, 2L, 3L)
        dao.save(block)
        assertEquals(block, dao.blockNow("s"))
        dao.save(block.copy(running = false, endedAt = 9L))
        assertNull(dao.blockNow("s"))
        db.close()
    }

    @Test
    fun versionThreeDatabaseMigratesToFourWithItsData() = runBlocking {
        // A version 3 file: the version 4 schema less the table that 3 -> 4 adds, and an old hash.
        open().apply { dao().personalBlocks().first(); close() }
        SQLiteDatabase.openDatabase(context.getDatabasePath("lockin.db").path, null, 0).use {
            it.execSQL("DROP TABLE FoodExpense")
            it.execSQL("UPDATE room_master_table SET identity_hash = 'version3'")
            it.execSQL("INSERT INTO Todo VALUES ('t1', 'Revise', '2025-01-02', 1)")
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
