/*
 * Declares the Room data access interface for every table in the app's database. List queries
 * return a Flow, which Room re-emits whenever a queried table changes. Methods that take a
 * Continuation are Kotlin suspend functions; they run once and resume the caller with a single
 * result. Each entity has an upsert, which inserts a new row or updates the row with the same
 * primary key, and some entities also have a delete that matches by primary key. The ...Now
 * queries give a one-off snapshot instead of a stream.
 */
package dev.lockin.os.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Upsert;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface LockinDao {
  @Query("SELECT * FROM Target ORDER BY date,title") Flow<List<Target>> targets();
  /**
   * The Object return and Continuation parameter are the Java form of a Kotlin suspend function;
   * the caller resumes with Unit once the upsert is written.
   */
  @Upsert Object save(Target value, Continuation<? super Unit> continuation);
  @Delete Object delete(Target value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM Question") Flow<List<Question>> questions();
  @Upsert Object save(Question value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM Attempt ORDER BY timestamp DESC") Flow<List<Attempt>> attempts();
  @Upsert Object save(Attempt value, Continuation<? super Unit> continuation);
  /**
   * EXISTS yields 0 or 1 and stops at the first match, so a question with no attempts gives false,
   * not null.
   */
  @Query("SELECT EXISTS(SELECT 1 FROM Attempt WHERE questionId = :questionId)") Object hasAttempt(String questionId, Continuation<? super Boolean> continuation);
  @Query("SELECT * FROM Revision ORDER BY due") Flow<List<Revision>> revisions();
  /**
   * If several revisions share a questionId, LIMIT 1 with no ORDER BY does not fix which one comes
   * back; with none, the result is null.
   */
  @Query("SELECT * FROM Revision WHERE questionId = :questionId LIMIT 1") Object revisionNow(String questionId, Continuation<? super Revision> continuation);
  @Upsert Object save(Revision value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM FocusSession ORDER BY startedAt DESC") Flow<List<FocusSession>> sessions();
  /**
   * An open session is one whose endedAt is still NULL; resumes with null when none is open.
   */
  @Query("SELECT * FROM FocusSession WHERE endedAt IS NULL LIMIT 1") Object activeSessionNow(Continuation<? super FocusSession> continuation);
  @Upsert Object save(FocusSession value, Continuation<? super Unit> continuation);
  @Delete Object delete(FocusSession value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM AppPolicy") Flow<List<AppPolicy>> policies();
  @Upsert Object save(AppPolicy value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM ScheduleWindow") Flow<List<ScheduleWindow>> windows();
  @Upsert Object save(ScheduleWindow value, Continuation<? super Unit> continuation);
  @Delete Object delete(ScheduleWindow value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM AccessLog ORDER BY timestamp DESC") Flow<List<AccessLog>> accessLogs();
  /**
   * Same rows and order as accessLogs, but read once instead of observed.
   */
  @Query("SELECT * FROM AccessLog ORDER BY timestamp DESC") Object accessLogsNow(Continuation<? super List<AccessLog>> continuation);
  /**
   * Keeps a row if it is among the 256 newest by timestamp, or its expiresAt lies after now, or it
   * was Granted at or after dayStart. For example, a grant from this morning that has dropped to
   * 300th newest still appears. now and dayStart must use the same units as the stored columns.
   */
  @Query("SELECT * FROM AccessLog WHERE id IN (SELECT id FROM AccessLog ORDER BY timestamp DESC LIMIT 256) OR expiresAt > :now OR (decision = 'Granted' AND timestamp >= :dayStart) ORDER BY timestamp DESC") Flow<List<AccessLog>> policyLogs(long now, long dayStart);
  @Upsert Object save(AccessLog value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM ReadinessSnapshot ORDER BY date") Flow<List<ReadinessSnapshot>> snapshots();
  @Upsert Object save(ReadinessSnapshot value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM PdfBook") Flow<List<PdfBook>> books();
  @Upsert Object save(PdfBook value, Continuation<? super Unit> continuation);
  @Delete Object delete(PdfBook value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM PdfHighlight") Flow<List<PdfHighlight>> highlights();
  @Upsert Object save(PdfHighlight value, Continuation<? super Unit> continuation);
  @Delete Object delete(PdfHighlight value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM TopicProgress") Flow<List<TopicProgress>> progress();
  @Upsert Object save(TopicProgress value, Continuation<? super Unit> continuation);

  /**
   * rowid follows first insertion, and an upsert on an existing id updates that row in place, so
   * pages keep the order they were added in.
   */
  @Query("SELECT * FROM HomePage ORDER BY rowid") Flow<List<HomePage>> homePages();
  @Upsert Object save(HomePage value, Continuation<? super Unit> continuation);
  @Delete Object delete(HomePage value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM DailyProgress ORDER BY date") Flow<List<DailyProgress>> dailyProgress();
  @Upsert Object save(DailyProgress value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM PersonalBlock") Flow<List<PersonalBlock>> personalBlocks();
  @Upsert Object save(PersonalBlock value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM AppUsage") Flow<List<AppUsage>> appUsage();
  @Upsert Object save(AppUsage value, Continuation<? super Unit> continuation);
  /**
   * packageName is the table's primary key, so at most one row matches; null when the package has
   * no usage row yet.
   */
  @Query("SELECT * FROM AppUsage WHERE packageName=:pkg") Object usageNow(String pkg, Continuation<? super AppUsage> continuation);
  @Query("SELECT * FROM WakeAlarm ORDER BY hour,minute") Flow<List<WakeAlarm>> alarms();
  @Upsert Object save(WakeAlarm value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM WakeAlarm WHERE id=:id") Object alarmNow(String id, Continuation<? super WakeAlarm> continuation);
  @Delete Object delete(WakeAlarm value, Continuation<? super Unit> continuation);

  // Personal: personal to-dos.
  @Query("SELECT * FROM Todo ORDER BY date,title") Flow<List<Todo>> todos();
  @Upsert Object save(Todo value, Continuation<? super Unit> continuation);
  @Delete Object delete(Todo value, Continuation<? super Unit> continuation);

  // Per-session detail, question blocks, and per-question timing.
  @Query("SELECT * FROM SessionDetail") Flow<List<SessionDetail>> sessionDetails();
  @Query("SELECT * FROM SessionDetail WHERE sessionId=:id LIMIT 1") Object detailNow(String id, Continuation<? super SessionDetail> continuation);
  @Upsert Object save(SessionDetail value, Continuation<? super Unit> continuation);
  @Delete Object delete(SessionDetail value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM QuestionBlock ORDER BY startedAt DESC") Flow<List<QuestionBlock>> questionBlocks();
  /**
   * The open block for a session is the one whose endedAt is NULL; if several are open, LIMIT 1
   * returns just one.
   */
  @Query("SELECT * FROM QuestionBlock WHERE sessionId=:sessionId AND endedAt IS NULL LIMIT 1") Object blockNow(String sessionId, Continuation<? super QuestionBlock> continuation);
  @Upsert Object save(QuestionBlock value, Continuation<? super Unit> continuation);
  @Delete Object delete(QuestionBlock value, Continuation<? super Unit> continuation);
  /**
   * ordinal breaks ties between taps with the same timestamp, so the later tap comes first.
   */
  @Query("SELECT * FROM QuestionTap ORDER BY timestamp DESC,ordinal DESC") Flow<List<QuestionTap>> questionTaps();
  /**
   * The highest ordinal is the block's latest tap; null before the block's first tap.
   */
  @Query("SELECT * FROM QuestionTap WHERE blockId=:blockId ORDER BY ordinal DESC LIMIT 1") Object lastTap(String blockId, Continuation<? super QuestionTap> continuation);
  @Upsert Object save(QuestionTap value, Continuation<? super Unit> continuation);
  @Delete Object delete(QuestionTap value, Continuation<? super Unit> continuation);
  @Query("SELECT * FROM FocusSession WHERE id=:id LIMIT 1") Object sessionNow(String id, Continuation<? super FocusSession> continuation);
  @Query("SELECT * FROM Question WHERE id = :questionId LIMIT 1") Object questionNow(String questionId, Continuation<? super Question> continuation);

  // The money ledger: food expenses, newest day first.
  @Query("SELECT * FROM FoodExpense ORDER BY date DESC, rowid DESC") Flow<List<FoodExpense>> foodExpenses();
  @Upsert Object save(FoodExpense value, Continuation<? super Unit> continuation);
  @Delete Object delete(FoodExpense value, Continuation<? super Unit> continuation);
}
