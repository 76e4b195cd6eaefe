/*
 * MainActivity loads the syllabus and stored preferences on the IO dispatcher, then picks one of
 * three screens from preference flags: the profile form, the setup flow, or LockinRoot. It also
 * opens AlarmActivity whenever AlarmRuntime reports a ringing alarm, re-schedules enabled alarms
 * on each resume, and keeps a FlipFocusDetector alive only between onStart and onStop, whose
 * callbacks feed FlipStudySessionManager. While the phone is flipped down or a session is running,
 * volume-down presses count questions. LockinRoot shows one destination at a time over a
 * navigation bar and a "More" sheet. It learns of new intents through the homeEvents counter,
 * which onNewIntent bumps after storing the intent.
 */
package dev.lockin.os

import android.content.Intent
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.EventNote
import androidx.compose.material.icons.automirrored.outlined.MenuBook
import androidx.compose.material.icons.outlined.Alarm
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.Functions
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Insights
import androidx.compose.material.icons.outlined.LocalLibrary
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.lockin.os.ui.AlarmsScreen
import dev.lockin.os.ui.FormulaDrawer
import dev.lockin.os.ui.LibraryScreen
import dev.lockin.os.ui.PdfScreen
import dev.lockin.os.ui.AppAccessContent
import dev.lockin.os.ui.AppLimitsContent
import dev.lockin.os.ui.Eyebrow
import dev.lockin.os.ui.HomeFeatures
import dev.lockin.os.ui.GuidedAppTour
import dev.lockin.os.ui.LocalTour
import dev.lockin.os.ui.LocalTourPageVisible
import dev.lockin.os.ui.ReleaseNotes
import dev.lockin.os.ui.TourState
import dev.lockin.os.ui.tourTarget
import dev.lockin.os.ui.UpdateNotesDialog
import dev.lockin.os.ui.FocusDeskScreen
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.viewmodel.compose.viewModel
import dev.lockin.os.domain.FlipFocusDetector
import dev.lockin.os.domain.FlipStudySessionManager
import dev.lockin.os.ui.LockinTheme
import dev.lockin.os.ui.ProfileScreen
import dev.lockin.os.ui.SetupScreen
import dev.lockin.os.ui.SchedulesAndSettingsScreen
import dev.lockin.os.ui.StudyAndSyllabusScreen
import dev.lockin.os.ui.InsightsScreen
import dev.lockin.os.ui.WeeklyReviewScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class MainActivity : ComponentActivity() {
    companion object {
        /**
         * Kept in the companion object, so the counter outlives any single activity instance.
         * LockinRoot reads it as a LaunchedEffect key, so each increment triggers one routing
         * pass, even when the new intent equals the last one.
         */
        val homeEvents: MutableIntState = mutableIntStateOf(0)
        /**
         * Written by the detector's pick-up callback only while a session is active. Null means no
         * pick-up summary has been recorded; it lives here so the value outlives the detector,
         * which is replaced on every onStart.
         */
        val flipAutopsyDurationMs: MutableState<Long?> = mutableStateOf<Long?>(null)
        val flipAutopsyQuestionsCount: MutableIntState = mutableIntStateOf(0)
    }

    /**
     * The flipped-down callback starts a session only while this is true. Each new activity
     * instance starts with it false.
     */
    var flipAllowed = false
    /**
     * Non-null only between onStart and onStop. When it is null, onKeyDown falls through to the
     * session check.
     */
    private var flipDetector: FlipFocusDetector? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            val ringing by AlarmRuntime.active.collectAsState()
            // Keyed on the flag, so this reruns on every change. Only a true value starts
            // AlarmActivity, and SINGLE_TOP reuses that activity if it is already on top.
            LaunchedEffect(ringing) {
                if (ringing) {
                    startActivity(
                        Intent(this@MainActivity, AlarmActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    )
                }
            }
            // Load syllabus and stored preferences off the main thread before showing the UI
            val ready = produceState(false) {
                withContext(Dispatchers.IO) {
                    val app = application as LockinApp
                    // The value is discarded; the property is read here so any work behind it runs
                    // on the IO thread before the UI needs it.
                    app.syllabus
                    // first() suspends until the DataStore emits once, so initialPreferences holds
                    // the stored values before the view model exists.
                    app.initialPreferences = app.preferences.data.first()
                }
                // Runs after withContext returns, back on produceState's own coroutine, and flips
                // the gate below.
                value = true
            }
            // Until the preferences are loaded, only an empty themed box is drawn, so
            // LockinViewModel is created only after initialPreferences is set.
            if (!ready.value) {
                LockinTheme {
                    Box(Modifier.fillMaxSize())
                }
                return@setContent
            }
            val viewModel: LockinViewModel = viewModel()
            val prefs by viewModel.preferences.collectAsState()
            val versionCode = remember {
                // Computed once per composition. The long code is used from API 28, where the int
                // field is deprecated.
                val info = packageManager.getPackageInfo(packageName, 0)
                (if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()).toString()
            }
            LaunchedEffect(Unit) {
                // Reads prefs as they were on the first composition. For a user without a finished
                // profile, storing this release's code makes LockinRoot's check (stored <
                // VERSION_CODE) false, so a new install never gets "what's new". Example: on a
                // fresh install nothing is stored, the current code is written, and no dialog
                // appears.
                if (prefs[booleanPreferencesKey("profileComplete")] != true) {
                    viewModel.setPreference("lastSeenVersionCode", versionCode)
                }
            }
            val complete = prefs[booleanPreferencesKey("profileComplete")] == true
            val tutorial = prefs[booleanPreferencesKey("tutorialComplete")] == true
            val lightMode = prefs[booleanPreferencesKey("light")] == true
            // An explicit themeMode wins; otherwise the older "light" boolean picks "light" or
            // "default".
            val theme = prefs[stringPreferencesKey("themeMode")] ?: (if (lightMode) "light" else "default")
            LockinTheme(lightMode, theme) {
                // The gates are checked in order. Example: profileComplete and tutorialComplete
                // are true but focusPlanSetupComplete is missing, so SetupScreen is shown, not
                // LockinRoot.
                if (!complete) {
                    Box(
                        Modifier
                            .fillMaxSize()
                            .windowInsetsPadding(WindowInsets.safeDrawing)
                            .imePadding(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // With an empty callback, the form is left only when profileComplete
                        // becomes true in the preferences flow and this composition picks the next
                        // branch.
                        ProfileScreen(viewModel, {}, true)
                    }
                } else if (!tutorial || prefs[booleanPreferencesKey("focusPlanSetupComplete")] != true) {
                    Box(
                        Modifier
                            .fillMaxSize()
                            .windowInsetsPadding(WindowInsets.safeDrawing)
                            .imePadding(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        SetupScreen(viewModel, true) {
                            // Writes the flags through the view model. The screen switches once
                            // the preferences flow emits the new values.
                            viewModel.setPreference("tutorialComplete", true)
                            viewModel.setPreference("appSetupV2", true)
                        }
                    }
                } else {
                    LockinRoot(viewModel)
                }
            }
        }
    }

    // Volume-down counts a question while the phone is flipped down or a session is running
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            val detector = flipDetector
            // The flipped-down case is checked first, so the detector also records the press.
            // Returning true consumes the key, so the system volume does not drop.
            if (detector != null && detector.isFlippedDown) {
                detector.registerQuestionClick()
                FlipStudySessionManager.addQuestion(this, 1)
                return true
            } else if (FlipStudySessionManager.isSessionActive.value) {
                FlipStudySessionManager.addQuestion(this, 1)
                return true
            }
        }
        // Other keys, and volume-down outside a flip or session, keep their default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces getIntent() so LockinRoot reads this intent's extras. The increment that
        // follows is what makes it look.
        setIntent(intent)
        homeEvents.intValue++
    }

    override fun onResume() {
        super.onResume()
        (application as? LockinApp)?.syncManager?.triggerBackgroundAutoSync()
        val app = application as LockinApp
        // Re-schedule all enabled alarms
        app.scope.launch {
            // first() takes one snapshot of the alarms. Each alarm is scheduled in its own
            // runCatching, so a failure is recorded and the rest are still scheduled.
            app.dao.alarms().first().filter { it.enabled }.forEach { alarm ->
                runCatching { AlarmRuntime.schedule(app, alarm) }.onFailure(app::recordFailure)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val app = application as LockinApp
        // A fresh detector on each start, matched by stop() in onStop. The first callback handles
        // the flip down; the second gets the flip's duration and question count when the phone is
        // picked up.
        flipDetector = FlipFocusDetector(
            this,
            app.scope,
            {
                if (flipAllowed) {
                    FlipStudySessionManager.onFlippedDown(this)
                }
            },
            { durationMs: Long, count: Int ->
                // The flip study screen shows these as the pick-up summary, of a session that ran.
                if (FlipStudySessionManager.isSessionActive.value) {
                    flipAutopsyDurationMs.value = durationMs
                    flipAutopsyQuestionsCount.intValue = count
                }
                // Called on every pick-up, whether or not a session was active.
                FlipStudySessionManager.onPickedUp(this)
            }
        ).also { it.start() }
    }

    override fun onStop() {
        super.onStop()
        flipDetector?.stop()
        flipDetector = null
    }
}

// The bar holds the main destinations; More opens the rest.
private val barDestinations = listOf(
    Destination("Home", Icons.Outlined.Home),
    Destination("Study", Icons.Outlined.Timer),
    Destination("Syllabus", Icons.AutoMirrored.Outlined.MenuBook),
    Destination("Apps", Icons.Outlined.Apps),
    Destination("Analytics", Icons.Outlined.Insights),
    Destination("Alarms", Icons.Outlined.Alarm),
)
/**
 * Names here and in barDestinations double as keys: the when in LockinRoot switches on them, and a
 * "destination" extra is honoured only if it matches one.
 */
private val moreDestinations = listOf(
    Destination("Formulas", Icons.Outlined.Functions),
    Destination("Library", Icons.Outlined.LocalLibrary),
    Destination("Weekly review", Icons.AutoMirrored.Outlined.EventNote),
    Destination("Profile", Icons.Outlined.Person),
    Destination("Settings", Icons.Outlined.Settings),
    Destination("Setup", Icons.Outlined.Tune),
)

/**
 * The app after onboarding: one destination at a time over the navigation bar. A "destination"
 * extra on the starting or a new intent opens that destination; a new intent without one (a
 * HOME press) returns to Home.
 */
@Composable
fun LockinRoot(viewModel: LockinViewModel) {
    // Null when the context is not an Activity; intent routing then does nothing.
    val activity = LocalContext.current as? Activity
    // Saved across recreation, so the chosen destination survives rotation. The More sheet state
    // is not saved, so the sheet closes after recreation.
    var current by rememberSaveable { mutableStateOf("Home") }
    var more by remember { mutableStateOf(false) }
    val tour = remember { TourState() }
    val tourOpen by viewModel.tourOpen.collectAsState()
    // Each opening starts the tour at its first step.
    LaunchedEffect(tourOpen) { tour.enabled = tourOpen; tour.index = 0; tour.practicing = false }
    // "What's new" shows while a stored version code is below this release's; dismissing it hides
    // it at once and stores this release's code.
    val prefs by viewModel.preferences.collectAsState()
    var notesDismissed by remember { mutableStateOf(false) }
    // Example: with stored "41" and VERSION_CODE 42, the dialog shows. A missing or non-numeric
    // stored value gives null, so it stays hidden.
    val notes = !notesDismissed && prefs[stringPreferencesKey("lastSeenVersionCode")]?.toLongOrNull()?.let { it < ReleaseNotes.VERSION_CODE } == true
    // Reading intValue subscribes this composable, so each new intent recomposes it with a new
    // key.
    val events = MainActivity.homeEvents.intValue
    // The last new intent routed, kept over recreation, so each routes once, when it arrives.
    var routed by rememberSaveable { mutableIntStateOf(events) }
    // Example: on the first composition events=0 and routed=0, so only an extra is acted on. After
    // onNewIntent, events=1 differs from routed=0, so the intent goes to its extra or else to
    // Home. After recreation, the saved routed=1 equals events, so the user stays where they were.
    // An unknown name still clears the extra and the sheet but leaves current unchanged.
    LaunchedEffect(events) {
        val intent = activity?.intent
        val wanted = intent?.getStringExtra("destination")
        if (wanted != null) {
            if ((barDestinations + moreDestinations).any { it.name == wanted }) current = wanted
            // Consumed once, so a recreated activity keeps the destination the user moved to.
            intent.removeExtra("destination")
            more = false
        } else if (events != routed) {
            current = "Home"
            more = false
        }
        routed = events
    }
    // The Box stacks the tour over the whole screen, bar included; the Scaffold keeps its indent.
    CompositionLocalProvider(LocalTour provides tour, LocalTourPageVisible provides !more) { Box(Modifier.fillMaxSize()) {
    Scaffold(bottomBar = {
        NavigationBar {
            barDestinations.forEach { d ->
                NavigationBarItem(current == d.name && !more, { current = d.name; more = false }, { Icon(d.icon, null) }, label = { Text(d.name, fontSize = 9.sp, maxLines = 1) })
            }
            // Marked selected while the sheet is open or the current screen is one of its entries.
            // The bar items above are unselected while the sheet is open.
            NavigationBarItem(more || moreDestinations.any { it.name == current }, { more = !more }, { Icon(Icons.Outlined.MoreHoriz, null) }, Modifier.tourTarget("nav_More"), label = { Text("More", fontSize = 9.sp) })
        }
    }) { padding ->
        // In the tour's "Try it" the screens start below the practice banner, so it covers none of their controls.
        Box(Modifier.padding(padding).padding(top = if (tourOpen && tour.practicing) tour.practiceHeight else 0.dp).fillMaxSize()) {
            // Every name in the two destination lists has a branch here. Any other value of
            // current would draw nothing.
            when (current) {
                "Home" -> HomeFeatures(viewModel) { current = it }
                "Syllabus" -> StudyAndSyllabusScreen(viewModel)
                "Study" -> FocusDeskScreen(viewModel)
                "Profile" -> ProfileScreen(viewModel, { current = "Home" })
                "Setup" -> SetupScreen(viewModel) { current = "Home" }
                "Apps" -> Column { Box(Modifier.weight(1f)) { AppAccessContent(viewModel, inFlow = false) }; AppLimitsContent(viewModel, Modifier.weight(1f)) }
                "Alarms" -> AlarmsScreen(viewModel)
                "Analytics" -> InsightsScreen(viewModel)
                "Weekly review" -> WeeklyReviewScreen(viewModel)
                "Formulas" -> FormulaDrawer()
                "Library" -> { var pdf by rememberSaveable { mutableStateOf<String?>(null) }; pdf?.let { PdfScreen(viewModel, it) { pdf = null } } ?: LibraryScreen(viewModel) { pdf = it } }
                "Settings" -> SchedulesAndSettingsScreen(viewModel) { current = "Home" }
            }
            if (more) {
                // A tap on the dimmed area outside the sheet closes it without changing the
                // destination.
                Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).clickable { more = false }, contentAlignment = Alignment.BottomCenter) {
                    Surface(Modifier.fillMaxWidth().clickable(enabled = false) {}, shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp), tonalElevation = 4.dp) {
                        Column(Modifier.padding(16.dp)) {
                            Eyebrow("MORE")
                            moreDestinations.forEach { d ->
                                ListItem({ Text(d.name) }, Modifier.clickable { current = d.name; more = false }, leadingContent = { Icon(d.icon, null) })
                            }
                        }
                    }
                }
            }
        }
    }
    // Drawn after the Scaffold inside the same Box, so it sits above the bar. Its navigate
    // callback also closes the sheet, so the target screen is visible.
    if (tourOpen) GuidedAppTour(tour, viewModel::closeTour, { current = it; more = false }, {})
    } }
    // Drawn outside the tour's Box. The local flag hides the dialog at once, before the stored
    // code comes back through the preferences flow.
    if (notes) UpdateNotesDialog { notesDismissed = true; viewModel.setPreference("lastSeenVersionCode", ReleaseNotes.VERSION_CODE.toString()) }
}
