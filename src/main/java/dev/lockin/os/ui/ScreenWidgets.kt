package dev.lockin.os.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.EditCalendar
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.datastore.preferences.core.stringPreferencesKey
import dev.lockin.os.LockinViewModel
import dev.lockin.os.MoveWidgetAction
import dev.lockin.os.ScreenWidgetsFlow
import dev.lockin.os.SetWidgetSizeAction
import dev.lockin.os.addWidgetLoad
import dev.lockin.os.data.DailyQuotes
import dev.lockin.os.data.HomePage
import dev.lockin.os.domain.Readiness
import dev.lockin.os.removeWidget
import dev.lockin.os.resetWidgets
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** One screen of Home: its widgets in their stored order, and in edit mode the layout controls. */
@Composable
fun ScreenWidgetsScreen(model: LockinViewModel, screenId: String, page: HomePage?, index: Int, pager: PagerState, dragState: ScreenDragState, open: (String) -> Unit, toScreen: (String) -> Unit) {
    val defaults = remember(screenId) { ScreenWidget.INSTANCE.defaultFor(screenId) }
    val widgets by remember(screenId) { ScreenWidgetsFlow(model.preferences, stringPreferencesKey("widgets_$screenId"), defaults) }.collectAsState(defaults)
    val allPages by model.homePages.collectAsState()
    var editing by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Page(page?.title ?: "Home", if (page == null) "Today at a glance." else "Screen ${index + 1}") {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton({ editing = !editing }) { Text(if (editing) "Done" else "Edit") }
            if (editing) TextButton({ model.work { model.resetWidgets(screenId) } }) { Text("Reset Layout", color = amber, fontSize = 11.sp) }
        }
        if (editing && page != null) {
            val screens by model.screens.collectAsState()
            val at = screens.indexOfFirst { it.id == page.id }
            Row {
                if (at > 0) TextButton({ model.work { SwapPrevNotePages(model, page, screens[at - 1])() }; toScreen(screens[at - 1].id) }) { Text("Move left") }
                if (at in 0 until screens.size - 1) TextButton({ scope.launch { model.work { SwapNextNotePages(model, page, screens[at + 1])() }.join(); scrollToNextPage(pager, index) } }) { Text("Move right") }
                TextButton({ model.work { DeleteNotePage(model, page)() } }) { Text("Delete screen", color = MaterialTheme.colorScheme.error) }
            }
        }
        widgets.forEachIndexed { i, key -> LauncherWidgetBox(model, key, screenId, i, widgets.size, page, allPages, dragState, editing, open, toScreen) }
        if (editing) Panel {
            Eyebrow("ADD WIDGETS")
            ScreenWidget.INSTANCE.all.filter { it !in widgets }.forEach { key ->
                TextButton({ model.work { model.addWidgetLoad(screenId, key) } }) { Icon(ScreenWidget.INSTANCE.icon(key), null); Gap(); Text(ScreenWidget.INSTANCE.label(key)) }
            }
        }
    }
}

/**
 * A widget on a screen. A long press and drag reorders it, or moves it to the next or previous
 * screen; edit mode adds buttons for the same moves, its size, its height and its removal.
 */
@Composable
fun LauncherWidgetBox(model: LockinViewModel, key: String, screenId: String, index: Int, total: Int, page: HomePage?, allPages: List<HomePage>, dragState: ScreenDragState, editing: Boolean, open: (String) -> Unit, toScreen: (String) -> Unit) {
    val haptic = LocalHapticFeedback.current; val density = LocalDensity.current
    val size = model.widgetSizes.collectAsState().value[key] ?: "full"
    val storedHeight = model.widgetHeights.collectAsState().value[key] ?: 0
    // The handle drags from the widget's own height until a height is stored.
    val height = remember { mutableIntStateOf(0) }
    LaunchedEffect(storedHeight) { if (storedHeight > 0) height.intValue = storedHeight }
    val measured = remember { mutableFloatStateOf(0f) }
    val dragged = dragState.draggingWidgetKey == key && dragState.fromScreenId == screenId
    Column(
        Modifier.fillMaxWidth(if (size == "half") 0.5f else 1f).zIndex(if (dragged) 1f else 0f)
            .onSizeChanged { measured.floatValue = it.height.toFloat() }
            .graphicsLayer { if (dragged) { translationX = dragState.dragOffsetX; translationY = dragState.dragOffsetY } }
            .pointerInput(key, screenId, index, total, allPages, block = WidgetLongPressDragHandler(haptic, dragState, key, screenId, index, measured, model, allPages, toScreen, total))
    ) {
        if (editing) {
            Row(verticalAlignment = Alignment.CenterVertically) { Icon(ScreenWidget.INSTANCE.icon(key), null, Modifier.size(16.dp)); Gap(); Text(ScreenWidget.INSTANCE.label(key), fontSize = 12.sp) }
            FlowRow(itemVerticalAlignment = Alignment.CenterVertically) {
                IconButton({ model.work { MoveWidgetAction(screenId, model, key, true).run() } }) { Icon(Icons.Outlined.KeyboardArrowUp, "Move up") }
                IconButton({ model.work { MoveWidgetAction(screenId, model, key, false).run() } }) { Icon(Icons.Outlined.KeyboardArrowDown, "Move down") }
                if (screenId != "home") TextButton({ haptic.performHapticFeedback(HapticFeedbackType.LongPress); model.moveToPrevScreen(screenId, key, allPages, toScreen) }) { Text("Prev") }
                TextButton({ haptic.performHapticFeedback(HapticFeedbackType.LongPress); model.moveToNextScreen(screenId, key, allPages, toScreen) }) { Text("Next") }
                TextButton({ model.work { SetWidgetSizeAction(key, model, if (size == "half") "full" else "half")() } }) { Text(if (size == "half") "Full width" else "Half width") }
                IconButton({ model.work { model.removeWidget(screenId, key) } }) { Icon(Icons.Outlined.Close, "Remove", tint = MaterialTheme.colorScheme.error) }
            }
        }
        // The guided tour's Home steps point at their widget (exam_days, widget_METRICS, ...).
        val tourStep = remember(key) { AppTour.INSTANCE.steps.firstOrNull { it.widget == key }?.id }
        Box(
            Modifier.fillMaxWidth().then(if (tourStep != null) Modifier.tourTarget(tourStep) else Modifier).then(if (storedHeight > 0) Modifier.height(storedHeight.dp).clipToBounds() else Modifier)
                .onSizeChanged { if (storedHeight == 0) height.intValue = (it.height / density.density).roundToInt() }
        ) { WidgetContent(model, key, page, allPages, open) }
        if (editing) Text("Drag to resize height", Modifier.fillMaxWidth().pointerInput(key, WidgetHeightDragHandler(model, key, height, density)).padding(6.dp), fontSize = 11.sp, textAlign = TextAlign.Center)
    }
}

@Composable
private fun WidgetContent(model: LockinViewModel, key: String, page: HomePage?, allPages: List<HomePage>, open: (String) -> Unit) {
    when (key) {
        // The search box opens the academic web search over the whole screen; back or Close leaves it.
        ScreenWidget.SEARCH -> {
            var searching by remember { mutableStateOf(false) }
            Panel { Eyebrow("SEARCH"); OutlinedButton({ searching = true }, Modifier.fillMaxWidth()) { Icon(Icons.Outlined.Search, null); Gap(); Text("Search Google & study sites") } }
            if (searching) Dialog({ searching = false }, DialogProperties(usePlatformDefaultWidth = false)) {
                Surface(Modifier.fillMaxSize()) { Column { TextButton({ searching = false }) { Text("Close") }; AcademicWebScreen() } }
            }
        }
        // The calendar pencil opens the profile, where the exam name and date are kept.
        ScreenWidget.EXAM_COUNTDOWN -> Box { PersonalStudyCard(model); IconButton({ open("Profile") }, Modifier.align(Alignment.TopEnd)) { Icon(Icons.Outlined.EditCalendar, "Edit exam date") } }
        ScreenWidget.METRICS -> MetricsWidget(model)
        ScreenWidget.ACCOUNTABILITY -> QuoteWidget()
        ScreenWidget.TASKS -> { var all by remember { mutableStateOf(false) }; TodayTasks(model, preview = !all) { all = true } }
        ScreenWidget.NOTES -> if (page == null) HomeNotes(model) else NotePageWidget(model, page, allPages)
        ScreenWidget.READINESS -> ReadinessWidget(model)
        ScreenWidget.FOCUS_BTN -> Button({ open("Study") }, Modifier.fillMaxWidth()) { Icon(Icons.Outlined.PlayArrow, null); Gap(); Text("Start Focus Session") }
        ScreenWidget.PINNED -> PinnedApps(model, page, allPages)
        else -> Panel { Text(ScreenWidget.INSTANCE.label(key)) }
    }
}

@Composable
private fun Gap() = Spacer(Modifier.width(6.dp))

/** Today's completion rings from the stored daily progress: syllabus, targets and study time. */
@Composable
private fun MetricsWidget(model: LockinViewModel) {
    val today = model.dailyProgress.collectAsState().value.firstOrNull { it.date == LocalDate.now().toString() }
    val goal = model.preferences.collectAsState().value[stringPreferencesKey("dailyGoal")]?.toIntOrNull()?.coerceIn(10, 720) ?: 120
    Panel {
        Eyebrow("TODAY'S METRICS")
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Ring("Syllabus covered", (today?.syllabus ?: 0.0) / 100); Ring("Today's targets", (today?.targets ?: 0.0) / 100); Ring("Study goal", (today?.studyMinutes ?: 0L).toDouble() / goal)
        }
    }
}

@Composable
private fun Ring(label: String, value: Double) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(contentAlignment = Alignment.Center) { CircularProgressIndicator({ value.toFloat().coerceIn(0f, 1f) }, Modifier.size(56.dp)); Text("${(value * 100).roundToInt()}%", fontSize = 12.sp) }
        Text(label, fontSize = 12.sp)
    }
}

@Composable
private fun QuoteWidget() {
    val now by produceState(LocalDateTime.now()) { while (true) { delay(1_000); value = LocalDateTime.now() } }
    Panel {
        Eyebrow("DAILY CLOCK")
        Text(now.format(DateTimeFormatter.ofPattern("HH:mm")), style = MaterialTheme.typography.displaySmall)
        Text(now.format(DateTimeFormatter.ofPattern("EEEE, d MMMM")), fontSize = 12.sp)
        Text(DailyQuotes.todayHeadline(date = now.toLocalDate()), style = MaterialTheme.typography.titleMedium)
        Text(DailyQuotes.todaySubtitle(now.toLocalDate()), fontSize = 12.sp)
    }
}

/** The view model's readiness: the mean topic score, and how many topics have evidence. */
@Composable
private fun ReadinessWidget(model: LockinViewModel) {
    val readiness by model.readiness.collectAsState()
    val scores = readiness.values.filterIsInstance<Readiness>()
    val mean = overallReadiness(readiness)
    Panel {
        Eyebrow(ScreenWidget.INSTANCE.label(ScreenWidget.READINESS).uppercase())
        Text("${mean.roundToInt()}% ready", style = MaterialTheme.typography.titleLarge)
        LinearProgressIndicator({ (mean / 100).toFloat().coerceIn(0f, 1f) }, Modifier.fillMaxWidth())
        Text("${scores.count { it.confidence != "Unassessed" }} of ${scores.size} topics assessed", fontSize = 12.sp)
    }
}

/** The note of an added screen: its title and note are saved together, or the note moves to another screen. */
@Composable
private fun NotePageWidget(model: LockinViewModel, page: HomePage, allPages: List<HomePage>) {
    var title by remember(page.title) { mutableStateOf(page.title) }
    val note = remember(page.note) { mutableStateOf(page.note) }
    var moving by remember { mutableStateOf(false) }
    Panel {
        Eyebrow("SCREEN NOTES")
        OutlinedTextField(title, { title = it.take(80) }, Modifier.fillMaxWidth(), label = { Text("Screen title") }, singleLine = true)
        OutlinedTextField(note.value, { note.value = it.take(10000) }, Modifier.fillMaxWidth(), label = { Text("Notes") })
        Row {
            TextButton({ model.work { saveNotePage(model, page, title, note.value) } }) { Text("Save notes") }
            Box {
                TextButton({ moving = true }, enabled = note.value.isNotBlank() && allPages.size > 1) { Text("Move note") }
                DropdownMenu(moving, { moving = false }) {
                    allPages.filter { it.id != page.id }.forEach { target -> DropdownMenuItem({ Text(target.title) }, { moving = false; model.work { saveNoteInTransaction(model, target, page, note) } }) }
                }
            }
        }
    }
}
