/*
 * Implements LockinDao on top of a Room database, turning entity objects into SQL writes and SQL
 * rows back into entity objects. Writes go through save and delete: each runs a prebuilt upsert or
 * delete adapter inside a write transaction opened by performSuspending. Reads come in two shapes.
 * Flow-returning list queries built with createFlow run again whenever a write touches the table
 * they name. Suspend lookups ending in Now, plus lastTap and hasAttempt, run once on a read-only
 * connection and return a single row, a value, a list or null. The only state shared between calls
 * is the database handle and the adapters created once in init.
 */
package dev.lockin.os.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * The suppressed warnings cover unchecked casts, deprecated and soon-removed library calls, and
 * redundant projections. The class holds one database handle plus 12 delete adapters and 22 upsert
 * adapters. All of them are created once in init and then shared by every call on this instance,
 * so calls from different coroutines use the same adapter objects.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LockinDao_Impl(
  __db: RoomDatabase,
) : LockinDao {
  /**
   * The handle passed to every performSuspending and createFlow call. It supplies the connections,
   * opens and commits the write transactions, and tracks table changes, which is what makes the
   * Flow queries emit again after a write.
   */
  private val __db: RoomDatabase

  /**
   * Delete adapters exist only for the twelve entities declared in this group. DailyProgress,
   * PersonalBlock, AppUsage, TopicProgress, Question, Attempt, Revision, AppPolicy, AccessLog and
   * ReadinessSnapshot can be saved through this DAO but never removed by it. Each delete method
   * throws away the affected-row count that handle returns, so deleting a row that is already gone
   * finishes without any sign.
   */
  private val __deleteAdapterOfFoodExpense: EntityDeleteOrUpdateAdapter<FoodExpense>

  private val __deleteAdapterOfHomePage: EntityDeleteOrUpdateAdapter<HomePage>

  private val __deleteAdapterOfWakeAlarm: EntityDeleteOrUpdateAdapter<WakeAlarm>

  private val __deleteAdapterOfTodo: EntityDeleteOrUpdateAdapter<Todo>

  private val __deleteAdapterOfQuestionTap: EntityDeleteOrUpdateAdapter<QuestionTap>

  private val __deleteAdapterOfTarget: EntityDeleteOrUpdateAdapter<Target>

  private val __deleteAdapterOfScheduleWindow: EntityDeleteOrUpdateAdapter<ScheduleWindow>

  private val __deleteAdapterOfPdfBook: EntityDeleteOrUpdateAdapter<PdfBook>

  private val __deleteAdapterOfPdfHighlight: EntityDeleteOrUpdateAdapter<PdfHighlight>

  private val __deleteAdapterOfFocusSession: EntityDeleteOrUpdateAdapter<FocusSession>

  private val __deleteAdapterOfQuestionBlock: EntityDeleteOrUpdateAdapter<QuestionBlock>

  private val __deleteAdapterOfSessionDetail: EntityDeleteOrUpdateAdapter<SessionDetail>

  /**
   * Each upsert adapter pairs an insert adapter with an update adapter. upsert tries the insert
   * first. Only when that insert fails on a primary-key or unique conflict does it run the update
   * for the same entity; any other SQLite error is rethrown. An existing row is updated in place,
   * not deleted and re-inserted, so it keeps its rowid. That is what keeps the rowid orderings in
   * homePages and foodExpenses stable when an entry is edited.
   */
  private val __upsertAdapterOfFoodExpense: EntityUpsertAdapter<FoodExpense>

  private val __upsertAdapterOfHomePage: EntityUpsertAdapter<HomePage>

  private val __upsertAdapterOfDailyProgress: EntityUpsertAdapter<DailyProgress>

  private val __upsertAdapterOfPersonalBlock: EntityUpsertAdapter<PersonalBlock>

  private val __upsertAdapterOfAppUsage: EntityUpsertAdapter<AppUsage>

  private val __upsertAdapterOfWakeAlarm: EntityUpsertAdapter<WakeAlarm>

  private val __upsertAdapterOfTodo: EntityUpsertAdapter<Todo>

  private val __upsertAdapterOfSessionDetail: EntityUpsertAdapter<SessionDetail>

  private val __upsertAdapterOfQuestionBlock: EntityUpsertAdapter<QuestionBlock>

  private val __upsertAdapterOfQuestionTap: EntityUpsertAdapter<QuestionTap>

  private val __upsertAdapterOfTopicProgress: EntityUpsertAdapter<TopicProgress>

  private val __upsertAdapterOfTarget: EntityUpsertAdapter<Target>

  private val __upsertAdapterOfQuestion: EntityUpsertAdapter<Question>

  private val __upsertAdapterOfAttempt: EntityUpsertAdapter<Attempt>

  private val __upsertAdapterOfRevision: EntityUpsertAdapter<Revision>

  private val __upsertAdapterOfFocusSession: EntityUpsertAdapter<FocusSession>

  private val __upsertAdapterOfAppPolicy: EntityUpsertAdapter<AppPolicy>

  private val __upsertAdapterOfScheduleWindow: EntityUpsertAdapter<ScheduleWindow>

  private val __upsertAdapterOfAccessLog: EntityUpsertAdapter<AccessLog>

  private val __upsertAdapterOfPdfBook: EntityUpsertAdapter<PdfBook>

  private val __upsertAdapterOfPdfHighlight: EntityUpsertAdapter<PdfHighlight>

  private val __upsertAdapterOfReadinessSnapshot: EntityUpsertAdapter<ReadinessSnapshot>

  /**
   * The constructor parameter has the same name as the field, so the assignment needs this. to
   * reach the field. Every adapter constructor here takes no arguments and none refers to another,
   * so the order of the assignments below does not matter. All fields are set before any DAO
   * method can run.
   */
  init {
    this.__db = __db
    this.__deleteAdapterOfFoodExpense = FoodExpenseDeleteAdapter()
    this.__deleteAdapterOfHomePage = HomePageDeleteAdapter()
    this.__deleteAdapterOfWakeAlarm = WakeAlarmDeleteAdapter()
    this.__deleteAdapterOfTodo = TodoDeleteAdapter()
    this.__deleteAdapterOfQuestionTap = QuestionTapDeleteAdapter()
    this.__deleteAdapterOfTarget = TargetDeleteAdapter()
    this.__deleteAdapterOfScheduleWindow = ScheduleWindowDeleteAdapter()
    this.__deleteAdapterOfPdfBook = PdfBookDeleteAdapter()
    this.__deleteAdapterOfPdfHighlight = PdfHighlightDeleteAdapter()
    this.__deleteAdapterOfFocusSession = FocusSessionDeleteAdapter()
    this.__deleteAdapterOfQuestionBlock = QuestionBlockDeleteAdapter()
    this.__deleteAdapterOfSessionDetail = SessionDetailDeleteAdapter()
    // Each upsert adapter is built from an insert adapter and an update adapter for the same
    // entity. Both must agree on the primary key, because the update step is the one that finds
    // the row the failed insert collided with.
    this.__upsertAdapterOfFoodExpense = EntityUpsertAdapter<FoodExpense>(FoodExpenseInsertAdapter(),
        FoodExpenseUpdateAdapter())
    this.__upsertAdapterOfHomePage = EntityUpsertAdapter<HomePage>(HomePageInsertAdapter(),
        HomePageUpdateAdapter())
    this.__upsertAdapterOfDailyProgress = EntityUpsertAdapter<DailyProgress>(DailyProgressInsertAdapter(),
        DailyProgressUpdateAdapter())
    this.__upsertAdapterOfPersonalBlock = EntityUpsertAdapter<PersonalBlock>(PersonalBlockInsertAdapter(),
        PersonalBlockUpdateAdapter())
    this.__upsertAdapterOfAppUsage = EntityUpsertAdapter<AppUsage>(AppUsageInsertAdapter(),
        AppUsageUpdateAdapter())
    this.__upsertAdapterOfWakeAlarm = EntityUpsertAdapter<WakeAlarm>(WakeAlarmInsertAdapter(),
        WakeAlarmUpdateAdapter())
    this.__upsertAdapterOfTodo = EntityUpsertAdapter<Todo>(TodoInsertAdapter(), TodoUpdateAdapter())
    this.__upsertAdapterOfSessionDetail = EntityUpsertAdapter<SessionDetail>(SessionDetailInsertAdapter(),
        SessionDetailUpdateAdapter())
    this.__upsertAdapterOfQuestionBlock = EntityUpsertAdapter<QuestionBlock>(QuestionBlockInsertAdapter(),
        QuestionBlockUpdateAdapter())
    this.__upsertAdapterOfQuestionTap = EntityUpsertAdapter<QuestionTap>(QuestionTapInsertAdapter(),
        QuestionTapUpdateAdapter())
    this.__upsertAdapterOfTopicProgress = EntityUpsertAdapter<TopicProgress>(TopicProgressInsertAdapter(),
        TopicProgressUpdateAdapter())
    this.__upsertAdapterOfTarget = EntityUpsertAdapter<Target>(TargetInsertAdapter(),
        TargetUpdateAdapter())
    this.__upsertAdapterOfQuestion = EntityUpsertAdapter<Question>(QuestionInsertAdapter(),
        QuestionUpdateAdapter())
    this.__upsertAdapterOfAttempt = EntityUpsertAdapter<Attempt>(AttemptInsertAdapter(),
        AttemptUpdateAdapter())
    this.__upsertAdapterOfRevision = EntityUpsertAdapter<Revision>(RevisionInsertAdapter(),
        RevisionUpdateAdapter())
    this.__upsertAdapterOfFocusSession = EntityUpsertAdapter<FocusSession>(FocusSessionInsertAdapter(),
        FocusSessionUpdateAdapter())
    this.__upsertAdapterOfAppPolicy = EntityUpsertAdapter<AppPolicy>(AppPolicyInsertAdapter(),
        AppPolicyUpdateAdapter())
    this.__upsertAdapterOfScheduleWindow = EntityUpsertAdapter<ScheduleWindow>(ScheduleWindowInsertAdapter(),
        ScheduleWindowUpdateAdapter())
    this.__upsertAdapterOfAccessLog = EntityUpsertAdapter<AccessLog>(AccessLogInsertAdapter(),
        AccessLogUpdateAdapter())
    this.__upsertAdapterOfPdfBook = EntityUpsertAdapter<PdfBook>(PdfBookInsertAdapter(),
        PdfBookUpdateAdapter())
    this.__upsertAdapterOfPdfHighlight = EntityUpsertAdapter<PdfHighlight>(PdfHighlightInsertAdapter(),
        PdfHighlightUpdateAdapter())
    this.__upsertAdapterOfReadinessSnapshot = EntityUpsertAdapter<ReadinessSnapshot>(ReadinessSnapshotInsertAdapter(),
        ReadinessSnapshotUpdateAdapter())
  }

  /**
   * The arguments false and true mean a writable connection and a transaction. The upsert either
   * inserts the new Target or, when a row with its key already exists, overwrites that row's
   * columns. Once the transaction commits, any collector of targets() receives a fresh list. If
   * the upsert throws, the transaction rolls back and the exception reaches the caller.
   */
  public override suspend fun save(target: Target): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfTarget.upsert(_connection, target)
  }

  /**
   * Question has no delete adapter, so a question stored here can be overwritten by a later save
   * with the same key but not removed through this DAO. Both questions() and questionNow read back
   * what this writes.
   */
  public override suspend fun save(question: Question): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfQuestion.upsert(_connection, question)
  }

  /**
   * Once this commits, hasAttempt returns true for the attempt's questionId, and attempts() emits
   * again with the new row placed by its timestamp, newest first.
   */
  public override suspend fun save(attempt: Attempt): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfAttempt.upsert(_connection, attempt)
  }

  /**
   * The stored Revision can be read back by revisionNow, which looks it up by questionId.
   * revisions() emits it again, placed according to its due value.
   */
  public override suspend fun save(revision: Revision): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfRevision.upsert(_connection, revision)
  }

  /**
   * A FocusSession saved with a null endedAt becomes a candidate for activeSessionNow. Saving the
   * same session again with endedAt set takes it out of that query. sessions() emits again because
   * FocusSession is the table it watches.
   */
  public override suspend fun save(session: FocusSession): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfFocusSession.upsert(_connection, session)
  }

  /**
   * Upserts one AppPolicy row. policies() then emits the whole AppPolicy table again, in no
   * particular order, as its query has no ORDER BY.
   */
  public override suspend fun save(policy: AppPolicy): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfAppPolicy.upsert(_connection, policy)
  }

  /**
   * Saves a ScheduleWindow. Passing the same object to delete(window) later removes it by primary
   * key, so changes to its other fields between the two calls do not affect which row is deleted.
   */
  public override suspend fun save(window: ScheduleWindow): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfScheduleWindow.upsert(_connection, window)
  }

  /**
   * A log saved here reaches both accessLogs() and policyLogs(), since both watch the AccessLog
   * table. accessLogsNow sees it on its next call. justification is the one field that reads back
   * as null when the stored column is NULL.
   */
  public override suspend fun save(log: AccessLog): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfAccessLog.upsert(_connection, log)
  }

  /**
   * Stores or overwrites a PdfBook. books() emits the full table again afterwards, unsorted.
   */
  public override suspend fun save(book: PdfBook): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfPdfBook.upsert(_connection, book)
  }

  /**
   * Deletes the PdfBook row by its primary key. This method sends no statement to PdfHighlight, so
   * highlights holding the book's id as bookId are removed only through delete(highlight).
   */
  public override suspend fun delete(book: PdfBook): Unit = performSuspending(__db, false, true) {
      _connection ->
    __deleteAdapterOfPdfBook.handle(_connection, book)
  }

  /**
   * Stores a highlight rectangle. Its edge values come back from highlights() as Float after being
   * read as Double, so they may not compare equal to the values written.
   */
  public override suspend fun save(highlight: PdfHighlight): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPdfHighlight.upsert(_connection, highlight)
  }

  /**
   * Removes one highlight by primary key. The other highlights on the same page or book are left
   * as they are.
   */
  public override suspend fun delete(highlight: PdfHighlight): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfPdfHighlight.handle(_connection, highlight)
  }

  /**
   * A snapshot holds only a date and a score. snapshots() returns all of them ordered by date, so
   * the new entry shows up at its date's position, not at the end.
   */
  public override suspend fun save(snapshot: ReadinessSnapshot): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfReadinessSnapshot.upsert(_connection, snapshot)
  }

  /**
   * Removes the window by primary key. windows() emits again without it.
   */
  public override suspend fun delete(window: ScheduleWindow): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfScheduleWindow.handle(_connection, window)
  }

  /**
   * Emits every Target ordered by date and then title, and emits a new list after each committed
   * write to Target. Columns are looked up by name, so this mapping and the Target constructor
   * call must change together whenever a column is added or renamed. A column name missing from
   * the result makes getColumnIndexOrThrow throw when the query runs, and that error reaches the
   * Flow collector.
   */
  public override fun targets(): Flow<List<Target>> {
    // title only breaks ties between equal dates. Both columns compare by SQLite's rules for the
    // stored values. For text that means character by character, so '10' sorts before '9'.
    val _sql: String = "SELECT * FROM Target ORDER BY date,title"
    // The false argument runs the query outside a transaction. The array lists the only table
    // whose writes trigger a new query and a new list.
    return createFlow(__db, false, arrayOf("Target")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up once per run, before the loop, and reused for every row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
        val _columnIndexOfWork: Int = getColumnIndexOrThrow(_stmt, "work")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfQuestionCount: Int = getColumnIndexOrThrow(_stmt, "questionCount")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDone: Int = getColumnIndexOrThrow(_stmt, "done")
        val _result: MutableList<Target> = mutableListOf()
        while (_stmt.step()) {
          val _item: Target
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpTopicId: String
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
          val _tmpWork: String
          _tmpWork = _stmt.getText(_columnIndexOfWork)
          val _tmpMinutes: Int
          // Both minutes and questionCount are read as 64-bit integers and cut down to Int. A
          // stored value beyond Int range wraps: 2147483648 becomes -2147483648.
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpQuestionCount: Int
          _tmpQuestionCount = _stmt.getLong(_columnIndexOfQuestionCount).toInt()
          val _tmpPriority: String
          _tmpPriority = _stmt.getText(_columnIndexOfPriority)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpDone: Boolean
          val _tmp: Int
          // done is true for any non-zero value left after cutting down to Int. So 1 or -1 give
          // true, but 4294967296 cuts down to 0 and gives false.
          _tmp = _stmt.getLong(_columnIndexOfDone).toInt()
          _tmpDone = _tmp != 0
          _item = Target(_tmpId,_tmpTitle,_tmpTopicId,_tmpWork,_tmpMinutes,_tmpQuestionCount,_tmpPriority,_tmpDate,_tmpDone)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or the constructor
        // throws part way through the rows.
        _stmt.close()
      }
    }
  }

  /**
   * Emits every Question row in whatever order SQLite returns them, since there is no ORDER BY. A
   * caller that needs a stable order has to sort the list itself.
   */
  public override fun questions(): Flow<List<Question>> {
    val _sql: String = "SELECT * FROM Question"
    return createFlow(__db, false, arrayOf("Question")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
        val _columnIndexOfSecondaryTopicId: Int = getColumnIndexOrThrow(_stmt, "secondaryTopicId")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        // year, session, shift and number are all read with getText, so they reach Question as
        // strings even when the stored values look numeric.
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
        val _columnIndexOfShift: Int = getColumnIndexOrThrow(_stmt, "shift")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfDifficulty: Int = getColumnIndexOrThrow(_stmt, "difficulty")
        val _columnIndexOfDocumentId: Int = getColumnIndexOrThrow(_stmt, "documentId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _result: MutableList<Question> = mutableListOf()
        while (_stmt.step()) {
          val _item: Question
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTopicId: String
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
          val _tmpSecondaryTopicId: String
          _tmpSecondaryTopicId = _stmt.getText(_columnIndexOfSecondaryTopicId)
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_columnIndexOfYear)
          val _tmpSession: String
          _tmpSession = _stmt.getText(_columnIndexOfSession)
          val _tmpShift: String
          _tmpShift = _stmt.getText(_columnIndexOfShift)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpDifficulty: String
          _tmpDifficulty = _stmt.getText(_columnIndexOfDifficulty)
          val _tmpDocumentId: String
          _tmpDocumentId = _stmt.getText(_columnIndexOfDocumentId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          // The Question constructor takes its twelve values by position, in the same order as the
          // column lookups above. Reordering the Question properties without updating this call
          // would put values into the wrong fields.
          _item =
              Question(_tmpId,_tmpTopicId,_tmpSecondaryTopicId,_tmpSource,_tmpYear,_tmpSession,_tmpShift,_tmpNumber,_tmpDifficulty,_tmpDocumentId,_tmpType,_tmpText)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits all attempts, newest timestamp first. Attempts with equal timestamps come out in an
   * order the query leaves to SQLite.
   */
  public override fun attempts(): Flow<List<Attempt>> {
    val _sql: String = "SELECT * FROM Attempt ORDER BY timestamp DESC"
    return createFlow(__db, false, arrayOf("Attempt")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "questionId")
        val _columnIndexOfResult: Int = getColumnIndexOrThrow(_stmt, "result")
        val _columnIndexOfSeconds: Int = getColumnIndexOrThrow(_stmt, "seconds")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfReattempt: Int = getColumnIndexOrThrow(_stmt, "reattempt")
        val _columnIndexOfMistake: Int = getColumnIndexOrThrow(_stmt, "mistake")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _result: MutableList<Attempt> = mutableListOf()
        while (_stmt.step()) {
          val _item: Attempt
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpQuestionId: String
          _tmpQuestionId = _stmt.getText(_columnIndexOfQuestionId)
          val _tmpResult: String
          _tmpResult = _stmt.getText(_columnIndexOfResult)
          val _tmpSeconds: Int
          // seconds is cut down to Int, but timestamp is kept as a full Long, so large timestamp
          // values survive unchanged.
          _tmpSeconds = _stmt.getLong(_columnIndexOfSeconds).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpReattempt: Boolean
          val _tmp: Int
          // reattempt follows the same rule as every flag in this class: any non-zero value after
          // cutting down to Int means true.
          _tmp = _stmt.getLong(_columnIndexOfReattempt).toInt()
          _tmpReattempt = _tmp != 0
          val _tmpMistake: String
          _tmpMistake = _stmt.getText(_columnIndexOfMistake)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          _item =
              Attempt(_tmpId,_tmpQuestionId,_tmpResult,_tmpSeconds,_tmpTimestamp,_tmpReattempt,_tmpMistake,_tmpNotes)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits all revisions ordered by due. due is read as text, so the order is character by
   * character on the stored strings, not calendar order, unless the strings are written in a
   * sortable form.
   */
  public override fun revisions(): Flow<List<Revision>> {
    val _sql: String = "SELECT * FROM Revision ORDER BY due"
    return createFlow(__db, false, arrayOf("Revision")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "questionId")
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
        val _columnIndexOfDue: Int = getColumnIndexOrThrow(_stmt, "due")
        val _columnIndexOfStage: Int = getColumnIndexOrThrow(_stmt, "stage")
        val _columnIndexOfCorrectedMethod: Int = getColumnIndexOrThrow(_stmt, "correctedMethod")
        val _result: MutableList<Revision> = mutableListOf()
        while (_stmt.step()) {
          val _item: Revision
          val _tmpQuestionId: String
          _tmpQuestionId = _stmt.getText(_columnIndexOfQuestionId)
          val _tmpTopicId: String
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
          val _tmpDue: String
          _tmpDue = _stmt.getText(_columnIndexOfDue)
          val _tmpStage: Int
          // stage is read as an integer and cut down to Int, the same way every other Int column
          // here is read.
          _tmpStage = _stmt.getLong(_columnIndexOfStage).toInt()
          val _tmpCorrectedMethod: String
          _tmpCorrectedMethod = _stmt.getText(_columnIndexOfCorrectedMethod)
          _item = Revision(_tmpQuestionId,_tmpTopicId,_tmpDue,_tmpStage,_tmpCorrectedMethod)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every TopicProgress row, unsorted. Of its five columns, revisionDue is the only one read
   * as nullable.
   */
  public override fun progress(): Flow<List<TopicProgress>> {
    val _sql: String = "SELECT * FROM TopicProgress"
    return createFlow(__db, false, arrayOf("TopicProgress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfTheory: Int = getColumnIndexOrThrow(_stmt, "theory")
        val _columnIndexOfRevisionDue: Int = getColumnIndexOrThrow(_stmt, "revisionDue")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _result: MutableList<TopicProgress> = mutableListOf()
        while (_stmt.step()) {
          val _item: TopicProgress
          val _tmpTopicId: String
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpTheory: Int
          _tmpTheory = _stmt.getLong(_columnIndexOfTheory).toInt()
          val _tmpRevisionDue: String?
          if (_columnIndexOfRevisionDue == -1 || _stmt.isNull(_columnIndexOfRevisionDue)) {
            _tmpRevisionDue = null
          } else {
            _tmpRevisionDue = _stmt.getText(_columnIndexOfRevisionDue)
          }
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          _item = TopicProgress(_tmpTopicId,_tmpStatus,_tmpTheory,_tmpRevisionDue,_tmpNote)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits all focus sessions, the most recently started first. Each list is rebuilt from scratch,
   * so collectors get new FocusSession objects each time, even for rows that did not change.
   */
  public override fun sessions(): Flow<List<FocusSession>> {
    val _sql: String = "SELECT * FROM FocusSession ORDER BY startedAt DESC"
    return createFlow(__db, false, arrayOf("FocusSession")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "targetId")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfAnchor: Int = getColumnIndexOrThrow(_stmt, "anchor")
        // startedAt, anchor and accumulatedMs are all kept as full Long values with no narrowing.
        val _columnIndexOfAccumulatedMs: Int = getColumnIndexOrThrow(_stmt, "accumulatedMs")
        val _columnIndexOfRunning: Int = getColumnIndexOrThrow(_stmt, "running")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfInterruptions: Int = getColumnIndexOrThrow(_stmt, "interruptions")
        val _columnIndexOfSelfReportedProductive: Int = getColumnIndexOrThrow(_stmt,
            "selfReportedProductive")
        val _columnIndexOfPlannedMinutes: Int = getColumnIndexOrThrow(_stmt, "plannedMinutes")
        val _result: MutableList<FocusSession> = mutableListOf()
        while (_stmt.step()) {
          val _item: FocusSession
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTargetId: String
          _tmpTargetId = _stmt.getText(_columnIndexOfTargetId)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpAnchor: Long
          _tmpAnchor = _stmt.getLong(_columnIndexOfAnchor)
          val _tmpAccumulatedMs: Long
          _tmpAccumulatedMs = _stmt.getLong(_columnIndexOfAccumulatedMs)
          val _tmpRunning: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRunning).toInt()
          _tmpRunning = _tmp != 0
          // endedAt is the one nullable column of FocusSession. A null here is exactly what
          // activeSessionNow filters on.
          val _tmpEndedAt: Long?
          if (_columnIndexOfEndedAt == -1 || _stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt)
          }
          val _tmpInterruptions: Int
          _tmpInterruptions = _stmt.getLong(_columnIndexOfInterruptions).toInt()
          val _tmpSelfReportedProductive: Boolean
          val _tmp_1: Int
          // selfReportedProductive uses a second temporary, because _tmp is already taken by
          // running within the same loop body.
          _tmp_1 = _stmt.getLong(_columnIndexOfSelfReportedProductive).toInt()
          _tmpSelfReportedProductive = _tmp_1 != 0
          val _tmpPlannedMinutes: Int
          _tmpPlannedMinutes = _stmt.getLong(_columnIndexOfPlannedMinutes).toInt()
          _item =
              FocusSession(_tmpId,_tmpTargetId,_tmpMode,_tmpStartedAt,_tmpAnchor,_tmpAccumulatedMs,_tmpRunning,_tmpEndedAt,_tmpInterruptions,_tmpSelfReportedProductive,_tmpPlannedMinutes)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one session by id on a read-only connection without a transaction, and returns null
   * when no row matches. The id is compared with =, so under SQLite's default BINARY collation the
   * match is exact and case-sensitive.
   */
  public override suspend fun sessionNow(id: String): FocusSession? {
    val _sql: String = "SELECT * FROM FocusSession WHERE id=? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholders are numbered from 1, so the single ? in the query takes index 1.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "targetId")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfAnchor: Int = getColumnIndexOrThrow(_stmt, "anchor")
        val _columnIndexOfAccumulatedMs: Int = getColumnIndexOrThrow(_stmt, "accumulatedMs")
        val _columnIndexOfRunning: Int = getColumnIndexOrThrow(_stmt, "running")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfInterruptions: Int = getColumnIndexOrThrow(_stmt, "interruptions")
        val _columnIndexOfSelfReportedProductive: Int = getColumnIndexOrThrow(_stmt,
            "selfReportedProductive")
        val _columnIndexOfPlannedMinutes: Int = getColumnIndexOrThrow(_stmt, "plannedMinutes")
        val _result: FocusSession?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTargetId: String
          _tmpTargetId = _stmt.getText(_columnIndexOfTargetId)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpAnchor: Long
          _tmpAnchor = _stmt.getLong(_columnIndexOfAnchor)
          val _tmpAccumulatedMs: Long
          _tmpAccumulatedMs = _stmt.getLong(_columnIndexOfAccumulatedMs)
          val _tmpRunning: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRunning).toInt()
          _tmpRunning = _tmp != 0
          val _tmpEndedAt: Long?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt)
          }
          val _tmpInterruptions: Int
          _tmpInterruptions = _stmt.getLong(_columnIndexOfInterruptions).toInt()
          val _tmpSelfReportedProductive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfSelfReportedProductive).toInt()
          _tmpSelfReportedProductive = _tmp_1 != 0
          val _tmpPlannedMinutes: Int
          _tmpPlannedMinutes = _stmt.getLong(_columnIndexOfPlannedMinutes).toInt()
          _result =
              FocusSession(_tmpId,_tmpTargetId,_tmpMode,_tmpStartedAt,_tmpAnchor,_tmpAccumulatedMs,_tmpRunning,_tmpEndedAt,_tmpInterruptions,_tmpSelfReportedProductive,_tmpPlannedMinutes)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first session with a null endedAt, or null if there is none. There is no ORDER BY,
   * so when several sessions have a null endedAt, SQLite decides which one comes back. running is
   * not part of the filter, so a row with running set to false but a null endedAt is still
   * returned.
   */
  public override suspend fun activeSessionNow(): FocusSession? {
    val _sql: String = "SELECT * FROM FocusSession WHERE endedAt IS NULL LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "targetId")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfAnchor: Int = getColumnIndexOrThrow(_stmt, "anchor")
        val _columnIndexOfAccumulatedMs: Int = getColumnIndexOrThrow(_stmt, "accumulatedMs")
        val _columnIndexOfRunning: Int = getColumnIndexOrThrow(_stmt, "running")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfInterruptions: Int = getColumnIndexOrThrow(_stmt, "interruptions")
        val _columnIndexOfSelfReportedProductive: Int = getColumnIndexOrThrow(_stmt,
            "selfReportedProductive")
        val _columnIndexOfPlannedMinutes: Int = getColumnIndexOrThrow(_stmt, "plannedMinutes")
        val _result: FocusSession?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTargetId: String
          _tmpTargetId = _stmt.getText(_columnIndexOfTargetId)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpAnchor: Long
          _tmpAnchor = _stmt.getLong(_columnIndexOfAnchor)
          val _tmpAccumulatedMs: Long
          _tmpAccumulatedMs = _stmt.getLong(_columnIndexOfAccumulatedMs)
          val _tmpRunning: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRunning).toInt()
          _tmpRunning = _tmp != 0
          val _tmpEndedAt: Long?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt)
          }
          val _tmpInterruptions: Int
          _tmpInterruptions = _stmt.getLong(_columnIndexOfInterruptions).toInt()
          val _tmpSelfReportedProductive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfSelfReportedProductive).toInt()
          _tmpSelfReportedProductive = _tmp_1 != 0
          val _tmpPlannedMinutes: Int
          _tmpPlannedMinutes = _stmt.getLong(_columnIndexOfPlannedMinutes).toInt()
          _result =
              FocusSession(_tmpId,_tmpTargetId,_tmpMode,_tmpStartedAt,_tmpAnchor,_tmpAccumulatedMs,_tmpRunning,_tmpEndedAt,_tmpInterruptions,_tmpSelfReportedProductive,_tmpPlannedMinutes)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the session by its primary key only. This method sends nothing to SessionDetail,
   * QuestionBlock or QuestionTap, so rows there that hold the session's id are removed only
   * through their own delete methods.
   */
  public override suspend fun delete(session: FocusSession): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfFocusSession.handle(_connection, session)
  }

  /**
   * Emits every AppPolicy row: a package name, a category string and the customAllowed flag. A
   * package with no row here simply does not appear in the list.
   */
  public override fun policies(): Flow<List<AppPolicy>> {
    val _sql: String = "SELECT * FROM AppPolicy"
    return createFlow(__db, false, arrayOf("AppPolicy")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfCustomAllowed: Int = getColumnIndexOrThrow(_stmt, "customAllowed")
        val _result: MutableList<AppPolicy> = mutableListOf()
        while (_stmt.step()) {
          val _item: AppPolicy
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpCustomAllowed: Boolean
          val _tmp: Int
          // customAllowed becomes true for any non-zero stored value, following the same rule as
          // the other flags.
          _tmp = _stmt.getLong(_columnIndexOfCustomAllowed).toInt()
          _tmpCustomAllowed = _tmp != 0
          _item = AppPolicy(_tmpPackageName,_tmpCategory,_tmpCustomAllowed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every ScheduleWindow, unsorted. This mapping does not parse days or specificDate; both
   * reach ScheduleWindow exactly as the stored strings.
   */
  public override fun windows(): Flow<List<ScheduleWindow>> {
    val _sql: String = "SELECT * FROM ScheduleWindow"
    return createFlow(__db, false, arrayOf("ScheduleWindow")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfDays: Int = getColumnIndexOrThrow(_stmt, "days")
        val _columnIndexOfStartMinute: Int = getColumnIndexOrThrow(_stmt, "startMinute")
        val _columnIndexOfEndMinute: Int = getColumnIndexOrThrow(_stmt, "endMinute")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfSpecificDate: Int = getColumnIndexOrThrow(_stmt, "specificDate")
        val _columnIndexOfDenyOnDate: Int = getColumnIndexOrThrow(_stmt, "denyOnDate")
        val _result: MutableList<ScheduleWindow> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduleWindow
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
          val _tmpDays: String
          _tmpDays = _stmt.getText(_columnIndexOfDays)
          val _tmpStartMinute: Int
          // startMinute and endMinute are read as plain integers. Nothing here checks their range
          // or whether endMinute comes after startMinute.
          _tmpStartMinute = _stmt.getLong(_columnIndexOfStartMinute).toInt()
          val _tmpEndMinute: Int
          _tmpEndMinute = _stmt.getLong(_columnIndexOfEndMinute).toInt()
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
          _tmpEnabled = _tmp != 0
          val _tmpSpecificDate: String
          _tmpSpecificDate = _stmt.getText(_columnIndexOfSpecificDate)
          // enabled and denyOnDate are two separate flags with their own temporaries. Each is true
          // for any non-zero stored value.
          val _tmpDenyOnDate: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDenyOnDate).toInt()
          _tmpDenyOnDate = _tmp_1 != 0
          _item =
              ScheduleWindow(_tmpId,_tmpPackageName,_tmpMode,_tmpDays,_tmpStartMinute,_tmpEndMinute,_tmpEnabled,_tmpSpecificDate,_tmpDenyOnDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the whole access log, newest timestamp first, with no LIMIT. The list grows with the
   * table, and every write to AccessLog rebuilds it completely.
   */
  public override fun accessLogs(): Flow<List<AccessLog>> {
    val _sql: String = "SELECT * FROM AccessLog ORDER BY timestamp DESC"
    return createFlow(__db, false, arrayOf("AccessLog")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfDecision: Int = getColumnIndexOrThrow(_stmt, "decision")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfJustification: Int = getColumnIndexOrThrow(_stmt, "justification")
        val _result: MutableList<AccessLog> = mutableListOf()
        while (_stmt.step()) {
          val _item: AccessLog
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpDecision: String
          _tmpDecision = _stmt.getText(_columnIndexOfDecision)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpExpiresAt: Long
          // expiresAt is read as a non-null Long. A NULL stored there would be read by getLong as
          // 0.
          _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          val _tmpJustification: String?
          if (_columnIndexOfJustification == -1 || _stmt.isNull(_columnIndexOfJustification)) {
            _tmpJustification = null
          } else {
            _tmpJustification = _stmt.getText(_columnIndexOfJustification)
          }
          _item =
              AccessLog(_tmpId,_tmpPackageName,_tmpTimestamp,_tmpDecision,_tmpMinutes,_tmpExpiresAt,_tmpJustification)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same query and row mapping as accessLogs(), but once, on a read-only connection. A
   * suspend caller gets one list without collecting a Flow, and later writes do not update that
   * list.
   */
  public override suspend fun accessLogsNow(): List<AccessLog> {
    val _sql: String = "SELECT * FROM AccessLog ORDER BY timestamp DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfDecision: Int = getColumnIndexOrThrow(_stmt, "decision")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfJustification: Int = getColumnIndexOrThrow(_stmt, "justification")
        val _result: MutableList<AccessLog> = mutableListOf()
        while (_stmt.step()) {
          val _item: AccessLog
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpDecision: String
          _tmpDecision = _stmt.getText(_columnIndexOfDecision)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpExpiresAt: Long
          _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          val _tmpJustification: String?
          if (_columnIndexOfJustification == -1 || _stmt.isNull(_columnIndexOfJustification)) {
            _tmpJustification = null
          } else {
            _tmpJustification = _stmt.getText(_columnIndexOfJustification)
          }
          _item =
              AccessLog(_tmpId,_tmpPackageName,_tmpTimestamp,_tmpDecision,_tmpMinutes,_tmpExpiresAt,_tmpJustification)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Latest entries, grants not yet expired at `now`, and grants made since `cutoff`.
  public override fun policyLogs(now: Long, cutoff: Long): Flow<List<AccessLog>> {
    // The three conditions are joined with OR, so a row that meets several still appears only
    // once. The subquery picks the ids of the 256 newest rows by timestamp; if rows tie at the
    // 256th timestamp, SQLite chooses which of them make the cut. 'Granted' is an exact,
    // case-sensitive match. Example with now = 1000 and cutoff = 500: an old row outside the
    // newest 256 is returned if its expiresAt is 1001. An old Granted row with timestamp 500 is
    // returned because the test is >=. A Denied row with timestamp 600 and expiresAt 900 is
    // returned only if it is among the newest 256.
    val _sql: String =
        "SELECT * FROM AccessLog WHERE id IN (SELECT id FROM AccessLog ORDER BY timestamp DESC LIMIT 256) OR expiresAt > ? OR (decision = 'Granted' AND timestamp >= ?) ORDER BY timestamp DESC"
    // now and cutoff are bound once per call and stay fixed for the life of this Flow. Later
    // emissions, set off by writes to AccessLog, still compare against the same now. So a grant
    // whose expiresAt passes in real time stays in the results until policyLogs is called again
    // with a later now.
    return createFlow(__db, false, arrayOf("AccessLog")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // now fills the first placeholder, which belongs to expiresAt > ?, and cutoff fills the
        // second, which belongs to timestamp >= ?. Swapping the bind order would compare expiry
        // times against the cutoff.
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, cutoff)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfDecision: Int = getColumnIndexOrThrow(_stmt, "decision")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfJustification: Int = getColumnIndexOrThrow(_stmt, "justification")
        val _result: MutableList<AccessLog> = mutableListOf()
        while (_stmt.step()) {
          val _item: AccessLog
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpDecision: String
          _tmpDecision = _stmt.getText(_columnIndexOfDecision)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpExpiresAt: Long
          _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          val _tmpJustification: String?
          if (_columnIndexOfJustification == -1 || _stmt.isNull(_columnIndexOfJustification)) {
            _tmpJustification = null
          } else {
            _tmpJustification = _stmt.getText(_columnIndexOfJustification)
          }
          _item =
              AccessLog(_tmpId,_tmpPackageName,_tmpTimestamp,_tmpDecision,_tmpMinutes,_tmpExpiresAt,_tmpJustification)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every PdfBook, unsorted. page is cut down to Int. bookmarks and notes arrive as the
   * stored strings, not parsed in any way.
   */
  public override fun books(): Flow<List<PdfBook>> {
    val _sql: String = "SELECT * FROM PdfBook"
    return createFlow(__db, false, arrayOf("PdfBook")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
        val _columnIndexOfBookmarks: Int = getColumnIndexOrThrow(_stmt, "bookmarks")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
        val _result: MutableList<PdfBook> = mutableListOf()
        while (_stmt.step()) {
          val _item: PdfBook
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpSubject: String
          _tmpSubject = _stmt.getText(_columnIndexOfSubject)
          val _tmpPage: Int
          _tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
          val _tmpBookmarks: String
          _tmpBookmarks = _stmt.getText(_columnIndexOfBookmarks)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpTopicId: String
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
          _item =
              PdfBook(_tmpId,_tmpTitle,_tmpFileName,_tmpSubject,_tmpPage,_tmpBookmarks,_tmpNotes,_tmpTopicId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every highlight of every book in one unsorted list. A caller that wants one book's
   * highlights filters by bookId itself.
   */
  public override fun highlights(): Flow<List<PdfHighlight>> {
    val _sql: String = "SELECT * FROM PdfHighlight"
    return createFlow(__db, false, arrayOf("PdfHighlight")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
        val _columnIndexOfLeft: Int = getColumnIndexOrThrow(_stmt, "left")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfRight: Int = getColumnIndexOrThrow(_stmt, "right")
        val _columnIndexOfBottom: Int = getColumnIndexOrThrow(_stmt, "bottom")
        val _result: MutableList<PdfHighlight> = mutableListOf()
        while (_stmt.step()) {
          val _item: PdfHighlight
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBookId: String
          _tmpBookId = _stmt.getText(_columnIndexOfBookId)
          val _tmpPage: Int
          _tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
          val _tmpLeft: Float
          // Each edge is read as Double and narrowed to Float, which keeps about seven significant
          // digits, so 0.123456789 comes back as about 0.12345679. The same narrowing is applied
          // to top, right and bottom.
          _tmpLeft = _stmt.getDouble(_columnIndexOfLeft).toFloat()
          val _tmpTop: Float
          _tmpTop = _stmt.getDouble(_columnIndexOfTop).toFloat()
          val _tmpRight: Float
          _tmpRight = _stmt.getDouble(_columnIndexOfRight).toFloat()
          val _tmpBottom: Float
          _tmpBottom = _stmt.getDouble(_columnIndexOfBottom).toFloat()
          _item =
              PdfHighlight(_tmpId,_tmpBookId,_tmpPage,_tmpLeft,_tmpTop,_tmpRight,_tmpBottom)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits all readiness snapshots ordered by date, each with its score read as a full Double.
   */
  public override fun snapshots(): Flow<List<ReadinessSnapshot>> {
    val _sql: String = "SELECT * FROM ReadinessSnapshot ORDER BY date"
    return createFlow(__db, false, arrayOf("ReadinessSnapshot")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _result: MutableList<ReadinessSnapshot> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReadinessSnapshot
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpScore: Double
          _tmpScore = _stmt.getDouble(_columnIndexOfScore)
          _item = ReadinessSnapshot(_tmpDate,_tmpScore)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds one question by exact id, returning null when none matches. It maps the same twelve
   * columns as questions() but runs once on a read-only connection instead of producing a Flow.
   */
  public override suspend fun questionNow(id: String): Question? {
    val _sql: String = "SELECT * FROM Question WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
        val _columnIndexOfSecondaryTopicId: Int = getColumnIndexOrThrow(_stmt, "secondaryTopicId")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
        val _columnIndexOfShift: Int = getColumnIndexOrThrow(_stmt, "shift")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfDifficulty: Int = getColumnIndexOrThrow(_stmt, "difficulty")
        val _columnIndexOfDocumentId: Int = getColumnIndexOrThrow(_stmt, "documentId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        // The result is assigned in both branches: a Question when step finds the row, null when
        // it does not.
        val _result: Question?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTopicId: String
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
          val _tmpSecondaryTopicId: String
          _tmpSecondaryTopicId = _stmt.getText(_columnIndexOfSecondaryTopicId)
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_columnIndexOfYear)
          val _tmpSession: String
          _tmpSession = _stmt.getText(_columnIndexOfSession)
          val _tmpShift: String
          _tmpShift = _stmt.getText(_columnIndexOfShift)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpDifficulty: String
          _tmpDifficulty = _stmt.getText(_columnIndexOfDifficulty)
          val _tmpDocumentId: String
          _tmpDocumentId = _stmt.getText(_columnIndexOfDocumentId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          _result =
              Question(_tmpId,_tmpTopicId,_tmpSecondaryTopicId,_tmpSource,_tmpYear,_tmpSession,_tmpShift,_tmpNumber,_tmpDifficulty,_tmpDocumentId,_tmpType,_tmpText)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the revision for one questionId, or null. LIMIT 1 with no ORDER BY means that if
   * several rows share the questionId, SQLite decides which one is returned.
   */
  public override suspend fun revisionNow(questionId: String): Revision? {
    val _sql: String = "SELECT * FROM Revision WHERE questionId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, questionId)
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "questionId")
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
        val _columnIndexOfDue: Int = getColumnIndexOrThrow(_stmt, "due")
        val _columnIndexOfStage: Int = getColumnIndexOrThrow(_stmt, "stage")
        val _columnIndexOfCorrectedMethod: Int = getColumnIndexOrThrow(_stmt, "correctedMethod")
        val _result: Revision?
        if (_stmt.step()) {
          val _tmpQuestionId: String
          _tmpQuestionId = _stmt.getText(_columnIndexOfQuestionId)
          val _tmpTopicId: String
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
          val _tmpDue: String
          _tmpDue = _stmt.getText(_columnIndexOfDue)
          val _tmpStage: Int
          _tmpStage = _stmt.getLong(_columnIndexOfStage).toInt()
          val _tmpCorrectedMethod: String
          _tmpCorrectedMethod = _stmt.getText(_columnIndexOfCorrectedMethod)
          _result = Revision(_tmpQuestionId,_tmpTopicId,_tmpDue,_tmpStage,_tmpCorrectedMethod)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports whether at least one Attempt row has this questionId. EXISTS stops at the first match,
   * so the cost does not grow with the number of attempts for the question.
   */
  public override suspend fun hasAttempt(questionId: String): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM Attempt WHERE questionId = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, questionId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // EXISTS produces one unnamed column holding 1 or 0, so it is read by position 0 instead
          // of by name. 1 becomes true and 0 becomes false.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          // If step returns no row, the answer falls back to false.
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts one topic's progress. progress() emits again, and revisionDue may be written as null.
   */
  public override suspend fun save(progress: TopicProgress): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfTopicProgress.upsert(_connection, progress)
  }

  /**
   * Emits every AppUsage row, unsorted. usedMs and blockedUntil are kept as full Long values,
   * allowanceUsed is a flag, and opens arrives as the stored string.
   */
  public override fun appUsage(): Flow<List<AppUsage>> {
    val _sql: String = "SELECT * FROM AppUsage"
    return createFlow(__db, false, arrayOf("AppUsage")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfUsedMs: Int = getColumnIndexOrThrow(_stmt, "usedMs")
        val _columnIndexOfBlockedUntil: Int = getColumnIndexOrThrow(_stmt, "blockedUntil")
        val _columnIndexOfAllowanceUsed: Int = getColumnIndexOrThrow(_stmt, "allowanceUsed")
        val _columnIndexOfOpens: Int = getColumnIndexOrThrow(_stmt, "opens")
        val _result: MutableList<AppUsage> = mutableListOf()
        while (_stmt.step()) {
          val _item: AppUsage
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpUsedMs: Long
          _tmpUsedMs = _stmt.getLong(_columnIndexOfUsedMs)
          val _tmpBlockedUntil: Long
          _tmpBlockedUntil = _stmt.getLong(_columnIndexOfBlockedUntil)
          val _tmpAllowanceUsed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAllowanceUsed).toInt()
          _tmpAllowanceUsed = _tmp != 0
          val _tmpOpens: String
          _tmpOpens = _stmt.getText(_columnIndexOfOpens)
          _item =
              AppUsage(_tmpPackageName,_tmpDate,_tmpUsedMs,_tmpBlockedUntil,_tmpAllowanceUsed,_tmpOpens)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The query has no LIMIT or ORDER BY, and only the first row that step returns is mapped. If
   * several rows share a packageName, for example with different date values, the one returned is
   * whichever SQLite yields first. With no match the result is null.
   */
  public override suspend fun usageNow(packageName: String): AppUsage? {
    val _sql: String = "SELECT * FROM AppUsage WHERE packageName=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, packageName)
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfUsedMs: Int = getColumnIndexOrThrow(_stmt, "usedMs")
        val _columnIndexOfBlockedUntil: Int = getColumnIndexOrThrow(_stmt, "blockedUntil")
        val _columnIndexOfAllowanceUsed: Int = getColumnIndexOrThrow(_stmt, "allowanceUsed")
        val _columnIndexOfOpens: Int = getColumnIndexOrThrow(_stmt, "opens")
        val _result: AppUsage?
        if (_stmt.step()) {
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpUsedMs: Long
          _tmpUsedMs = _stmt.getLong(_columnIndexOfUsedMs)
          val _tmpBlockedUntil: Long
          _tmpBlockedUntil = _stmt.getLong(_columnIndexOfBlockedUntil)
          val _tmpAllowanceUsed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAllowanceUsed).toInt()
          _tmpAllowanceUsed = _tmp != 0
          val _tmpOpens: String
          _tmpOpens = _stmt.getText(_columnIndexOfOpens)
          _result =
              AppUsage(_tmpPackageName,_tmpDate,_tmpUsedMs,_tmpBlockedUntil,_tmpAllowanceUsed,_tmpOpens)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts one usage row. appUsage() emits again, and the next usageNow call for the same package
   * reads the new values.
   */
  public override suspend fun save(usage: AppUsage): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfAppUsage.upsert(_connection, usage)
  }

  /**
   * Stores or overwrites a WakeAlarm. alarms() emits again with the alarm placed by hour and then
   * minute.
   */
  public override suspend fun save(alarm: WakeAlarm): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfWakeAlarm.upsert(_connection, alarm)
  }

  /**
   * Looks an alarm up by exact id and maps only the first row; with no match the result is null.
   * There is no LIMIT, so any further matching rows are stepped past unread when the statement
   * closes.
   */
  public override suspend fun alarmNow(id: String): WakeAlarm? {
    val _sql: String = "SELECT * FROM WakeAlarm WHERE id=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHour: Int = getColumnIndexOrThrow(_stmt, "hour")
        val _columnIndexOfMinute: Int = getColumnIndexOrThrow(_stmt, "minute")
        val _columnIndexOfDays: Int = getColumnIndexOrThrow(_stmt, "days")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSound: Int = getColumnIndexOrThrow(_stmt, "sound")
        val _result: WakeAlarm?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpHour: Int
          _tmpHour = _stmt.getLong(_columnIndexOfHour).toInt()
          val _tmpMinute: Int
          _tmpMinute = _stmt.getLong(_columnIndexOfMinute).toInt()
          val _tmpDays: String
          _tmpDays = _stmt.getText(_columnIndexOfDays)
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
          _tmpEnabled = _tmp != 0
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSound: String
          _tmpSound = _stmt.getText(_columnIndexOfSound)
          _result =
              WakeAlarm(_tmpId,_tmpHour,_tmpMinute,_tmpDays,_tmpEnabled,_tmpTitle,_tmpSound)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits all alarms ordered by hour and then minute. With integer values, 6:45 comes before 7:05,
   * which comes before 7:15. Disabled alarms are included; enabled is only read, never filtered
   * on.
   */
  public override fun alarms(): Flow<List<WakeAlarm>> {
    val _sql: String = "SELECT * FROM WakeAlarm ORDER BY hour,minute"
    return createFlow(__db, false, arrayOf("WakeAlarm")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHour: Int = getColumnIndexOrThrow(_stmt, "hour")
        val _columnIndexOfMinute: Int = getColumnIndexOrThrow(_stmt, "minute")
        val _columnIndexOfDays: Int = getColumnIndexOrThrow(_stmt, "days")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSound: Int = getColumnIndexOrThrow(_stmt, "sound")
        val _result: MutableList<WakeAlarm> = mutableListOf()
        while (_stmt.step()) {
          val _item: WakeAlarm
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpHour: Int
          _tmpHour = _stmt.getLong(_columnIndexOfHour).toInt()
          val _tmpMinute: Int
          _tmpMinute = _stmt.getLong(_columnIndexOfMinute).toInt()
          val _tmpDays: String
          _tmpDays = _stmt.getText(_columnIndexOfDays)
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
          _tmpEnabled = _tmp != 0
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSound: String
          _tmpSound = _stmt.getText(_columnIndexOfSound)
          _item = WakeAlarm(_tmpId,_tmpHour,_tmpMinute,_tmpDays,_tmpEnabled,_tmpTitle,_tmpSound)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the alarm by primary key. alarms() then emits without it.
   */
  public override suspend fun delete(alarm: WakeAlarm): Unit = performSuspending(__db, false, true)
      { _connection ->
    __deleteAdapterOfWakeAlarm.handle(_connection, alarm)
  }

  /**
   * Emits one DailyProgress row per stored entry, ordered by date. syllabus and targets are read
   * as Double, and studyMinutes as a full Long.
   */
  public override fun dailyProgress(): Flow<List<DailyProgress>> {
    val _sql: String = "SELECT * FROM DailyProgress ORDER BY date"
    return createFlow(__db, false, arrayOf("DailyProgress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfSyllabus: Int = getColumnIndexOrThrow(_stmt, "syllabus")
        val _columnIndexOfTargets: Int = getColumnIndexOrThrow(_stmt, "targets")
        val _columnIndexOfStudyMinutes: Int = getColumnIndexOrThrow(_stmt, "studyMinutes")
        val _result: MutableList<DailyProgress> = mutableListOf()
        while (_stmt.step()) {
          val _item: DailyProgress
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpSyllabus: Double
          _tmpSyllabus = _stmt.getDouble(_columnIndexOfSyllabus)
          val _tmpTargets: Double
          _tmpTargets = _stmt.getDouble(_columnIndexOfTargets)
          val _tmpStudyMinutes: Long
          _tmpStudyMinutes = _stmt.getLong(_columnIndexOfStudyMinutes)
          _item = DailyProgress(_tmpDate,_tmpSyllabus,_tmpTargets,_tmpStudyMinutes)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts a DailyProgress row. If its key already exists, the whole row is overwritten, not
   * added to, so any running totals have to be summed by the caller before saving.
   */
  public override suspend fun save(progress: DailyProgress): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfDailyProgress.upsert(_connection, progress)
  }

  /**
   * Emits every PersonalBlock, each a package name with a blocked flag. A row whose flag is false
   * is still listed.
   */
  public override fun personalBlocks(): Flow<List<PersonalBlock>> {
    val _sql: String = "SELECT * FROM PersonalBlock"
    return createFlow(__db, false, arrayOf("PersonalBlock")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfBlocked: Int = getColumnIndexOrThrow(_stmt, "blocked")
        val _result: MutableList<PersonalBlock> = mutableListOf()
        while (_stmt.step()) {
          val _item: PersonalBlock
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpBlocked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfBlocked).toInt()
          _tmpBlocked = _tmp != 0
          _item = PersonalBlock(_tmpPackageName,_tmpBlocked)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts the flag for one package. Turning a block off means saving the row with blocked set to
   * false, since PersonalBlock has no delete adapter.
   */
  public override suspend fun save(block: PersonalBlock): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfPersonalBlock.upsert(_connection, block)
  }

  /**
   * Lists expenses newest date first. Within one date, a higher rowid comes first, and rowid
   * usually grows with each insert, so later-added entries lead. An expense edited through save
   * keeps its rowid and therefore its place.
   */
  public override fun foodExpenses(): Flow<List<FoodExpense>> {
    val _sql: String = "SELECT * FROM FoodExpense ORDER BY date DESC, rowid DESC"
    return createFlow(__db, false, arrayOf("FoodExpense")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfService: Int = getColumnIndexOrThrow(_stmt, "service")
        val _columnIndexOfAmountPaise: Int = getColumnIndexOrThrow(_stmt, "amountPaise")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _result: MutableList<FoodExpense> = mutableListOf()
        while (_stmt.step()) {
          val _item: FoodExpense
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpService: String
          _tmpService = _stmt.getText(_columnIndexOfService)
          val _tmpAmountPaise: Long
          // amountPaise is read as a whole-number Long, with no fractional part or rounding.
          _tmpAmountPaise = _stmt.getLong(_columnIndexOfAmountPaise)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          _item = FoodExpense(_tmpId,_tmpDate,_tmpService,_tmpAmountPaise,_tmpNote)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists pages in rowid order, which usually matches the order they were first inserted. Saving
   * an existing page updates it in place and keeps its position.
   */
  public override fun homePages(): Flow<List<HomePage>> {
    val _sql: String = "SELECT * FROM HomePage ORDER BY rowid"
    return createFlow(__db, false, arrayOf("HomePage")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfPackages: Int = getColumnIndexOrThrow(_stmt, "packages")
        val _result: MutableList<HomePage> = mutableListOf()
        while (_stmt.step()) {
          val _item: HomePage
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpPackages: String
          _tmpPackages = _stmt.getText(_columnIndexOfPackages)
          _item = HomePage(_tmpId,_tmpTitle,_tmpNote,_tmpPackages)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts a HomePage. packages arrives back from homePages() as the same string that was
   * written, not split or parsed.
   */
  public override suspend fun save(page: HomePage): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfHomePage.upsert(_connection, page)
  }

  /**
   * Adds a new expense or overwrites the one with the same key. A brand-new expense gets a fresh
   * rowid and so leads its date in foodExpenses().
   */
  public override suspend fun save(expense: FoodExpense): Unit = performSuspending(__db, false, true)
      { _connection ->
    __upsertAdapterOfFoodExpense.upsert(_connection, expense)
  }

  /**
   * Deletes the expense by primary key. foodExpenses() emits again without it.
   */
  public override suspend fun delete(expense: FoodExpense): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfFoodExpense.handle(_connection, expense)
  }

  /**
   * Deletes the page by primary key. If it is saved again afterwards, it gets a new rowid and
   * usually moves to the end of homePages().
   */
  public override suspend fun delete(page: HomePage): Unit = performSuspending(__db, false, true) {
      _connection ->
    __deleteAdapterOfHomePage.handle(_connection, page)
  }

  public override fun todos(): Flow<List<Todo>> {
    val _sql: String = "SELECT * FROM Todo ORDER BY date,title"
    return createFlow(__db, false, arrayOf("Todo")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDone: Int = getColumnIndexOrThrow(_stmt, "done")
        val _result: MutableList<Todo> = mutableListOf()
        while (_stmt.step()) {
          val _item: Todo
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpDone: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDone).toInt()
          _tmpDone = _tmp != 0
          _item = Todo(_tmpId,_tmpTitle,_tmpDate,_tmpDone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun save(todo: Todo): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfTodo.upsert(_connection, todo)
  }

  public override suspend fun delete(todo: Todo): Unit = performSuspending(__db, false, true) {
      _connection ->
    __deleteAdapterOfTodo.handle(_connection, todo)
  }

  /**
   * Deletes a Target by primary key. This method sends no statement to any other table, even one
   * that might refer to the target's id.
   */
  public override suspend fun delete(target: Target): Unit = performSuspending(__db, false, true) {
      _connection ->
    __deleteAdapterOfTarget.handle(_connection, target)
  }

  /**
   * Emits every SessionDetail, unsorted. goalQuestions, breakMinutes and bootCount are cut down to
   * Int.
   */
  public override fun sessionDetails(): Flow<List<SessionDetail>> {
    val _sql: String = "SELECT * FROM SessionDetail"
    return createFlow(__db, false, arrayOf("SessionDetail")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfWorkType: Int = getColumnIndexOrThrow(_stmt, "workType")
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
        val _columnIndexOfGoalQuestions: Int = getColumnIndexOrThrow(_stmt, "goalQuestions")
        val _columnIndexOfBreakMinutes: Int = getColumnIndexOrThrow(_stmt, "breakMinutes")
        val _columnIndexOfReflection: Int = getColumnIndexOrThrow(_stmt, "reflection")
        val _columnIndexOfBootCount: Int = getColumnIndexOrThrow(_stmt, "bootCount")
        val _result: MutableList<SessionDetail> = mutableListOf()
        while (_stmt.step()) {
          val _item: SessionDetail
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpWorkType: String
          _tmpWorkType = _stmt.getText(_columnIndexOfWorkType)
          val _tmpTopicId: String
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
          val _tmpGoalQuestions: Int
          _tmpGoalQuestions = _stmt.getLong(_columnIndexOfGoalQuestions).toInt()
          val _tmpBreakMinutes: Int
          _tmpBreakMinutes = _stmt.getLong(_columnIndexOfBreakMinutes).toInt()
          val _tmpReflection: String
          _tmpReflection = _stmt.getText(_columnIndexOfReflection)
          val _tmpBootCount: Int
          _tmpBootCount = _stmt.getLong(_columnIndexOfBootCount).toInt()
          _item =
              SessionDetail(_tmpSessionId,_tmpWorkType,_tmpTopicId,_tmpGoalQuestions,_tmpBreakMinutes,_tmpReflection,_tmpBootCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds the detail row for one session by exact sessionId, returning null when there is none.
   */
  public override suspend fun detailNow(sessionId: String): SessionDetail? {
    val _sql: String = "SELECT * FROM SessionDetail WHERE sessionId=? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sessionId)
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfWorkType: Int = getColumnIndexOrThrow(_stmt, "workType")
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
        val _columnIndexOfGoalQuestions: Int = getColumnIndexOrThrow(_stmt, "goalQuestions")
        val _columnIndexOfBreakMinutes: Int = getColumnIndexOrThrow(_stmt, "breakMinutes")
        val _columnIndexOfReflection: Int = getColumnIndexOrThrow(_stmt, "reflection")
        val _columnIndexOfBootCount: Int = getColumnIndexOrThrow(_stmt, "bootCount")
        val _result: SessionDetail?
        if (_stmt.step()) {
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpWorkType: String
          _tmpWorkType = _stmt.getText(_columnIndexOfWorkType)
          val _tmpTopicId: String
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
          val _tmpGoalQuestions: Int
          _tmpGoalQuestions = _stmt.getLong(_columnIndexOfGoalQuestions).toInt()
          val _tmpBreakMinutes: Int
          _tmpBreakMinutes = _stmt.getLong(_columnIndexOfBreakMinutes).toInt()
          val _tmpReflection: String
          _tmpReflection = _stmt.getText(_columnIndexOfReflection)
          val _tmpBootCount: Int
          _tmpBootCount = _stmt.getLong(_columnIndexOfBootCount).toInt()
          _result =
              SessionDetail(_tmpSessionId,_tmpWorkType,_tmpTopicId,_tmpGoalQuestions,_tmpBreakMinutes,_tmpReflection,_tmpBootCount)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts the detail for a session. detailNow and sessionDetails() see the new values once this
   * commits.
   */
  public override suspend fun save(detail: SessionDetail): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfSessionDetail.upsert(_connection, detail)
  }

  /**
   * Deletes the detail row by primary key.
   */
  public override suspend fun delete(detail: SessionDetail): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfSessionDetail.handle(_connection, detail)
  }

  /**
   * Emits all taps with the newest timestamp first. Taps with equal timestamps are ordered by
   * ordinal, highest first. So taps with ordinals 4 and 5 at the same timestamp come out as 5 then
   * 4.
   */
  public override fun questionTaps(): Flow<List<QuestionTap>> {
    val _sql: String = "SELECT * FROM QuestionTap ORDER BY timestamp DESC,ordinal DESC"
    return createFlow(__db, false, arrayOf("QuestionTap")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfBlockId: Int = getColumnIndexOrThrow(_stmt, "blockId")
        val _columnIndexOfOrdinal: Int = getColumnIndexOrThrow(_stmt, "ordinal")
        val _columnIndexOfElapsedMs: Int = getColumnIndexOrThrow(_stmt, "elapsedMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<QuestionTap> = mutableListOf()
        while (_stmt.step()) {
          val _item: QuestionTap
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpBlockId: String
          _tmpBlockId = _stmt.getText(_columnIndexOfBlockId)
          val _tmpOrdinal: Int
          _tmpOrdinal = _stmt.getLong(_columnIndexOfOrdinal).toInt()
          val _tmpElapsedMs: Long
          _tmpElapsedMs = _stmt.getLong(_columnIndexOfElapsedMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _item =
              QuestionTap(_tmpId,_tmpSessionId,_tmpBlockId,_tmpOrdinal,_tmpElapsedMs,_tmpDurationMs,_tmpTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the tap with the highest ordinal for this block, whatever its timestamp, or null if
   * the block has none. For ordinals 1, 2 and 3 it returns 3. If two taps share the top ordinal,
   * SQLite picks which one is returned.
   */
  public override suspend fun lastTap(blockId: String): QuestionTap? {
    val _sql: String = "SELECT * FROM QuestionTap WHERE blockId=? ORDER BY ordinal DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, blockId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfBlockId: Int = getColumnIndexOrThrow(_stmt, "blockId")
        val _columnIndexOfOrdinal: Int = getColumnIndexOrThrow(_stmt, "ordinal")
        val _columnIndexOfElapsedMs: Int = getColumnIndexOrThrow(_stmt, "elapsedMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: QuestionTap?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpBlockId: String
          _tmpBlockId = _stmt.getText(_columnIndexOfBlockId)
          val _tmpOrdinal: Int
          _tmpOrdinal = _stmt.getLong(_columnIndexOfOrdinal).toInt()
          val _tmpElapsedMs: Long
          _tmpElapsedMs = _stmt.getLong(_columnIndexOfElapsedMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _result =
              QuestionTap(_tmpId,_tmpSessionId,_tmpBlockId,_tmpOrdinal,_tmpElapsedMs,_tmpDurationMs,_tmpTimestamp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts a tap. lastTap for its block reflects it as soon as the transaction commits.
   */
  public override suspend fun save(tap: QuestionTap): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfQuestionTap.upsert(_connection, tap)
  }

  /**
   * Deletes one tap by primary key. After that, lastTap returns the tap with the next-highest
   * ordinal, if the block has one.
   */
  public override suspend fun delete(tap: QuestionTap): Unit = performSuspending(__db, false, true) {
      _connection ->
    __deleteAdapterOfQuestionTap.handle(_connection, tap)
  }

  /**
   * Emits all question blocks, the most recently started first. Finished and open blocks come back
   * in one list, told apart by whether endedAt is null.
   */
  public override fun questionBlocks(): Flow<List<QuestionBlock>> {
    val _sql: String = "SELECT * FROM QuestionBlock ORDER BY startedAt DESC"
    return createFlow(__db, false, arrayOf("QuestionBlock")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDifficulty: Int = getColumnIndexOrThrow(_stmt, "difficulty")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfAnchor: Int = getColumnIndexOrThrow(_stmt, "anchor")
        val _columnIndexOfParentElapsedAtStart: Int = getColumnIndexOrThrow(_stmt,
            "parentElapsedAtStart")
        val _columnIndexOfAccumulatedMs: Int = getColumnIndexOrThrow(_stmt, "accumulatedMs")
        val _columnIndexOfRunning: Int = getColumnIndexOrThrow(_stmt, "running")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _result: MutableList<QuestionBlock> = mutableListOf()
        while (_stmt.step()) {
          val _item: QuestionBlock
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpTopicId: String
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpDifficulty: String
          _tmpDifficulty = _stmt.getText(_columnIndexOfDifficulty)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpAnchor: Long
          _tmpAnchor = _stmt.getLong(_columnIndexOfAnchor)
          val _tmpParentElapsedAtStart: Long
          // parentElapsedAtStart is read as a full Long like the other time fields. Nothing here
          // relates it to the parent session's values.
          _tmpParentElapsedAtStart = _stmt.getLong(_columnIndexOfParentElapsedAtStart)
          val _tmpAccumulatedMs: Long
          _tmpAccumulatedMs = _stmt.getLong(_columnIndexOfAccumulatedMs)
          val _tmpRunning: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRunning).toInt()
          _tmpRunning = _tmp != 0
          val _tmpEndedAt: Long?
          if (_columnIndexOfEndedAt == -1 || _stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt)
          }
          _item =
              QuestionBlock(_tmpId,_tmpSessionId,_tmpTitle,_tmpTopicId,_tmpSource,_tmpDifficulty,_tmpStartedAt,_tmpAnchor,_tmpParentElapsedAtStart,_tmpAccumulatedMs,_tmpRunning,_tmpEndedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first block of this session whose endedAt is null, or null if there is none. There
   * is no ORDER BY, so if a session has several open blocks, SQLite decides which one is returned.
   */
  public override suspend fun blockNow(sessionId: String): QuestionBlock? {
    val _sql: String = "SELECT * FROM QuestionBlock WHERE sessionId=? AND endedAt IS NULL LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sessionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDifficulty: Int = getColumnIndexOrThrow(_stmt, "difficulty")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfAnchor: Int = getColumnIndexOrThrow(_stmt, "anchor")
        val _columnIndexOfParentElapsedAtStart: Int = getColumnIndexOrThrow(_stmt,
            "parentElapsedAtStart")
        val _columnIndexOfAccumulatedMs: Int = getColumnIndexOrThrow(_stmt, "accumulatedMs")
        val _columnIndexOfRunning: Int = getColumnIndexOrThrow(_stmt, "running")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _result: QuestionBlock?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpTopicId: String
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpDifficulty: String
          _tmpDifficulty = _stmt.getText(_columnIndexOfDifficulty)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpAnchor: Long
          _tmpAnchor = _stmt.getLong(_columnIndexOfAnchor)
          val _tmpParentElapsedAtStart: Long
          _tmpParentElapsedAtStart = _stmt.getLong(_columnIndexOfParentElapsedAtStart)
          val _tmpAccumulatedMs: Long
          _tmpAccumulatedMs = _stmt.getLong(_columnIndexOfAccumulatedMs)
          val _tmpRunning: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRunning).toInt()
          _tmpRunning = _tmp != 0
          val _tmpEndedAt: Long?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt)
          }
          _result =
              QuestionBlock(_tmpId,_tmpSessionId,_tmpTitle,_tmpTopicId,_tmpSource,_tmpDifficulty,_tmpStartedAt,_tmpAnchor,_tmpParentElapsedAtStart,_tmpAccumulatedMs,_tmpRunning,_tmpEndedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts a block. A block saved with endedAt set stops matching blockNow.
   */
  public override suspend fun save(block: QuestionBlock): Unit = performSuspending(__db, false, true)
      { _connection ->
    __upsertAdapterOfQuestionBlock.upsert(_connection, block)
  }

  /**
   * Deletes the block by primary key. This method sends no statement to QuestionTap, so taps that
   * hold the block's id as blockId remain.
   */
  public override suspend fun delete(block: QuestionBlock): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfQuestionBlock.handle(_connection, block)
  }

  public companion object {
    /**
     * Returns an empty list, because every column in this class is read directly with getText,
     * getLong or getDouble and no query here needs a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
