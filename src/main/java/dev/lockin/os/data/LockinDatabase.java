/*
 * Defines the Room database holding every entity table at schema version 4 and hands out its DAO.
 */
package dev.lockin.os.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(
  entities = {
    FoodExpense.class, HomePage.class, DailyProgress.class, PersonalBlock.class, AppUsage.class,
    WakeAlarm.class, Todo.class,
    // Per-session detail, question blocks, and per-question timing.
    SessionDetail.class, QuestionBlock.class, QuestionTap.class,
    TopicProgress.class, Target.class, Question.class, Attempt.class, Revision.class, FocusSession.class,
    AppPolicy.class, ScheduleWindow.class, AccessLog.class, PdfBook.class, PdfHighlight.class,
    ReadinessSnapshot.class,
  }, version = 4, exportSchema = true)
public abstract class LockinDatabase extends RoomDatabase {
  // Room generates this implementation; all reads and writes for the listed tables go through it.
  public abstract LockinDao dao();
}
