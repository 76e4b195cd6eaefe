/*
 * Holds the Room migration from schema version 1 to 2, which adds four tables and three indices,
 * and exposes it through a static getter.
 */
package dev.lockin.os.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class StudyDataKt {
  // 1 -> 2: add the Personal tab's to-dos, the session detail/question block/per-question timing
  // records, and their indices.
  private static final Migration STUDY_MIGRATION = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("CREATE TABLE IF NOT EXISTS `Todo` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `date` TEXT NOT NULL, `done` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      database.execSQL("CREATE TABLE IF NOT EXISTS `SessionDetail` (`sessionId` TEXT NOT NULL, `workType` TEXT NOT NULL, `topicId` TEXT NOT NULL, `goalQuestions` INTEGER NOT NULL, `breakMinutes` INTEGER NOT NULL, `reflection` TEXT NOT NULL, `bootCount` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
      // endedAt is the only nullable column here; the DAO's blockNow treats a NULL endedAt as a
      // block that is still open.
      database.execSQL("CREATE TABLE IF NOT EXISTS `QuestionBlock` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `title` TEXT NOT NULL, `topicId` TEXT NOT NULL, `source` TEXT NOT NULL, `difficulty` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `anchor` INTEGER NOT NULL, `parentElapsedAtStart` INTEGER NOT NULL, `accumulatedMs` INTEGER NOT NULL, `running` INTEGER NOT NULL, `endedAt` INTEGER, PRIMARY KEY(`id`))");
      // This index serves blockNow's lookup by session. Its name follows Room's index_Table_column
      // pattern, which the entity's declared index must match.
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestionBlock_sessionId` ON `QuestionBlock` (`sessionId`)");
      // Taps refer to their session and block by id only. No foreign key is declared, so deleting
      // a block leaves its taps in place.
      database.execSQL("CREATE TABLE IF NOT EXISTS `QuestionTap` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `blockId` TEXT NOT NULL, `ordinal` INTEGER NOT NULL, `elapsedMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestionTap_sessionId` ON `QuestionTap` (`sessionId`)");
      // This index serves lastTap, which filters by blockId and takes the highest ordinal.
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestionTap_blockId` ON `QuestionTap` (`blockId`)");
    }
  };

  public static final Migration getSTUDY_MIGRATION() {
    return STUDY_MIGRATION;
  }
}
