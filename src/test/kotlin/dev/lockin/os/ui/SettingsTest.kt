/*
 * Drives the Settings page of MainActivity under Robolectric and Compose. It covers backup export
 * and restore, sync codes, device binding by typed code or QR image, diagnostics, schedule windows
 * for app access and the light theme. The rules run in order: a fresh view-model factory, then a
 * reset of the settings store to a finished setup, then the compose rule that launches the
 * activity. Pickers are answered through the shadow activity with real files. Results are checked
 * on screen and directly in app.dao, app.preferences or AndroidGateway, and wipe() empties tables
 * and the vault between export and import.
 */
package dev.lockin.os.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import dev.lockin.os.AndroidGateway
import dev.lockin.os.LockinApp
import dev.lockin.os.MainActivity
import dev.lockin.os.data.DailyProgress
import dev.lockin.os.data.PdfBook
import dev.lockin.os.data.TopicProgress
import dev.lockin.os.freshViewModelFactory
import dev.lockin.os.preferences
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Settings item of the More sheet, driven as a user does on a finished setup. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    private val app: LockinApp = ApplicationProvider.getApplicationContext()
    @get:Rule(order = 0) val fresh = freshViewModelFactory
    // The settings store outlives a test: it is emptied, then setup is marked finished.
    @get:Rule(order = 1) val settings = object : ExternalResource() {
        // runBlocking returns its block's last value, so the block ends in Unit to make before()
        // return Unit.
        override fun before() = runBlocking {
            app.preferences.edit { p ->
                p.clear(); listOf("profileComplete", "tutorialComplete", "focusPlanSetupComplete").forEach { p[booleanPreferencesKey(it)] = true }
                p[stringPreferencesKey("lastSeenVersionCode")] = ReleaseNotes.VERSION_CODE.toString()
            }
            Unit
        }
    }
    /**
     * Order 2 launches MainActivity only after the store above is reset, so the first screen reads
     * a finished setup.
     */
    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Both helpers run the OnClick semantics action directly rather than a touch; press skips the
     * scroll.
     */
    private fun tap(text: String) = rule.onNodeWithText(text).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    private fun press(text: String) = rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    private fun type(field: String, value: String) = rule.onNodeWithText(field).performScrollTo().performTextReplacement(value)
    /**
     * Waits up to ten seconds for a node with this text, whole or as a substring. On failure it
     * prints the semantics tree before rethrowing.
     */
    private fun see(text: String, substring: Boolean = false) = try { rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() } } catch (e: Throwable) { println(rule.onRoot().printToString()); throw e }
    /**
     * Returns the full first text of the first node whose text contains start, such as a whole
     * sync or binding code.
     */
    private fun textOf(start: String) = rule.onAllNodesWithText(start, true).fetchSemanticsNodes().first().config[SemanticsProperties.Text].first().text
    private fun <T> eventually(check: suspend () -> T): T {
        // check must pass without throwing within ten seconds, then runs once more to return its
        // value. It therefore runs at least twice and should only read.
        try { rule.waitUntil(10_000) { runCatching { runBlocking { check() } }.isSuccess } } catch (e: Throwable) { println(rule.onRoot().printToString()); throw e }
        return runBlocking { check() }
    }
    /**
     * Takes the first of any matching nodes, then waits for text that shows the destination
     * opened.
     */
    private fun go(destination: String, shows: String) { see(destination); rule.onAllNodesWithText(destination)[0].performClick(); see(shows) }
    private fun openSettings() { see("More"); rule.onNodeWithText("More").performClick(); go("Settings", "Export backup") }
    // Answers the document or image picker that [button] opens with [file].
    private fun pick(button: String, file: File, click: (String) -> Any = ::tap) {
        click(button)
        // The picker's launch is read back as nextStartedActivityForResult and answered with
        // RESULT_OK and the file's URI, as a user's choice would be.
        val shadow = shadowOf(rule.activity)
        // Robolectric cannot open a file URI for writing by itself.
        shadowOf(app.contentResolver).registerOutputStreamSupplier(Uri.fromFile(file)) { file.outputStream() }
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }
    // A launchable app named [label], picked by that name in an app chooser.
    private fun install(pkg: String, label: String) = pkg.also {
        val component = ComponentName(it, "$it.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        shadowOf(app.packageManager).getInternalMutablePackageInfo(it).applicationInfo!!.nonLocalizedLabel = label
    }
    private fun choose(name: String, chooser: String = "App: All Installed Apps (*)") {
        tap(chooser)
        // Only items inside a popup match, so the same name elsewhere on the page is not clicked.
        val item = hasText(name) and hasAnyAncestor(isPopup())
        rule.waitUntil(10_000) { rule.onAllNodes(item).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(item).performClick()
    }
    // A fresh install: no rows and no files.
    private fun wipe() = runBlocking(Dispatchers.IO) { app.database.clearAllTables(); File(app.filesDir, "vault").deleteRecursively() }

    @Test
    fun backupOfLoggedTimeProgressAndAPdfRestoresIntoAFreshInstallAndABadEntryNameIsRefused() {
        val day = LocalDate.now().minusDays(3).toString()
        go("Study", "LOG STUDY TIME")
        type("Minutes", "45"); type("Date yyyy-mm-dd", day); type("Questions solved", "5")
        tap("Choose a topic"); rule.onNodeWithText("Physics · Kinematics").performClick()
        tap("Add time")
        eventually { check(app.dao.questionBlocks().first().isNotEmpty()) }
        go("Syllabus", "Mechanics"); tap("Mechanics")
        rule.onNodeWithContentDescription("Open topic Kinematics").performScrollTo().performClick()
        tap("Understood"); tap("Save progress"); see("Saved: Understood", true)
        val pdf = File(app.filesDir, "vault").apply { mkdirs() }.resolve("optics-1.pdf").apply { writeText("%PDF-1.4 optics") }
        runBlocking { app.dao.save(PdfBook("b1", "Optics notes", pdf.name, "Physics")) }
        // A snapshot of six lists: progress, sessions, session details, question blocks, books,
        // and the logged day's daily progress. The whole snapshot is compared after the restore.
        fun rows() = runBlocking { listOf(app.dao.progress().first(), app.dao.sessions().first(), app.dao.sessionDetails().first(), app.dao.questionBlocks().first(), app.dao.books().first(), app.dao.dailyProgress().first().filter { it.date == day }) }
        val before = rows()
        // A manual log yields one session detail with work type Manual and no break minutes.
        assertEquals(listOf("Manual" to 0), before[2].map { (it as dev.lockin.os.data.SessionDetail).let { d -> d.workType to d.breakMinutes } })

        openSettings()
        val zip = File(app.cacheDir, "backup.zip")
        pick("Export backup", zip); see("Backup saved, including your PDF files.")
        // Rows and the vault folder are gone before the restore, so the equality below can only
        // come from the backup.
        wipe()
        pick("Restore backup", zip); see("Backup merged. Temporary grants were expired.")
        assertEquals(before, rows())
        assertEquals("%PDF-1.4 optics", pdf.readText())

        // A single entry whose path climbs out of pdfs/ with .. must be refused with the path
        // error.
        val bad = File(app.cacheDir, "bad.zip").apply { ZipOutputStream(outputStream()).use { it.putNextEntry(ZipEntry("pdfs/../../escape.pdf")); it.write(1); it.closeEntry() } }
        pick("Restore backup", bad); see("Failed: Unexpected backup path")
        // Restored again on this device, whose vault holds the PDF already.
        pick("Restore backup", zip); see("Backup merged. Temporary grants were expired.")
    }

    @Test
    fun syncCodeFromOneInstallMergesTopicsAndMinutesOnAnotherAndAGarbledCodeFails() {
        val day = LocalDate.now().minusDays(2).toString()
        // Seeds one topic at Practised with theory 80, and one day with 90 study minutes, for the
        // code to carry.
        runBlocking { app.dao.save(TopicProgress("prep-unit-1-topic-1", "Practised", 80)); app.dao.save(DailyProgress(day, 10.0, 0.0, 90)) }
        openSettings()
        tap("Export sync code"); see("LOCKIN-SYNC-v1:", true)
        // textOf reads the whole code from the node, not just its prefix.
        val code = textOf("LOCKIN-SYNC-v1:")
        wipe()
        type("Sync code from another device", code); tap("Import sync code")
        see("Merged from Robolectric robolectric: 1 topics, 1 days", true)
        eventually {
            assertEquals(listOf(TopicProgress("prep-unit-1-topic-1", "Practised", 80)), app.dao.progress().first())
            assertEquals(90L, app.dao.dailyProgress().first().single { it.date == day }.studyMinutes)
        }
        // The right prefix with a body that does not parse fails with a message.
        type("Sync code from another device", "LOCKIN-SYNC-v1:not a code"); tap("Import sync code")
        see("Import failed:", true)
        // A local row further along keeps its status, note and revision date and takes the higher theory.
        runBlocking { app.dao.save(TopicProgress("prep-unit-1-topic-1", "Strong", 50, "2027-01-04", "mine")) }
        type("Sync code from another device", code); tap("Import sync code")
        see("Merged from Robolectric robolectric: 1 topics", true)
        // The merge keeps Strong, the note and the revision date, and takes theory 80 over 50.
        eventually { assertEquals(listOf(TopicProgress("prep-unit-1-topic-1", "Strong", 80, "2027-01-04", "mine")), app.dao.progress().first()) }
    }

    @Test
    fun typedBindingCodeIsSavedAndItsQrContentRoundTrips() {
        openSettings(); see("Not paired.")
        tap("Scan or enter code"); press("Enter Code")
        // Surrounding spaces and lower case are normalised, so lock-ab12cd is saved as
        // LOCK-AB12CD.
        rule.onNodeWithText("Binding code").performTextReplacement(" lock-ab12cd "); press("Use code")
        see("Paired code: LOCK-AB12CD")
        val qr = textOf("LOCKIN-BIND:")
        // The QR content read from the screen parses back to the same code, and that same code is
        // what is stored.
        assertEquals("LOCK-AB12CD", app.syncManager.parseBindingQrContent(qr))
        assertEquals("LOCK-AB12CD", runBlocking { app.syncManager.getSavedBindingCode() })
    }

    // Real pixels: the picked image is decoded.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun pickedQrImagePairs() {
        openSettings()

        // ZXing draws the binding content as a 240-by-240 matrix. True cells become opaque black,
        // and the rest become -1, which is opaque white in ARGB.
        val matrix = QRCodeWriter().encode("LOCKIN-BIND:LOCK-QR2345", BarcodeFormat.QR_CODE, 240, 240)
        val image = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply { for (x in 0 until 240) for (y in 0 until 240) setPixel(x, y, if (matrix[x, y]) 0xFF000000.toInt() else -1) }
        val png = File(app.cacheDir, "qr.png").apply { outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The gallery button is pressed without scrolling, and the PNG is handed back as the
        // picked image.
        tap("Scan or enter code"); pick("Pick from Gallery", png, ::press)
        see("Paired code: LOCK-QR2345")
    }

    @Test
    fun diagnosticsCarryTheLastFailureAndAScheduleWindowIsSavedEditedAndDeleted() {
        // Recorded before Settings opens, so both the page and the exported report carry it.
        app.recordFailure(IllegalStateException("disk full"))
        openSettings(); see("Last failure:", true)
        val report = File(app.cacheDir, "diagnostics.txt")
        pick("Export diagnostics", report); see("Local diagnostic report exported.")
        assert("IllegalStateException: disk full" in report.readText())

        install("com.example.game", "Quiz Game")
        tap("Add window"); choose("Quiz Game"); type("From (HH:MM)", "18:30"); type("To (HH:MM)", "19:15"); tap("Save window")
        see("Quiz Game · Allowed · days 1,2,3,4,5,6,7 · 18:30–19:15")
        tap("Edit"); type("To (HH:MM)", "20:00"); tap("Save window")
        see("Quiz Game · Allowed · days 1,2,3,4,5,6,7 · 18:30–20:00")
        // Times are stored as minutes after midnight: 18:30 is 18 × 60 + 30 = 1110, and 20:00 is
        // 1200.
        assertEquals(listOf(1110 to 1200), runBlocking { app.dao.windows().first().map { it.startMinute to it.endMinute } })
        tap("Delete"); see("No windows yet.")
    }

    @Test
    fun appsBlockedByNameOpenOnlyInsideAnAllowWindowForAllAppsOrTheirDateAndNotWhenThatDateIsDenied() {
        // A window from 00:00 to 23:59 leaves out the day's last minute.
        while (LocalTime.now() >= LocalTime.of(23, 58)) Thread.sleep(1_000)
        val game = install("com.example.quizgame", "Quiz Game"); val chat = install("com.example.chat", "Chat Room")
        val gateway = AndroidGateway(app)
        // Both packages are checked together through AndroidGateway.allowed, retried until both
        // match.
        fun opens(gameOpens: Boolean, chatOpens: Boolean) = eventually { check(gateway.allowed(game) == gameOpens && gateway.allowed(chat) == chatOpens) }
        openSettings()
        // Nothing is blocked before an app is chosen.
        rule.onNodeWithText("Block").performScrollTo().assertIsNotEnabled().performClick()
        opens(true, true); assertEquals(emptyList<Any>(), runBlocking { app.dao.personalBlocks().first() })
        // After each block the chooser shows Choose an app again, ready for the next app.
        choose("Quiz Game", "Choose an app"); tap("Block"); see("Choose an app"); choose("Chat Room", "Choose an app"); tap("Block")
        opens(false, false)
        // The blocked list shows labels, never package names.
        see("Quiz Game"); see("Chat Room"); assertEquals(0, rule.onAllNodesWithText("com.example", true).fetchSemanticsNodes().size)
        // An allow window for all apps over the whole day lets both apps open; deleting it blocks
        // both again.
        tap("Add window"); type("From (HH:MM)", "00:00"); type("To (HH:MM)", "23:59"); tap("Save window"); see("All Installed Apps (*) · Allowed", true)
        opens(true, true)
        tap("Delete"); see("No windows yet."); opens(false, false)
        tap("Add window"); choose("Quiz Game"); type("From (HH:MM)", "00:00"); type("To (HH:MM)", "23:59")
        // Limited to Quiz Game on today's date, the window lets only the game open.
        type("Only on date (YYYY-MM-DD, optional)", LocalDate.now().toString()); tap("Save window")
        opens(true, false)
        // Turning on the switch beside Deny on that date makes the window a denial, so the game is
        // blocked too.
        tap("Edit"); rule.onNode(isOff() and hasAnySibling(hasText("Deny on that date"))).performScrollTo().performClick(); tap("Save window"); see("(denied)", true)
        opens(false, false)
    }

    // The red channel of the page background, right of the content.
    private fun background(): Int {
        rule.waitForIdle()
        val decor = rule.activity.window.decorView
        // The whole window is drawn into a bitmap and sampled 4 pixels from its right edge, at a
        // third of its height.
        val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
        return android.graphics.Color.red(shot.getPixel(decor.width - 4, decor.height / 3))
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun lightThemeIsStoredAndAppliedOnTheNextStart() {
        openSettings()
        // A red value below 60 is the dark starting background.
        assert(background() < 60)
        tap("Light")
        rule.waitUntil(10_000) { rule.onNodeWithText("Light").fetchSemanticsNode().config[SemanticsProperties.Selected] }
        // Choosing Light stores light as true and themeMode as light.
        assertEquals(true to "light", runBlocking { app.preferences.data.first().let { it[booleanPreferencesKey("light")] to it[stringPreferencesKey("themeMode")] } })
        // The recreated activity reads the stored choice, which must lift the sampled red above
        // 200.
        rule.activityRule.scenario.recreate()
        see("Export backup")
        assert(background() > 200)
    }
}
