/*
 * Renders three Compose views backed by the view model's state flows: a study summary card, a
 * profile form and a to-do list. The card and the form share stored preferences read by string
 * keys such as studentName, examName, examDate and dailyGoal. The card and the streak count only
 * finished non-break sessions. The form checks every field before it enables Save, then calls
 * saveProfile. The saving flag clears in the completion callback or when model.error turns
 * non-null. The task list shows today's tasks plus unfinished earlier ones, and adds, toggles and
 * deletes them through saveTodo and deleteTodo.
 */
package dev.lockin.os.ui

import android.app.DatePickerDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.stringPreferencesKey

import dev.lockin.os.LockinViewModel
import dev.lockin.os.saveProfile
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.Todo
import dev.lockin.os.domain.StudyMetrics

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

@Composable fun PersonalStudyCard(model: LockinViewModel) {
    // Uses the system time zone and only startedAt, so a session that runs past midnight counts
    // for the day it began.
    fun day(session: FocusSession): LocalDate = Instant.ofEpochMilli(session.startedAt).atZone(ZoneId.systemDefault()).toLocalDate()
    val prefs by model.preferences.collectAsState(); val sessions by model.sessions.collectAsState(); val today = LocalDate.now()
    // Drops sessions with no endedAt and those in "Break" mode. Despite its name, minutes holds
    // summed milliseconds and is divided by 60,000 when shown.
    val active = sessions.filter { it.endedAt != null && it.mode != "Break" }; val todaySessions = active.filter { day(it) == today }; val minutes = todaySessions.sumOf { it.accumulatedMs }
    // A missing or non-numeric value falls back to 120. An out-of-range value is clamped, so "5"
    // becomes 10 and "900" becomes 720.
    val goal = prefs[stringPreferencesKey("dailyGoal")]?.toIntOrNull()?.coerceIn(10, 720) ?: 120
    // A missing date parses an empty string, which throws, so daysToExam is null. An exam three
    // days ahead gives 3, and a past date gives a negative count.
    val daysToExam = runCatching { ChronoUnit.DAYS.between(today, LocalDate.parse(prefs[stringPreferencesKey("examDate")] ?: "")) }.getOrNull(); val name = prefs[stringPreferencesKey("studentName")].orEmpty()
    Panel {
        Text(if (name.isBlank()) "Your study plan" else "$name, make today count.", style = MaterialTheme.typography.titleLarge)
        // Positive counts show days to go, zero shows exam day, negative asks for a new date, and
        // null points to Profile.
        val exam = prefs[stringPreferencesKey("examName")] ?: "Your exam"; Text("$exam · ${daysToExam?.let { if (it > 0) "$it days to go" else if (it == 0L) "Exam day" else "Update your exam date" } ?: "Set your exam date in Profile"}", color = amber)
        // Integer division truncates to whole minutes. With 5,400,000 ms against a 120-minute goal
        // the bar reads 0.75, and it stays at 1 once the goal is passed.
        Text("${minutes / 60_000} / $goal min completed · daily goal"); LinearProgressIndicator(progress = { (minutes.toFloat() / (goal * 60_000)).coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
        // A day qualifies only if at least one session on it reached one minute. The set merges
        // repeated days before the streak is computed.
        val qualifying = active.filter { it.accumulatedMs >= 60_000 }.map(::day).toSet(); Text("${StudyMetrics.streak(qualifying, today)} day study streak · breaks excluded", fontSize = 12.sp)
    }
}

@Composable fun ProfileScreen(model: LockinViewModel, onSaved: () -> Unit, welcome: Boolean = false) {
    val prefs by model.preferences.collectAsState(); val context = LocalContext.current
    // remember has no key, so these fields take the stored values once and don't follow later
    // preference changes.
    var name by remember { mutableStateOf(prefs[stringPreferencesKey("studentName")].orEmpty()) }; var exam by remember { mutableStateOf(prefs[stringPreferencesKey("examName")] ?: "JEE Main 2027") }
    var date by remember { mutableStateOf(prefs[stringPreferencesKey("examDate")].orEmpty()) }; var goal by remember { mutableStateOf(prefs[stringPreferencesKey("dailyGoal")] ?: "120") }
    var work by remember { mutableStateOf(prefs[stringPreferencesKey("focusMinutes")] ?: "25") }; var rest by remember { mutableStateOf(prefs[stringPreferencesKey("breakMinutes")] ?: "5") }
    var saving by remember { mutableStateOf(false) }; val saveError by model.error.collectAsState()
    // Runs again whenever saveError changes. A non-null error re-enables the Save button.
    LaunchedEffect(saveError) { if (saveError != null) saving = false }
    // Any unparseable text counts as invalid because LocalDate.parse throws. Today's date is
    // accepted, and earlier dates are not.
    val dateValid = runCatching { LocalDate.parse(date) >= LocalDate.now() }.getOrDefault(false); val goalValid = goal.toIntOrNull()?.let { it in 10..720 } ?: false
    val workValid = work.toIntOrNull()?.let { it in 1..180 } ?: false; val restValid = rest.toIntOrNull()?.let { it in 1..60 } ?: false
    val canSave = name.isNotBlank() && exam.isNotBlank() && dateValid && goalValid && workValid && restValid
    Page(if (welcome) "Welcome to LOCKIN" else "Your study profile", "Make your home screen work toward your exam.") {
        Panel { Eyebrow("ABOUT YOU"); OutlinedTextField(name, { name = it.take(40) }, label = { Text("Your first name or preferred name") }, modifier = Modifier.fillMaxWidth(), singleLine = true); OutlinedTextField(exam, { exam = it.take(80) }, label = { Text("Exam or goal") }, modifier = Modifier.fillMaxWidth(), singleLine = true)
            // The ten-character cap fits yyyy-mm-dd. The picker uses zero-based months, hence m +
            // 1 and monthValue - 1, and opens six months ahead when the field doesn't parse.
            OutlinedTextField(date, { date = it.take(10) }, label = { Text("Exam date yyyy-mm-dd") }, modifier = Modifier.fillMaxWidth(), singleLine = true); TextButton(onClick = {
                val current = runCatching { LocalDate.parse(date) }.getOrNull() ?: LocalDate.now().plusMonths(6); DatePickerDialog(context, { _, y, m, d -> date = LocalDate.of(y, m + 1, d).toString() }, current.year, current.monthValue - 1, current.dayOfMonth).show()
            }) { Text("Pick exam date") }; Text("Use your planned date if the official date is not announced yet. You can change it later.", fontSize = 12.sp)
        }
        // Only digits are kept, and at most three of them, so the later toInt calls can't
        // overflow.
        Panel { Eyebrow("YOUR STUDY RHYTHM"); OutlinedTextField(goal, { goal = it.filter(Char::isDigit).take(3) }, label = { Text("Daily study goal (minutes, 10–720)") }, modifier = Modifier.fillMaxWidth(), singleLine = true)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) { OutlinedTextField(work, { work = it.filter(Char::isDigit).take(3) }, label = { Text("Focus minutes") }, modifier = Modifier.weight(1f), singleLine = true); OutlinedTextField(rest, { rest = it.filter(Char::isDigit).take(2) }, label = { Text("Break minutes") }, modifier = Modifier.weight(1f), singleLine = true) }
            Text("Theory and Questions are chosen when you start each session. Your information stays on this device.", fontSize = 12.sp)
        }
        // toInt is reached only when canSave holds, so every field parses. The error is nulled
        // first, so a repeated identical error still counts as a change for the effect above.
        if (saveError != null) Text(saveError!!, color = alert); Button(onClick = { saving = true; model.error.value = null; model.saveProfile(name, exam, date, goal.toInt(), work.toInt(), rest.toInt()) { saving = false; onSaved() } }, enabled = canSave && !saving, modifier = Modifier.fillMaxWidth()) { Text(if (saving) "Saving…" else if (welcome) "Create my study space" else "Save profile") }
        if (!canSave) Text("Enter your name, a date today or later, and valid study/break durations.", color = amber, fontSize = 12.sp)
    }
}

@Composable fun TodayTasks(model: LockinViewModel, preview: Boolean = false, onViewAll: (() -> Unit)? = null) {
    val tour = LocalTour.current
    // Dates are ISO strings, so string comparison orders them by day. The list below puts open
    // tasks before done ones, then sorts by older date, then by title.
    val todos by model.todos.collectAsState(); var title by remember { mutableStateOf("") }; val today = LocalDate.now().toString()
    // Today's tasks plus unfinished tasks carried over from earlier days
    val visible = todos.filter { it.date == today || (!it.done && it.date < today) }.sortedWith(compareBy({ it.done }, { it.date }, { it.title }))
    Panel { Eyebrow("TODAY’S TO-DO"); Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each add gets a fresh id and today's date and stores the trimmed title. It also records
        // "task_added" when a tour is active.
        OutlinedTextField(title, { title = it.take(160) }, label = { Text("Add a small task") }, modifier = Modifier.weight(1f), singleLine = true); TextButton(onClick = { model.saveTodo(Todo(LockinViewModel.id(), title.trim(), today)); title = ""; tour?.record("task_added") }, enabled = title.isNotBlank()) { Text("Add") }
    }
        if (visible.isEmpty()) Text("Choose one small action to get started.", fontSize = 12.sp)
        // Preview mode shows at most five tasks, the first five in sort order.
        val displayed = if (preview) visible.take(5) else visible
        displayed.forEach { todo -> Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Toggling saves a copy with the new done state. Tasks dated before today are labelled
            // as carried forward.
            Checkbox(todo.done, { model.saveTodo(todo.copy(done = it)) }, modifier = Modifier.semantics { contentDescription = "Complete task ${todo.title}" }); Column(Modifier.weight(1f)) { Text(todo.title); if (todo.date < today) Text("Carried forward · ${todo.date}", color = amber, fontSize = 11.sp) }
            if (!preview) TextButton(onClick = { model.deleteTodo(todo) }) { Text("Delete") }
        } }
        // The link appears only when the preview hid tasks and a handler was passed.
        if (preview && visible.size > 5 && onViewAll != null) TextButton(onClick = onViewAll) { Text("View all ${visible.size} tasks") }
        // The counts cover every visible task, including ones the preview hides.
        Text("${visible.count { it.done }} / ${visible.size} completed", fontSize = 12.sp)
    }
}
