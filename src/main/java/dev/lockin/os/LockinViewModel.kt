package dev.lockin.os

import android.app.Application
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.HomePage
import dev.lockin.os.data.PdfBook
import dev.lockin.os.data.PdfHighlight
import dev.lockin.os.data.Target
import dev.lockin.os.data.Todo
import dev.lockin.os.data.TopicProgress
import dev.lockin.os.domain.Readiness
import dev.lockin.os.domain.StudyMetrics
import dev.lockin.os.reorderWidgets as reorderWidgetsEdit
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The app's state and actions for every screen; its pipelines run while the view model lives. */
class LockinViewModel(application: Application) : AndroidViewModel(application) {
    val app = application as LockinApp
    val dao = app.dao
    val bootCount = Settings.Global.getInt(app.contentResolver, Settings.Global.BOOT_COUNT, 0)
    val preferences = app.preferences.data.stateIn(viewModelScope, SharingStarted.Eagerly, app.initialPreferences)
    val error = MutableStateFlow<String?>(null)

    val sessions = dao.sessions().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val sessionDetails = dao.sessionDetails().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val todos = dao.todos().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val targets = dao.targets().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val dailyProgress = dao.dailyProgress().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val homePages = dao.homePages().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    // Home's screens after its first: every page but "home-quick-notes", where Home keeps its own note and pins.
    val screens = homePages.map { pages -> pages.filter { it.id != "home-quick-notes" } }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val books = dao.books().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val highlights = dao.highlights().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val questionTaps = dao.questionTaps().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val attempts = dao.attempts().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    // ProgressMapCollector merges the stored rows into this map; progress lists its values.
    val _progressMap = MutableStateFlow<Map<String, TopicProgress>>(emptyMap())
    val progress = ValuesFlow(_progressMap).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val customSyllabusKey = stringPreferencesKey("customSyllabus")
    val customSyllabus = MutableStateFlow(app.initialPreferences[customSyllabusKey]?.let { Gson().fromJson(it, CustomSyllabusData::class.java) } ?: CustomSyllabusData())
    val syllabusUnits = SyllabusUnitsFlow(customSyllabus, this).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val subjects = SubjectsFlow(customSyllabus).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val topics get() = syllabusUnits.value.flatMap { it.topics }

    val widgetSizes = WidgetSizesFlow(preferences).stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())
    val widgetHeights = WidgetHeightsFlow(preferences).stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())
    val hasSeenTour = HasSeenTourFlow(preferences).stateIn(viewModelScope, SharingStarted.Eagerly, false)
    // The root shows the guided tour while this is true.
    val tourOpen = MutableStateFlow(false)

    val readiness = combine(progress, dao.questions(), dao.attempts(), ReadinessCombiner()::invoke)
        .map { (progress, questions, attempts) -> ReadinessBreakdown(progress, questions, attempts, this).compute(viewModelScope) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    init {
        launch { combine(dao.sessions(), dao.sessionDetails(), SessionPairer()::invoke).collect(StaleSessionCloser(this@LockinViewModel)) }
        launch { dao.progress().collect(ProgressMapCollector(this@LockinViewModel)) }
        val today = flow { with(TodayDateEmitter()) { invoke() } }
        launch {
            combine(dao.progress(), dao.targets(), dao.todos(), dao.sessions(), today, DailyProgressCalculator(this@LockinViewModel)::invoke)
                .collect(DailyProgressSaver(this@LockinViewModel))
        }
    }

    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(Dispatchers.IO, block = block)
    fun work(block: suspend () -> Unit) = viewModelScope.launch { WorkBlockRunner(block, this@LockinViewModel)(this) }

    fun setPreference(key: String, value: String) = work { app.preferences.edit { it.setStringPreference(key, value) } }
    fun setPreference(key: String, value: Boolean) = work { app.preferences.edit { it.setBooleanPreference(key, value) } }
    suspend fun saveCustomSyllabus(data: CustomSyllabusData) { app.preferences.edit { it[customSyllabusKey] = Gson().toJson(data) } }

    fun saveTodo(todo: Todo) = work { dao.save(todo) }
    fun deleteTodo(todo: Todo) = work { dao.delete(todo) }
    fun saveTarget(target: Target) = work { dao.save(target) }
    fun saveBook(book: PdfBook) = work { dao.save(book) }
    suspend fun deleteHighlight(highlight: PdfHighlight) = dao.delete(highlight)
    suspend fun mergeBackupFromUri(uri: Uri) = BackupManager(app).restore(uri)

    // The running part counts only while the anchor comes from this boot, as in LockinApp's clock.
    fun elapsed(session: FocusSession): Long {
        val boot = sessionDetails.value.firstOrNull { it.sessionId == session.id }?.bootCount ?: -1
        val sameBoot = if (boot >= 0) boot == bootCount else System.currentTimeMillis() - SystemClock.elapsedRealtime() < session.startedAt
        return StudyMetrics.elapsed(session.accumulatedMs, session.anchor, session.running && sameBoot, SystemClock.elapsedRealtime())
    }
    fun toggleFocus(session: FocusSession) = work { toggleFocus(this, session) }
    fun finishFocus(session: FocusSession, productive: Boolean) = work { finishFocusBody(session, productive, "") }

    fun topicOrUnitLabel(id: String) = topics.firstOrNull { it.id == id }?.name ?: syllabusUnits.value.firstOrNull { it.id == id }?.name ?: id
    fun topicReadiness(topicId: String) = readiness.value[topicId] as? Readiness ?: Readiness(0.0, "Unassessed")
    fun openTour() { tourOpen.value = true }

    fun moveToPrevScreen(fromScreenId: String, widget: String, allPages: List<HomePage>, callback: (String) -> Unit) = launch { MoveToPrevScreenAction(screens.value, fromScreenId, this@LockinViewModel, widget, callback).run() }
    fun moveToNextScreen(fromScreenId: String, widgetId: String, allPages: List<HomePage>, callback: ((String) -> Unit)?): Unit = moveToNextScreen(fromScreenId, widgetId, callback)
    fun reorderWidgets(screenId: String, fromIdx: Int, toIdx: Int) = work { reorderWidgetsEdit(screenId, fromIdx, toIdx) }
    fun setWidgetHeight(name: String, heightDp: Int) = work { SetWidgetHeightAction(name, this, heightDp)() }
    suspend fun transferWidget(fromScreenId: String, toScreenId: String, widget: String): Unit = transferWidget(this, fromScreenId, toScreenId, widget)
    // Ending or skipping the tour stores has_seen_interactive_tour.
    fun closeTour() { tourOpen.value = false; work { app.preferences.edit(SetTourSeenEdit()) } }
    val questionBlocks = dao.questionBlocks().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    companion object {
        fun id() = UUID.randomUUID().toString()
    }
}
