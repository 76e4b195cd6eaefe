/*
 * Holds the Room migration from schema version 2 to 3, which creates five personal-data tables,
 * and exposes it through a static getter.
 */
package dev.lockin.os.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PersonalDataKt {
  /**
   * Only creates tables and changes no existing row. IF NOT EXISTS lets the statements pass over a
   * table that is already there.
   */
  private static final Migration PERSONAL_MIGRATION = new Migration(2, 3) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("CREATE TABLE IF NOT EXISTS HomePage (id TEXT NOT NULL PRIMARY KEY,title TEXT NOT NULL,note TEXT NOT NULL,packages TEXT NOT NULL)");
      database.execSQL("CREATE TABLE IF NOT EXISTS DailyProgress (date TEXT NOT NULL PRIMARY KEY,syllabus REAL NOT NULL,targets REAL NOT NULL,studyMinutes INTEGER NOT NULL)");
      database.execSQL("CREATE TABLE IF NOT EXISTS PersonalBlock (packageName TEXT NOT NULL PRIMARY KEY,blocked INTEGER NOT NULL)");
      // Column types and NOT NULL flags must match the AppUsage entity, or Room's schema check
      // fails after the migration; opens is stored as TEXT.
      database.execSQL("CREATE TABLE IF NOT EXISTS AppUsage (packageName TEXT NOT NULL PRIMARY KEY,date TEXT NOT NULL,usedMs INTEGER NOT NULL,blockedUntil INTEGER NOT NULL,allowanceUsed INTEGER NOT NULL,opens TEXT NOT NULL)");
      database.execSQL("CREATE TABLE IF NOT EXISTS WakeAlarm (id TEXT NOT NULL PRIMARY KEY,hour INTEGER NOT NULL,minute INTEGER NOT NULL,days TEXT NOT NULL,enabled INTEGER NOT NULL,title TEXT NOT NULL,sound TEXT NOT NULL)");
    }
  };

  public static final Migration getPERSONAL_MIGRATION() {
    return PERSONAL_MIGRATION;
  }
}
