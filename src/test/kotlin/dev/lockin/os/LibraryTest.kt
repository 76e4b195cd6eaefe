/*
 * Exercises the library, formula and academic search screens of MainActivity under Robolectric on
 * a tall 411x1600dp screen. Documents arrive through a faked picker. pick registers the bytes and
 * a one-row cursor with the shadow content resolver, clicks the import button, checks the
 * GET_CONTENT request and returns the URI as the activity result. The tests then check the screen,
 * the books and highlights the dao stores, and the copies under filesDir/vault. eventually polls
 * while background work finishes, and pdf builds each test document in memory.
 */
package dev.lockin.os

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import dev.lockin.os.ui.AcademicWebScreen
import dev.lockin.os.ui.LockinTheme
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.BaseCursor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LibraryTest {
    @get:Rule(order = 0) val fresh = freshViewModelFactory
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    private val app get() = rule.activity.application as LockinApp

    /** A valid PDF of blank A4 pages. */
    private fun pdf(pages: Int): ByteArray {
        // Object 1 is the catalog and object 2 the page tree, whose Kids are objects 3 to pages +
        // 2; for pages = 2 it reads Kids [3 0 R 4 0 R] /Count 2, and every page shares one A4
        // MediaBox.
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [${(3 until 3 + pages).joinToString(" ") { "$it 0 R" }}] /Count $pages >>") +
            List(pages) { "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>" }
        val out = StringBuilder("%PDF-1.4\n")
        // An object's byte offset is the builder's length just before that object is appended; the
        // text is all ASCII, so character and byte offsets agree.
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        // Entry 0 is the free-list head; each object then gets a ten-digit offset line, and every
        // line is exactly 20 bytes, as the PDF cross-reference format requires.
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n"); offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        // startxref holds the offset where the xref keyword begins, and Size counts the objects
        // plus the free entry 0.
        return out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toString().toByteArray()
    }

    private fun open(destination: String) {
        // All stored preferences are cleared and only the three completion flags are set, so no
        // earlier test's state carries over.
        runBlocking { app.preferences.edit { p -> p.clear(); listOf("profileComplete", "tutorialComplete", "focusPlanSetupComplete").forEach { p[booleanPreferencesKey(it)] = true } } }
        // More only appears once the app has read the new flags, so it is awaited before the
        // click.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("More").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("More").performClick()
        rule.onNodeWithText(destination).performClick()
    }

    // Picks a document named name in the document picker; the picker hands back its content URI.
    private fun pick(name: String, content: () -> InputStream) {
        // Naming the file in the URI lets the shadow resolver answer both the stream request and
        // the name query for that one URI.
        val uri = Uri.parse("content://picker/$name")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri, content)
        // The cursor reports a first row and returns name for every column, so any display-name
        // lookup on the URI yields the file's name.
        shadowOf(app.contentResolver).setCursor(uri, object : BaseCursor() { override fun moveToFirst() = true; override fun getString(column: Int) = name; override fun close() {} })
        rule.onNodeWithText("Import PDF into Physics").performClick()
        // The import must have started a picker for a result; the request has to be GET_CONTENT
        // for PDFs before it is answered with the registered URI.
        val request = shadowOf(rule.activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT to "application/pdf", request.action to request.type)
        shadowOf(rule.activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * Retries check until it returns without throwing or ten seconds of wall-clock time pass,
     * idling compose before each try and sleeping 20 ms between tries; after the deadline the last
     * failure is rethrown.
     */
    private fun <T> eventually(check: suspend () -> T): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            rule.waitForIdle()
            val result = runCatching { runBlocking { check() } }
            if (result.isSuccess || System.currentTimeMillis() > end) return result.getOrThrow()
            Thread.sleep(20)
        }
    }

    @Test
    fun importedPdfIsListedUnderItsSubjectAndOpensWithHighlightsThatCanBeCleared() {
        open("Library")
        pick("Waves.pdf") { pdf(2).inputStream() }
        rule.see("Waves")
        // The stored book is named by its id plus .pdf, and its subject comes from the Physics
        // import button.
        val book = eventually { app.dao.books().first().single() }
        assertEquals("Physics" to "${book.id}.pdf", book.subject to book.fileName)
        // The copy in the vault must still start with the PDF header.
        assertTrue(File(app.filesDir, "vault/${book.fileName}").readText().startsWith("%PDF-"))
        rule.onNodeWithText("Chemistry").performClick()
        rule.see("Build your offline vault")
        // With Chemistry chosen, the library shows its empty state and Waves is hidden; Physics is
        // chosen again before the book is opened.
        assertTrue(rule.onAllNodesWithText("Waves").fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("Physics").performClick()

        rule.onNodeWithText("Open").performClick()
        rule.see("1 / 2")
        rule.see("Enable page highlighting")
        assertTrue(rule.onAllNodesWithText("Unable to display", substring = true).fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("Enable page highlighting").performClick()
        // The swipe runs from 60% to 20% of the page width, so the stored rectangle, kept as
        // fractions of the page, must have its right edge at or below 0.65.
        rule.onNodeWithContentDescription("PDF page 1").performTouchInput { swipe(Offset(width * .6f, height * .3f), Offset(width * .2f, height * .1f)) }
        val mark = eventually { app.dao.highlights().first().single() }
        // Pages are stored from zero, so the first page, shown as 1 / 2, is page 0.
        assertEquals(book.id to 0, mark.bookId to mark.page)
        assertTrue(mark.left < mark.right && mark.top < mark.bottom && mark.right <= .65f)
        rule.see("Clear page highlights")
        rule.onNodeWithText("Clear page highlights").performClick()
        eventually { assertTrue(app.dao.highlights().first().isEmpty()) }
        // The next page renders, and leaving the reader keeps the reading position.
        rule.onNodeWithText("Next").performClick()
        rule.see("2 / 2")
        // Moving to the second page stores page 1 as the reading position.
        eventually { assertEquals(1, app.dao.books().first().single().page) }
        // A bookmark made while a page renders stays when the render saves the reading position.
        // The book's file is a pipe here, so the render waits until the PDF is written into it.
        val file = File(app.filesDir, "vault/${book.fileName}").apply { delete() }
        // mkfifo turns the path into a named pipe, so reading the book blocks until bytes are
        // written into it below; the host needs a mkfifo command.
        ProcessBuilder("mkfifo", file.path).start().waitFor()
        rule.onNodeWithText("Previous").performClick()
        // The bookmark is made while page 1 is still waiting on the pipe.
        rule.onNodeWithText("Bookmark page 1").performClick()
        rule.see("Remove page bookmark")
        file.writeBytes(pdf(2))
        // After the render finishes, the position is page 0 and bookmarks still holds "0", so
        // saving the position did not overwrite the bookmark.
        eventually { assertEquals(0 to "0", app.dao.books().first().single().let { it.page to it.bookmarks }) }
    }

    @Test
    fun fileOverFiftyMegabytesIsRefusedAndNotKept() {
        open("Library")
        pick("Huge.pdf") {
            object : InputStream() {
                /**
                 * 52_428_801 is 50 × 1024 × 1024 + 1, so the stream is one byte over 50 MB.
                 */
                var left = 52_428_801L
                /**
                 * Both read methods count down the same total, returning data until it runs out
                 * and -1 after that; the bulk read reports up to len bytes without writing into
                 * the buffer.
                 */
                override fun read() = if (left-- > 0) 0 else -1
                override fun read(b: ByteArray, off: Int, len: Int) = if (left <= 0) -1 else minOf(len.toLong(), left).toInt().also { left -= it }
            }
        }
        rule.see("Choose a PDF under 50 MB")
        assertTrue(runBlocking { app.dao.books().first() }.isEmpty())
        // The vault directory may not exist at all, so a null listing also counts as empty.
        assertTrue(File(app.filesDir, "vault").list().isNullOrEmpty())
    }

    @Test
    fun bookWhoseVaultFileIsMissingShowsWhyItCannotOpen() {
        open("Library")
        pick("Waves.pdf") { pdf(1).inputStream() }
        rule.see("Waves")
        // Only the vault copy is deleted, so the book row stays and Open reaches the reader with
        // no file behind it.
        File(app.filesDir, "vault/${eventually { app.dao.books().first().single() }.fileName}").delete()
        rule.onNodeWithText("Open").performClick()
        rule.see("Unable to display this document", substring = true)
    }

    @Test
    fun officialSyllabusIsCopiedIntoTheVaultAndOpened() {
        open("Library")
        rule.onNodeWithText("Import").performClick()
        // The Import button here adds the bundled syllabus, which opens straight away in the
        // reader as a one-page document.
        rule.see("Official NTA 2026 syllabus")
        rule.see("1 / 1")
        assertTrue(rule.onAllNodesWithText("Unable to display", substring = true).fetchSemanticsNodes().isEmpty())
        // The syllabus is stored under its fixed id with the subject General.
        assertEquals("General", eventually { app.dao.books().first().single { it.id == "nta-2026-syllabus" } }.subject)
    }

    @Test
    fun formulasAreFoundBySearchAndByChapter() {
        open("Formulas")
        // The search field is found by its set-text action.
        rule.onNode(hasSetTextAction()).performTextInput("optics")
        rule.see("Lens & Mirror Formulas")
        assertTrue(rule.onAllNodesWithText("Roots & Nature").fetchSemanticsNodes().isEmpty())
        // The query is emptied before the chapter filter is tried, so the earlier search does not
        // narrow the list.
        rule.onNode(hasSetTextAction()).performTextReplacement("")
        rule.onNodeWithText("Mathematics").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("triple")
        rule.see("[a b c] = a · (b × c)", substring = true)
        rule.onNode(hasSetTextAction()).performTextReplacement("")
        // All chapters resets the filter; Calculus then lists its formulas with no query, while
        // Roots & Nature stays hidden.
        rule.onNodeWithText("All chapters").performClick()
        rule.onNodeWithText("Calculus").performClick()
        rule.see("Integration Shortcuts & King's Rule")
        rule.see("Limits & L'Hopital")
        assertTrue(rule.onAllNodesWithText("Roots & Nature").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun academicSearchOpensAllowedHostsAndRefusesOthers() {
        // The Home screen hosts this search; here it is shown on its own.
        rule.runOnUiThread { rule.activity.setContent { LockinTheme { AcademicWebScreen() } } }
        rule.onNode(hasSetTextAction()).performTextInput("work energy")
        rule.onNode(hasText("Search") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        rule.waitForIdle()
        // Walks the view tree one level at a time from the decor view, replacing each level with
        // the children of its ViewGroups until a level is empty; exactly one WebView must turn up.
        val web = generateSequence(listOf<View>(rule.activity.window.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> List(g.childCount, g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten().filterIsInstance<WebView>().single()
        // JEE is put in front of the query and spaces are encoded as %20.
        assertEquals("https://www.google.com/search?q=JEE%20work%20energy", shadowOf(web).lastLoadedUrl)
        // Calls the WebView client's override hook on the UI thread with a top-level GET request
        // made by a gesture; false lets the WebView load the URL itself.
        fun follow(url: String) = rule.runOnUiThread<Boolean> {
            web.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url); override fun isForMainFrame() = true; override fun isRedirect() = false
                override fun hasGesture() = true; override fun getMethod() = "GET"; override fun getRequestHeaders() = emptyMap<String, String>()
            })
        }
        // https links to these two academic hosts load in place.
        assertFalse(follow("https://ncert.nic.in/textbook.php"))
        assertFalse(follow("https://www.khanacademy.org/science/physics"))
        // The same host over plain http is intercepted, and a dialog asks before leaving.
        assertTrue(follow("http://ncert.nic.in/"))
        rule.see("Leave academic search?")
        rule.onNodeWithText("Cancel").performClick()
        // A host outside the allowed ones is intercepted, and the dialog names it.
        assertTrue(follow("https://example.com/notes"))
        rule.see("example.com", substring = true)
        rule.onNodeWithText("Cancel").performClick()
        // A scheme other than http or https is intercepted and blocked outright.
        assertTrue(follow("intent://scan"))
        rule.see("Link blocked")
    }
}
