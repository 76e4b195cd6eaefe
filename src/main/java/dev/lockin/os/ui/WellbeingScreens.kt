/*
 * Compose screens for a rest break between study rounds, emergency access and a weekly study
 * review. Each screen collects the view model's StateFlows as Compose state and sends user actions
 * back through view model calls such as setPreference, toggleFocus and finishFocus. Per-session
 * break checklist ticks and per-week review notes are stored as string preferences under keys
 * built from the session id or the week's start date.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.stringPreferencesKey
import dev.lockin.os.EmergencyAccess
import dev.lockin.os.LockinApp
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.FocusSession
import dev.lockin.os.domain.WeeklyReviewRules
import dev.lockin.os.domain.EnginesKt.secondsLabel
import kotlinx.coroutines.delay
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun BreakRoundCard(model: LockinViewModel, session: FocusSession, onDone: () -> Unit = {}) {
    val preferences by model.preferences.collectAsState()
    var tick by remember { mutableLongStateOf(0L) }
    // The effect restarts whenever the session or its running flag changes. While running, it
    // bumps tick once a second, and that is the only thing that makes the countdown refresh.
    LaunchedEffect(session.id, session.running) { while (session.running) { tick++; delay(1000) } }
    // Keying on tick makes model.elapsed re-run on each one-second tick instead of being cached
    // for the whole session.
    val elapsed = remember(tick, session) { model.elapsed(session) }
    // This is the remaining time in milliseconds and can go negative once the break overruns. For
    // example, 5 planned minutes with 120000 ms elapsed leaves 180000.
    val left = session.plannedMinutes * 60_000L - elapsed
    Panel {
        Text(if (left <= 0) "Break complete" else "Rest round", style = MaterialTheme.typography.titleLarge)
        // The value is clamped at zero so an overrun shows 0 rather than a negative count, then
        // converted to whole seconds.
        Text(secondsLabel((left.coerceAtLeast(0)) / 1_000), style = MaterialTheme.typography.headlineLarge)
        LinearProgressIndicator({ (elapsed.toFloat() / (session.plannedMinutes * 60_000L)).coerceIn(0f, 1f) }, Modifier.fillMaxWidth())
        listOf("Water", "Stretch or short walk", "Rest your eyes").forEachIndexed { index, label ->
            val key = "break_${session.id}_$index"
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A box is checked only when the stored value is exactly "done". Unchecking writes
                // an empty string rather than removing the key.
                Checkbox(checked = preferences[stringPreferencesKey(key)] == "done", onCheckedChange = {
                    model.setPreference(key, if (it) "done" else "")
                })
                Text(label)
            }
        }
        // Pause and resume are offered only while break time remains.
        if (left > 0) TextButton({ model.toggleFocus(session) }) { Text(if (session.running) "Pause break" else "Resume break") }
        // finishFocus runs before onDone, so the break is closed before the caller moves on.
        Button(onClick = { model.finishFocus(session, false); onDone() }, modifier = Modifier.fillMaxWidth()) { Text("Start next study round") }
    }
}

@Composable
fun EmergencyAccessPanel(app: LockinApp) {
    val context = LocalContext.current
    Panel {
        Text("Emergency access", style = MaterialTheme.typography.titleMedium)
        Text("Phone, payments and system settings stay accessible. Other apps follow your chosen app limits.")
        Button({ EmergencyAccess.openDialer(context) }) { Text("Open dialer") }
    }
}

@Composable
fun EmergencyScreen(model: LockinViewModel) {
    Page("Emergency access", "Short access to calls, messages, email, travel and payments.") { EmergencyAccessPanel(model.app) }
}

@Composable
fun WeeklyReviewScreen(model: LockinViewModel) {
    val sessions by model.sessions.collectAsState()
    val targets by model.targets.collectAsState()
    val questionTaps by model.questionTaps.collectAsState()
    val attempts by model.attempts.collectAsState()
    val progress by model.progress.collectAsState()
    val preferences by model.preferences.collectAsState()
    // Zero is the current week and negative values are earlier weeks. rememberSaveable keeps the
    // value across configuration changes.
    var weekOffset by rememberSaveable { mutableIntStateOf(0) }
    val today = LocalDate.now()
    // This finds the Monday of the current week, where dayOfWeek runs from Monday=1 to Sunday=7.
    // On a Thursday (4) it subtracts 3 days, then shifts by weekOffset weeks.
    val week = today.minusDays((today.dayOfWeek.value - 1).toLong()).plusWeeks(weekOffset.toLong())
    val zone = ZoneId.systemDefault()
    // The summary is recomputed only when the week or one of the collected lists changes.
    val summary = remember(week, sessions, targets, questionTaps, attempts) { WeeklyReviewRules.review(week, sessions, targets, questionTaps, attempts, zone) }
    // The preceding week is reviewed the same way, only to compute the minute difference below.
    val previous = remember(week, sessions, targets, questionTaps, attempts) { WeeklyReviewRules.review(week.minusWeeks(1), sessions, targets, questionTaps, attempts, zone) }
    val noteKey = "weeklyReview_$week"
    val savedNote = preferences[stringPreferencesKey(noteKey)]
    // The draft note is re-initialised from storage whenever the week or the stored note changes.
    var note by remember(noteKey, savedNote) { mutableStateOf(savedNote.orEmpty()) }
    Page("Weekly review", "Saved study, targets and question practice · Monday to Sunday.") {
        Panel {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                TextButton({ weekOffset -= 1 }) { Text("← Previous week") }
                // This button is disabled at the current week, so future weeks cannot be selected.
                TextButton({ weekOffset += 1 }, enabled = weekOffset < 0) { Text("Next week →") }
            }
            Text("${week.format(DateTimeFormatter.ofPattern("dd MMM"))} – ${week.plusDays(6).format(DateTimeFormatter.ofPattern("dd MMM yyyy"))}")
            Text("${summary.studyMs / 60_000} min saved study", style = MaterialTheme.typography.headlineSmall)
            Text("${summary.plannedMinutes} min planned in targets · ${summary.days.count { it.studyMs > 0 }} study days")
            // The study times are subtracted first, then converted to whole minutes by integer
            // division. For example, 90 minutes against 60 gives +30.
            val delta = (summary.studyMs - previous.studyMs) / 60_000
            Text("${if (delta >= 0) "+" else ""}$delta min compared with the previous week${if (weekOffset == 0) " (current week is still in progress)" else ""}")
            // A null completionPercent means the week had no targets.
            Text(summary.completionPercent?.let { "${it.toInt()}% targets complete (${summary.done}/${summary.targets})" } ?: "No targets planned for this week")
            Text("${summary.questionsTimed} self-reported questions timed · ${summary.attempts} graded attempts")
            // The percentage uses integer arithmetic, so 7 correct of 9 gives 700/9 = 77.
            if (summary.attempts > 0) Text("${summary.correct * 100 / summary.attempts}% correct in graded attempts")
        }
        Panel {
            Text("Daily saved study", style = MaterialTheme.typography.titleMedium)
            LabelledChart(summary.days.map { it.date }, listOf(ChartSeries("Saved study (min)", mint, summary.days.map { it.studyMs / 60_000.0 })), "Study minutes", integerY = true)
        }
        Panel {
            Text("Next week's focus", style = MaterialTheme.typography.titleMedium)
            // A target is kept if it is not done and its date falls from Monday to Sunday
            // inclusive. Dates that fail to parse are treated as outside the week.
            val undone = targets.filter { !it.done && runCatching { val end = week.plusDays(6); LocalDate.parse(it.date) in week..end }.getOrDefault(false) }
            if (undone.isEmpty()) Text("No unfinished targets from this week.") else undone.take(5).forEach { Text("• ${it.title}") }
            // Up to three progress entries in the listed statuses are offered for revisiting.
            progress.filter { it.status in setOf("Learning", "Understood", "Revising") }.take(3).forEach { Text("Revisit: ${model.topicOrUnitLabel(it.topicId)}") }
            // Input is cut to 2000 characters on every edit.
            OutlinedTextField(note, { note = it.take(2_000) }, Modifier.fillMaxWidth(), label = { Text("Review note") })
            // The note is written to preferences only when this button is tapped.
            TextButton({ model.setPreference(noteKey, note) }) { Text("Save note") }
            Text("Totals use completed, saved rounds, assigned to their start date. Breaks and active rounds are excluded. Timed questions do not measure accuracy.", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Formats an amount in paise as rupees with two decimals. Locale.ROOT forces a dot as the
 * separator, so 12345 becomes ₹123.45.
 */
private fun rupees(paise: Long) = "₹" + "%.2f".format(Locale.ROOT, paise / 100.0)
