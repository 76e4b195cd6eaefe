/*
 * Draws the Syllabus screen: tab chips over chapter browsing and adding, today's to-dos and
 * targets, and the question bank, plus a topic detail view that replaces the tabs while a topic is
 * open. StudyAndSyllabusScreen collects progress, questions and revisions once and hands filtered
 * slices down. Child composables report choices back through callbacks that set openTopic or tab.
 * Edits live in local state and are written only when a button passes copied values to model.work,
 * model.saveTarget or the imported helpers, so typing alone stores nothing. Text fields cap their
 * length with take(n), and number fields keep digits only.
 */
package dev.lockin.os.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.lockin.os.LockinViewModel
import dev.lockin.os.addChapterUnit
import dev.lockin.os.addSubjectItem
import dev.lockin.os.addTodayTaskItem
import dev.lockin.os.data.Question
import dev.lockin.os.data.Revision
import dev.lockin.os.data.Target
import dev.lockin.os.data.Topic
import dev.lockin.os.data.TopicProgress
import dev.lockin.os.domain.AttemptResult
import dev.lockin.os.domain.EnginesKt.prettyStatus
import dev.lockin.os.domain.LearningStatus
import dev.lockin.os.domain.PersonalRules
import dev.lockin.os.logQuestionBody
import dev.lockin.os.saveChapterProgress
import java.time.LocalDate
import kotlin.math.roundToInt

/** The Syllabus destination: chapters and topic progress, today's to-dos and targets, and the question bank. */
@Composable
fun StudyAndSyllabusScreen(model: LockinViewModel) {
    // The tab and the open topic survive configuration changes through rememberSaveable. The tab
    // string must match a chip label used in the when below; any other value falls through to the
    // question bank.
    var tab by rememberSaveable { mutableStateOf("Chapters") }
    // Holds a topic id rather than a Topic so it can be saved; null means the tabs are shown.
    var openTopic by rememberSaveable { mutableStateOf<String?>(null) }
    val progress by model.progress.collectAsState()
    // Kept as a State rather than a delegate so QuestionBank can read .value itself. remember
    // makes the dao call once instead of on every recomposition, and the list is empty until the
    // first emission.
    val questions = remember { model.dao.questions() }.collectAsState(emptyList())
    val revisions by remember { model.dao.revisions() }.collectAsState(emptyList())
    Page("Syllabus", "Find a chapter, record the work you finished and plan today.") {
        // If openTopic names an id that model.topics no longer holds, topic is null and the tabs
        // show again, as if nothing were open.
        val topic = model.topics.firstOrNull { it.id == openTopic }
        if (topic != null) {
            // The detail view gets only this topic's progress and questions but all revisions,
            // which QuestionRow later matches by question id.
            TopicDetail(model, topic, progress.firstOrNull { it.topicId == topic.id }, questions.value.filter { it.topicId == topic.id }, revisions) { openTopic = null }
            // Returning from the Page lambda here keeps the chips and tab contents off screen
            // while a topic is open.
            return@Page
        }
        Chips(listOf("Chapters", "Today", "Question bank"), tab) { tab = it }
        when (tab) {
            "Chapters" -> { Chapters(model, progress) { openTopic = it.id }; AddToSyllabus(model) }
            "Today" -> { TodayTasks(model); TodayTargets(model) }
            else -> QuestionBank(model, questions) { openTopic = it }
        }
    }
}

@Composable
private fun Chapters(model: LockinViewModel, progress: List<TopicProgress>, onTopic: (Topic) -> Unit) {
    val units by model.syllabusUnits.collectAsState(); val subjects by model.subjects.collectAsState()
    // Query and subject filter survive rotation; the subject "All" turns the subject filter off.
    var query by rememberSaveable { mutableStateOf("") }; var subject by rememberSaveable { mutableStateOf("All") }
    // Only one chapter is expanded at a time: clicking a header sets openUnit to its id, and
    // clicking it again clears it.
    var openUnit by rememberSaveable { mutableStateOf<String?>(null) }
    // byTopic maps each topic id to its saved progress; if topicIds repeat, the last entry wins.
    // tour may be null, and then searches are not recorded.
    val byTopic = progress.associateBy { it.topicId }; val tour = LocalTour.current
    Panel {
        Eyebrow("FIND A CHAPTER")
        // Every keystroke is clipped to 80 characters and reported to the tour, if any, as the
        // syllabus_searched event.
        OutlinedTextField(query, { query = it.take(80); tour?.record("syllabus_searched") }, label = { Text("Search chapters or subtopics") }, modifier = Modifier.fillMaxWidth().tourTarget("syllabus_search"), singleLine = true)
        Chips(listOf("All") + subjects, subject) { subject = it }
    }
    // Only outer spaces are dropped, so inner spacing must match as typed; a query that is blank
    // after trimming matches every chapter.
    val words = query.trim()
    // A chapter is kept when its subject matches and either its own name or any topic name
    // contains the query, ignoring case; e.g. "newton" keeps a chapter with a topic "Newton's
    // laws".
    val shown = units.filter { subject == "All" || it.subject == subject }
        .filter { words.isEmpty() || it.name.contains(words, true) || it.topics.any { t -> t.name.contains(words, true) } }
    if (shown.isEmpty()) EmptyState("No chapter found", "Try another word, or add the chapter below.")
    // For each chapter, done averages per-topic completion; e.g. topics scoring 1.0 and 0.5 plus
    // one with no progress give 0.5, shown as 50%. A chapter with no topics averages to NaN, which
    // becomes 0.0.
    shown.forEach { unit ->
        // A chapter's completion averages its topics as the daily progress does; a topic without progress counts as 0.
        val done = unit.topics.map { t -> byTopic[t.id]?.let { PersonalRules.completion(it.status, it.theory) } ?: 0.0 }.average().takeIf { it.isFinite() } ?: 0.0
        Panel {
            Row(Modifier.fillMaxWidth().clickable { openUnit = if (openUnit == unit.id) null else unit.id }, verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) { Text(unit.name, style = MaterialTheme.typography.titleMedium); Text("${unit.subject} · ${unit.topics.size} topics", fontSize = 12.sp) }
                // done is a fraction scaled to a whole percent, so 0.456 shows as 46%.
                Text("${(done * 100).roundToInt()}%", color = amber)
            }
            if (openUnit == unit.id) {
                if (unit.officialText.isNotBlank()) Text(unit.officialText, fontSize = 12.sp)
                // Topics are listed by their order field, not by stored list order; a topic
                // without progress reads Not Started.
                unit.topics.sortedBy { it.order }.forEach { t ->
                    val p = byTopic[t.id]
                    // The content description gives screen readers and tests a handle on each
                    // topic row.
                    Row(Modifier.fillMaxWidth().clickable { onTopic(t) }.semantics { contentDescription = "Open topic ${t.name}" }) {
                        Text(t.name, Modifier.weight(1f)); Text(p?.let { "${prettyStatus(it.status)} · ${it.theory}%" } ?: "Not Started", fontSize = 12.sp)
                    }
                }
            }
        }
    }
}

@Composable
private fun AddToSyllabus(model: LockinViewModel) {
    val subjects by model.subjects.collectAsState()
    // Plain remember: these drafts last while the panel stays composed but are not saved across
    // configuration changes.
    var subjectName by remember { mutableStateOf("") }; var chapter by remember { mutableStateOf("") }
    // The chosen subject starts as "Physics" whatever model.subjects holds.
    var topics by remember { mutableStateOf("") }; var subject by remember { mutableStateOf("Physics") }
    Panel {
        Eyebrow("ADD TO YOUR SYLLABUS")
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(subjectName, { subjectName = it.take(60) }, label = { Text("New subject") }, modifier = Modifier.weight(1f), singleLine = true)
            // The name is copied before the field is cleared, because the work block may run after
            // subjectName has been reset to empty.
            TextButton({ val name = subjectName; model.work { model.addSubjectItem(name) }; subjectName = "" }, enabled = subjectName.isNotBlank()) { Text("Add subject") }
        }
        OutlinedTextField(chapter, { chapter = it.take(80) }, label = { Text("New chapter") }, modifier = Modifier.fillMaxWidth(), singleLine = true)
        // The 400-character cap applies to the whole comma-separated string, not to each topic.
        OutlinedTextField(topics, { topics = it.take(400) }, label = { Text("Topics, separated by commas") }, modifier = Modifier.fillMaxWidth())
        Chips(subjects, subject) { subject = it }
        Button({
            // Topics are split on commas and trimmed, and empty pieces are dropped, so "Lenses, ,
            // Mirrors " becomes ["Lenses", "Mirrors"]. All three values are read into locals
            // first, so clearing the fields below cannot change what is saved.
            val name = chapter; val list = topics.split(',').map { it.trim() }.filter { it.isNotEmpty() }; val into = subject
            model.work { model.addChapterUnit(name, list, into) }; chapter = ""; topics = ""
        }, enabled = chapter.isNotBlank(), modifier = Modifier.fillMaxWidth()) { Text("Add chapter") }
    }
}

@Composable
private fun TopicDetail(model: LockinViewModel, topic: Topic, saved: TopicProgress?, questions: List<Question>, revisions: List<Revision>, onBack: () -> Unit) {
    // Each draft is keyed on topic.id, so opening another topic starts from that topic's saved
    // progress. Without saved progress, the defaults are NotStarted, 0% theory, no date and no
    // note. Because the key is only the id, a newer saved value for the same topic does not reset
    // fields already being edited.
    var status by remember(topic.id) { mutableStateOf(saved?.status ?: LearningStatus.NotStarted.name) }
    var theory by remember(topic.id) { mutableFloatStateOf((saved?.theory ?: 0).toFloat()) }
    var due by remember(topic.id) { mutableStateOf(saved?.revisionDue.orEmpty()) }
    var note by remember(topic.id) { mutableStateOf(saved?.note.orEmpty()) }
    TextButton(onBack) { Text("Back to chapters") }
    Panel {
        Eyebrow("${topic.subject.uppercase()} · ${model.topicOrUnitLabel(topic.unitId).uppercase()}")
        Text(topic.name, style = MaterialTheme.typography.titleLarge)
        if (topic.detail.isNotBlank() && topic.detail != topic.name) Text(topic.detail, fontSize = 12.sp)
        // The picked label has its spaces removed to form the stored status; e.g. a label "Not
        // Started" would be stored as "NotStarted".
        Chips(LearningStatus.entries.map { prettyStatus(it.name) }, prettyStatus(status)) { status = it.replace(" ", "") }
        Text("Theory covered: ${theory.roundToInt()}%")
        // The slider holds a float from 0 to 100 that is rounded only for display and on save, so
        // 42.6 shows and saves as 43.
        Slider(theory, { theory = it }, Modifier.fillMaxWidth().semantics { contentDescription = "Theory percent" }, valueRange = 0f..100f)
        // The date is free text capped at the 10 characters of yyyy-mm-dd and is not parsed here.
        OutlinedTextField(due, { due = it.take(10) }, label = { Text("Revision date yyyy-mm-dd") }, modifier = Modifier.fillMaxWidth(), singleLine = true)
        OutlinedTextField(note, { note = it.take(500) }, label = { Text("Note") }, modifier = Modifier.fillMaxWidth())
        Button({
            // A blank date is saved as null rather than as an empty string; the note is trimmed
            // and may be empty.
            val updated = TopicProgress(topic.id, status, theory.roundToInt(), due.trim().ifBlank { null }, note.trim())
            model.work { model.saveChapterProgress(listOf(updated)) }
        }, Modifier.fillMaxWidth()) { Text("Save progress") }
        // Reads saved, the record passed in from the collected flow, so it shows what is stored
        // rather than the unsaved edits above.
        saved?.let { Text("Saved: ${prettyStatus(it.status)} · ${it.theory}% theory${it.revisionDue?.let { d -> " · revise on $d" }.orEmpty()}", color = mint, fontSize = 12.sp) }
    }
    Panel {
        Eyebrow("QUESTIONS")
        if (questions.isEmpty()) Text("No questions for this topic yet. Import a question bank to practise here.", fontSize = 12.sp)
        // Each question gets the first revision whose questionId matches, or null if there is
        // none.
        questions.forEach { q -> QuestionRow(model, q, revisions.firstOrNull { it.questionId == q.id }) }
    }
}

@Composable
private fun QuestionRow(model: LockinViewModel, q: Question, revision: Revision?) {
    // The attempt form's drafts live only while this row stays composed; the result starts as
    // Correct.
    var logging by remember { mutableStateOf(false) }; var result by remember { mutableStateOf(AttemptResult.Correct) }
    var seconds by remember { mutableStateOf("") }; var mistake by remember { mutableStateOf("") }; var notes by remember { mutableStateOf("") }
    // Keyed on the revision's corrected method, so when a new saved method arrives the field
    // restarts from it. Kept as a State holder rather than a delegate because
    // saveRevisionWithMethod receives the holder itself.
    val method = remember(revision?.correctedMethod) { mutableStateOf(revision?.correctedMethod.orEmpty()) }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // A question without text is labelled from source, year and number, e.g. "PYQ 2021 Q14".
        Text(q.text.ifBlank { "${q.source} ${q.year} Q${q.number}" })
        // Blank parts are dropped before joining, so no stray separators appear.
        Text(listOf(q.source, q.year, q.difficulty, q.type).filter { it.isNotBlank() }.joinToString(" · "), fontSize = 12.sp)
        revision?.let { Text("Revise on ${it.due} · stage ${it.stage}", color = amber, fontSize = 12.sp) }
        if (!logging) TextButton({ logging = true }) { Text("Log attempt") } else {
            // The picked label is mapped back by comparing it with each entry's pretty name; the
            // chips are built from the same mapping, so each label has a match.
            Chips(AttemptResult.entries.map { prettyStatus(it.name) }, prettyStatus(result.name)) { picked -> result = AttemptResult.entries.first { prettyStatus(it.name) == picked } }
            // Only digits, at most five, so the value can reach 99999 seconds and toIntOrNull
            // fails only on an empty field.
            OutlinedTextField(seconds, { seconds = it.filter(Char::isDigit).take(5) }, label = { Text("Time taken (seconds)") }, modifier = Modifier.fillMaxWidth(), singleLine = true)
            OutlinedTextField(mistake, { mistake = it.take(120) }, label = { Text("Mistake") }, modifier = Modifier.fillMaxWidth(), singleLine = true)
            OutlinedTextField(notes, { notes = it.take(500) }, label = { Text("Notes") }, modifier = Modifier.fillMaxWidth())
            Button({
                // Empty seconds become 0. Values are copied into locals because the fields are
                // cleared right after model.work is called.
                val r = result; val s = seconds.toIntOrNull() ?: 0; val m = mistake.trim(); val n = notes.trim()
                model.work { model.logQuestionBody(q, r, s, m, n) }; logging = false; seconds = ""; mistake = ""; notes = ""
            }, Modifier.fillMaxWidth()) { Text("Save attempt") }
        }
        // The corrected-method editor appears only for questions that already have a revision.
        if (revision != null) Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(method.value, { method.value = it.take(200) }, label = { Text("Corrected method") }, modifier = Modifier.weight(1f))
            TextButton({ model.work { saveRevisionWithMethod(model, revision, method) } }) { Text("Save") }
        }
    }
}

@Composable
private fun TodayTargets(model: LockinViewModel) {
    // today is the ISO yyyy-mm-dd string and is compared to each target's date as text.
    val targets by model.targets.collectAsState(); val today = LocalDate.now().toString()
    var title by remember { mutableStateOf("") }; var minutes by remember { mutableStateOf("30") }
    var editing by remember { mutableStateOf<Target?>(null) }
    // Only targets dated today are shown, ordered by PendingTargetsFirstComparator.
    val visible = targets.filter { it.date == today }.sortedWith(PendingTargetsFirstComparator())
    Panel {
        Eyebrow("TODAY’S TARGETS")
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(title, { title = it.take(120) }, label = { Text("Target for today") }, modifier = Modifier.weight(1f), singleLine = true)
            // At most three digits, so up to 999 minutes; an empty field becomes 0 when used.
            OutlinedTextField(minutes, { minutes = it.filter(Char::isDigit).take(3) }, label = { Text("Minutes") }, modifier = Modifier.weight(0.5f), singleLine = true)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Title and minutes are copied before title is cleared; minutes stays as typed for the
            // next target.
            Button({ val t = title; val m = minutes.toIntOrNull() ?: 0; model.work { model.addTodayTaskItem(t, m) }; title = "" }, enabled = title.isNotBlank()) { Text("Add target") }
            // Builds an unsaved draft with a fresh id, the typed title and minutes, the first
            // topic's id or an empty string when there are no topics, Theory work, a zero count,
            // Normal priority and today's date. Nothing is stored until the editor saves.
            TextButton({ editing = Target(LockinViewModel.id(), title.trim(), model.topics.firstOrNull()?.id.orEmpty(), "Theory", minutes.toIntOrNull() ?: 0, 0, "Normal", today) }) { Text("Plan in detail") }
        }
        if (visible.isEmpty()) Text("No targets for today yet.", fontSize = 12.sp)
        visible.forEach { t ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Toggling the box saves immediately with only done changed; there is no separate
                // save step.
                Checkbox(t.done, { model.saveTarget(t.copy(done = it)) }, modifier = Modifier.semantics { contentDescription = "Complete target ${t.title}" })
                Column(Modifier.weight(1f)) { Text(t.title); Text("${t.work} · ${model.topicOrUnitLabel(t.topicId)} · ${t.minutes} min · ${t.questionCount} questions · ${t.priority}", fontSize = 11.sp) }
                TextButton({ editing = t }) { Text("Edit") }
            }
        }
    }
    // The editor is drawn below the panel while editing is set, and onDone clears it.
    editing?.let { TargetEditor(model, it) { editing = null } }
}

@Composable
private fun TargetEditor(model: LockinViewModel, target: Target, onDone: () -> Unit) {
    // Every draft is keyed on target.id, so choosing Edit on another target while the editor is
    // open reloads the fields from that target.
    var title by remember(target.id) { mutableStateOf(target.title) }; var topicId by remember(target.id) { mutableStateOf(target.topicId) }
    var work by remember(target.id) { mutableStateOf(target.work) }; var minutes by remember(target.id) { mutableStateOf(target.minutes.toString()) }
    var count by remember(target.id) { mutableStateOf(target.questionCount.toString()) }; var priority by remember(target.id) { mutableStateOf(target.priority) }
    var date by remember(target.id) { mutableStateOf(target.date) }
    Panel {
        Eyebrow("PLAN A TARGET")
        OutlinedTextField(title, { title = it.take(120) }, label = { Text("Title") }, modifier = Modifier.fillMaxWidth(), singleLine = true)
        TopicPicker(model, topicId) { topicId = it }
        Chips(listOf("Theory", "Questions", "Revision"), work) { work = it }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(minutes, { minutes = it.filter(Char::isDigit).take(3) }, label = { Text("Minutes") }, modifier = Modifier.weight(1f), singleLine = true)
            OutlinedTextField(count, { count = it.filter(Char::isDigit).take(4) }, label = { Text("Question count") }, modifier = Modifier.weight(1f), singleLine = true)
        }
        Chips(listOf("Low", "Normal", "High"), priority) { priority = it }
        OutlinedTextField(date, { date = it.take(10) }, label = { Text("Date yyyy-mm-dd") }, modifier = Modifier.fillMaxWidth(), singleLine = true)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Saves a copy of the target with the edits: empty number fields become 0 and title
            // and date are trimmed, while id and done keep their values from the passed target.
            // The editor then closes. saveTarget is called directly rather than through
            // model.work.
            Button({ model.saveTarget(target.copy(title = title.trim(), topicId = topicId, work = work, minutes = minutes.toIntOrNull() ?: 0, questionCount = count.toIntOrNull() ?: 0, priority = priority, date = date.trim())); onDone() }, enabled = title.isNotBlank()) { Text("Save target") }
            TextButton(onDone) { Text("Cancel") }
        }
    }
}

@Composable
private fun QuestionBank(model: LockinViewModel, questions: State<List<Question>>, onTopic: (String) -> Unit) {
    // message is a plain State holder so the importer, running later inside model.work, can write
    // its result into it. A cancelled picker gives a null uri and does nothing. Any exception from
    // importQuestions is caught, and its text, or a fixed fallback when it has none, is shown
    // instead.
    val context = LocalContext.current; val message = remember { mutableStateOf("") }
    // The importer's own message reports a count, or why the whole file was refused.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) model.work { runCatching { importQuestions(context, uri, model, questions, message) }.onFailure { message.value = it.message ?: "Cannot read question bank" } }
    }
    Panel {
        Eyebrow("QUESTION BANK")
        Text("${questions.value.size} questions saved. Import a JSON list of questions, each with an id, a source (PYQ, Module, Book, Mock or Custom) and a syllabus topicId.", fontSize = 12.sp)
        // The message is cleared before each launch so an earlier result is not left showing; JSON
        // and plain-text files are accepted.
        Button({ message.value = ""; picker.launch(arrayOf("application/json", "text/plain")) }, Modifier.fillMaxWidth()) { Text("Import question bank") }
        if (message.value.isNotBlank()) Text(message.value, color = amber)
    }
    // Questions are grouped by topicId in order of first appearance, one panel per topic. Practise
    // passes that id up, which opens the topic detail only if the id is a known topic.
    questions.value.groupBy { it.topicId }.forEach { (topicId, list) ->
        Panel {
            Row(verticalAlignment = Alignment.CenterVertically) { Text(model.topicOrUnitLabel(topicId), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium); TextButton({ onTopic(topicId) }) { Text("Practise") } }
            // These rows leave out the question type that QuestionRow shows.
            list.forEach { q -> Text(q.text.ifBlank { "${q.source} ${q.year} Q${q.number}" }); Text(listOf(q.source, q.year, q.difficulty).filter { it.isNotBlank() }.joinToString(" · "), fontSize = 12.sp) }
        }
    }
}
