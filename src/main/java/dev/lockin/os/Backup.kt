/*
 * Defines Backup, a single immutable value that gathers the app's stored records, a profile map
 * and a focus plan together with a format number.
 */
package dev.lockin.os

import dev.lockin.os.data.AccessLog
import dev.lockin.os.data.AppPolicy
import dev.lockin.os.data.Attempt
import dev.lockin.os.data.DailyProgress
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.HomePage
import dev.lockin.os.data.PdfBook
import dev.lockin.os.data.PdfHighlight
import dev.lockin.os.data.PersonalBlock
import dev.lockin.os.data.Question
import dev.lockin.os.data.QuestionBlock
import dev.lockin.os.data.QuestionTap
import dev.lockin.os.data.ReadinessSnapshot
import dev.lockin.os.data.Revision
import dev.lockin.os.data.ScheduleWindow
import dev.lockin.os.data.SessionDetail
import dev.lockin.os.data.Target
import dev.lockin.os.data.Todo
import dev.lockin.os.data.TopicProgress
import dev.lockin.os.data.WakeAlarm
import dev.lockin.os.domain.FocusPlanBackup

data class Backup(
    val format: Int = 4,
    val syllabusVersion: String,
    val progress: List<TopicProgress>,
    val targets: List<Target>,
    val questions: List<Question>,
    val attempts: List<Attempt>,
    val revisions: List<Revision>,
    val sessions: List<FocusSession>,
    val policies: List<AppPolicy>,
    val windows: List<ScheduleWindow>,
    val logs: List<AccessLog>,
    val books: List<PdfBook>,
    val highlights: List<PdfHighlight>,
    val snapshots: List<ReadinessSnapshot>,
    val todos: List<Todo>? = null,
    val sessionDetails: List<SessionDetail>? = null,
    val blocks: List<QuestionBlock>? = null,
    val taps: List<QuestionTap>? = null,
    val profile: Map<String, String>? = null,
    val homePages: List<HomePage>? = null,
    val dailyProgress: List<DailyProgress>? = null,
    val personalBlocks: List<PersonalBlock>? = null,
    val alarms: List<WakeAlarm>? = null,
    val focus: FocusPlanBackup? = null
)
