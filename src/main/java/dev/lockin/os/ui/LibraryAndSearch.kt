/*
 * Provides three Compose screens: a web search that keeps navigation in-app only for listed hosts,
 * a PDF library list, and a PDF reader with bookmarks, notes and rectangle highlights. Links that
 * leave the allowed hosts open a confirmation dialog or are blocked. The library and reader both
 * read the view model's books flow, and every write goes back through the model, either through
 * saveBook and deleteHighlight or through helpers run inside model.work. The reader holds the
 * current page locally, waits until the stored page is known before rendering, and writes the
 * position back after each render that succeeds.
 */
package dev.lockin.os.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import dev.lockin.os.AndroidGateway
import dev.lockin.os.LockinViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

internal fun String.isAllowedHost(list:List<String>):Boolean{val u=Uri.parse(this);return u.scheme=="https"&&list.any{u.host==it||u.host?.endsWith(".$it")==true}}

@Composable
fun AcademicWebScreen() {
    // blocked and externalUrl drive the two dialogs below. webView is kept so the Back button can
    // reach the live view, and activeUrl stays null until the first search, so no WebView exists
    // before then.
    val context = LocalContext.current; var blocked by remember { mutableStateOf<String?>(null) }; var search by remember { mutableStateOf("") }; var webView by remember { mutableStateOf<WebView?>(null) }
    var externalUrl by remember { mutableStateOf<String?>(null) }; var activeUrl by remember { mutableStateOf<String?>(null) }
    val domains = listOf("google.com","google.co.in","nta.ac.in","jeemain.nta.nic.in","ncert.nic.in","khanacademy.org","physicsclassroom.com")
    Column(Modifier.fillMaxSize().padding(20.dp), verticalArrangement=Arrangement.spacedBy(12.dp)) {
        Eyebrow("LOCKIN OS / ACADEMIC SEARCH"); Text("Resolve a doubt", style=MaterialTheme.typography.headlineMedium)
        OutlinedTextField(search, { search = it }, Modifier.fillMaxWidth(), label = { Text("Search") }, singleLine = true)
        // The query is prefixed with "JEE " and percent-encoded, so typing work energy gives
        // ?q=JEE%20work%20energy. The button stays disabled while the field is blank.
        Row(horizontalArrangement=Arrangement.spacedBy(8.dp), verticalAlignment=Alignment.Top) { Button({ activeUrl = "https://www.google.com/search?q=" + Uri.encode("JEE $search") }, enabled = search.isNotBlank()) { Text("Search") }; TextButton({ if (webView?.canGoBack() == true) webView?.goBack() }) { Text("Back") } }
        Text("In-app navigation allows Google and selected academic domains. Other links require opening an external browser.", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        activeUrl?.let { url ->
            AndroidView(factory = { ctx -> WebView(ctx).apply {
                settings.javaScriptEnabled=true; settings.domStorageEnabled=true; settings.allowFileAccess=false; settings.allowContentAccess=false; settings.mixedContentMode=WebSettings.MIXED_CONTENT_NEVER_ALLOW
                // In the client below, returning false lets the WebView load the link itself.
                // Returning true cancels it after storing the URL in externalUrl for http or
                // https, or in blocked for any other scheme.
                CookieManager.getInstance().setAcceptThirdPartyCookies(this,false)
                // Allowed domains stay in-app; other web links ask before leaving, anything else is blocked.
                webViewClient = object: WebViewClient(){ override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean { val u=request.url.toString(); return when { u.isAllowedHost(domains) -> false; request.url.scheme == "http" || request.url.scheme == "https" -> { externalUrl = u; true }; else -> { blocked = u; true } } } }
                // The factory builds one WebView. Later changes to activeUrl reach it through
                // update, which records the URL in the view's tag so recomposition with an
                // unchanged URL does not reload.
                webView=this; loadUrl(url) } }, Modifier.weight(1f).fillMaxWidth(), update = { if(it.tag != url){ it.tag=url; it.loadUrl(url) } })
        }
    }
    // Drops the stored reference when the screen leaves composition so Back cannot act on a
    // discarded view.
    DisposableEffect(Unit){ onDispose{webView=null} }
    // Shows the raw refused URL; both dismissing and OK clear it, which closes the dialog.
    blocked?.let { AlertDialog({ blocked = null }, confirmButton = { TextButton({ blocked = null }) { Text("OK") } }, title = { Text("Link blocked") }, text = { Text(it) }) }
    // A browser the policy does not allow is handed to the gateway instead of being opened directly.
    externalUrl?.let { url -> AlertDialog({ externalUrl = null }, confirmButton = { TextButton({ val pkg=context.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW,Uri.parse(url)),PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName; if(pkg != null && !AndroidGateway(context).allowed(pkg)) AndroidGateway(context).launch(pkg) else safeIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(url))); externalUrl = null }) { Text("Open externally") } }, dismissButton = { TextButton({ externalUrl = null }) { Text("Cancel") } }, title = { Text("Leave academic search?") }, text = { Text((Uri.parse(url).host ?: url) + "\n\nThis link opens an external browser and leaves the controlled academic environment. Your browser's app policy still applies.") }) }
}

/**
 * Lists imported books for the chosen subject, filtered by title, and starts PDF imports through
 * the system document picker.
 */
@Composable
fun LibraryScreen(model: LockinViewModel, open: (String) -> Unit) {
    val tour = LocalTour.current
    val context = LocalContext.current
    val books by model.books.collectAsState()
    var subject by remember { mutableStateOf("Physics") }
    var query by remember { mutableStateOf("") }
    // GetContent yields null when the user backs out, and that is ignored. Otherwise the old error
    // is cleared and importPdf runs under model.work with the subject selected when the result
    // arrives.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { model.error.value = null; model.work { importPdf(model, context, it, subject, tour) } }
    }
    Page("Library", "Your study material, available offline.") {
        Chips(listOf("Physics", "Chemistry", "Mathematics", "General"), subject) { subject = it }
        Button(
            { picker.launch("application/pdf") },
            Modifier
                .fillMaxWidth()
                .tourTarget("library_import")
        ) { Text("Import PDF into $subject") }
        model.error.collectAsState().value?.let { Text(it, color = Alert) }
        OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth(), label = { Text("Search") })
        // Runs importSyllabusPdf under model.work, passing open so the helper can navigate.
        OutlinedButton({ model.work { importSyllabusPdf(model, context, open) } }, Modifier.fillMaxWidth()) { Text("Import") }
        // An empty query matches every title of the subject, and ignoreCase means "wave" finds
        // "Waves and Optics".
        val filtered = books.filter { it.subject == subject && it.title.contains(query, true) }
        // Shown both when the subject has no books and when the query excludes them all.
        if (filtered.isEmpty()) EmptyState("Build your offline vault", "Import selected PDFs using the Android document picker. Files are copied locally; broad storage permission is not needed.")
        filtered.forEach { book ->
            Panel {
                Eyebrow(book.subject)
                Text(book.title, style = MaterialTheme.typography.titleLarge)
                // page is stored zero-based, hence the +1. bookmarks is a comma-separated string
                // with blank pieces not counted, so "3,7" gives 2 and "" gives 0.
                Text("Last read: page ${book.page + 1} · ${book.bookmarks.split(',').count { it.isNotBlank() }} bookmarks", fontSize = 12.sp)
                Button({ open(book.id) }) { Text("Open") }
            }
        }
    }
}
/**
 * Shows one rendered page of the book with the given id, allowing zoom, highlighting, paging,
 * bookmarks, topic linking and notes. Rendering is re-run by an effect keyed on book and page, and
 * all persistent changes go through model.saveBook or model.work.
 */
@Composable
fun PdfScreen(model: LockinViewModel, id: String, back: () -> Unit) {
    val context = LocalContext.current
    val book = model.books.collectAsState().value.firstOrNull { it.id == id }
    // The book as stored now, for saves made after a render that began with an older copy.
    val latest by rememberUpdatedState(book)
    val highlights = model.highlights.collectAsState().value
    var loading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // -1 means the stored page is not yet known. The value is keyed on id, so opening another book
    // starts over.
    var page by remember(id) { mutableIntStateOf(-1) }
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }
    var pageCount by remember { mutableIntStateOf(0) }
    // Re-seeded whenever the stored notes change, which replaces any unsaved typing in the field.
    var notes by remember(book?.notes) { mutableStateOf(book?.notes.orEmpty()) }
    var zoom by remember { mutableFloatStateOf(1f) }
    var panX by remember { mutableFloatStateOf(0f) }; var panY by remember { mutableFloatStateOf(0f) }
    var highlighting by remember { mutableStateOf(false) }; var start by remember { mutableStateOf<Offset?>(null) }; var end by remember { mutableStateOf<Offset?>(null) }
    // Takes the saved page only while page is still -1. After that, page is driven by the buttons,
    // the bookmark chips and the renderer's callback.
    LaunchedEffect(book?.id) { if (book != null && page < 0) page = book.page }
    LaunchedEffect(book?.id, page) {
        // Each new page opens unzoomed and centred.
        if (book == null || page < 0) return@LaunchedEffect; loading = true; error = null; zoom = 1f; panX = 0f; panY = 0f
        try {
            // Runs off the main thread on a copy carrying the wanted page. The two callbacks let
            // the renderer set pageCount and page.
            bitmap = withContext(Dispatchers.IO) { renderPdfPage(context, book.copy(page = page), { pageCount = it }, { page = it }) }
            // The reading position is saved only after a page renders without throwing, onto the
            // book as it stands then, so bookmarks or notes saved during the render stay.
            latest?.let { model.saveBook(it.copy(page = page)) }
        } catch (e: CancellationException) { throw e } catch (e: Exception) { error = e.message ?: "Cannot open PDF" } finally { loading = false }
    }
    Page("Reader", book?.title ?: "Loading document…") {
        TextButton(back) { Text("Back") }
        error?.let { Text("Unable to display this document: $it", color = Alert) }
        if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        // Switching modes resets zoom and pan. The pointerInput below is keyed on highlighting and
        // page, so its gesture detector restarts. Drags store corners as fractions of the box: a
        // touch at 540,400 on a 1080 by 1600 box becomes 0.5,0.25. Otherwise pinches and pans only
        // change the graphics layer.
        bitmap?.let { rendered -> OutlinedButton({ highlighting = !highlighting; zoom = 1f; panX = 0f; panY = 0f }) { Text(if (highlighting) "Highlight mode · drag a rectangle" else "Enable page highlighting") }
            // Highlight corners are kept as fractions of the page size.
            Box(Modifier.fillMaxWidth().aspectRatio(rendered.width.toFloat() / rendered.height.toFloat()).graphicsLayer(scaleX = zoom, scaleY = zoom, translationX = panX, translationY = panY).pointerInput(highlighting, page) { if (highlighting) { detectDragGestures(onDragStart = { start = Offset(it.x / size.width, it.y / size.height); end = start }, onDrag = { c, _ -> end = Offset(c.position.x / size.width, c.position.y / size.height) }, onDragEnd = { val s = start; val e = end; if (s != null && e != null && book != null) model.work { addPdfHighlight(model, book, page, s, e) }; start = null; end = null }) } else detectTransformGestures { _, pan, g, _ -> zoom *= g; panX += pan.x; panY += pan.y } }) {
                Image(rendered.asImageBitmap(), "PDF page ${page + 1}", Modifier.matchParentSize())
                // Stored highlights and the rectangle being dragged are scaled back by the canvas
                // size. min and abs let a drag toward the top-left still draw a rectangle with
                // positive size.
                Canvas(Modifier.matchParentSize()) { highlights.filter { it.bookId == id && it.page == page }.forEach { h -> drawRect(Amber.copy(alpha = .35f), Offset(size.width * h.left, size.height * h.top), androidx.compose.ui.geometry.Size(size.width * (h.right - h.left), size.height * (h.bottom - h.top))) }; val s=start; val e=end; if (s != null && e != null) drawRect(Amber.copy(alpha = .35f), Offset(size.width * min(s.x,e.x), size.height * min(s.y,e.y)), androidx.compose.ui.geometry.Size(size.width * kotlin.math.abs(s.x-e.x), size.height * kotlin.math.abs(s.y-e.y))) }
            }
            // Deletes each highlight of this book and page, taken from the list seen in this
            // composition.
            if (highlights.any { it.bookId == id && it.page == page }) TextButton({ model.work { highlights.filter { it.bookId == id && it.page == page }.forEach { model.deleteHighlight(it) } } }) { Text("Clear page highlights") } }
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.Top) {
            // Both buttons are disabled while loading, so clicks cannot stack up page changes
            // during a render.
            OutlinedButton({ page-- }, enabled = page > 0 && !loading) { Text("Previous") }
            Text("${page + 1} / $pageCount", Modifier.padding(top = 12.dp))
            // pageCount stays 0 until the renderer reports it, so Next starts disabled.
            OutlinedButton({ page++ }, enabled = page + 1 < pageCount && !loading) { Text("Next") }
        }
        Text("Pinch to zoom. Your reading position saves automatically.", fontSize = 12.sp)
        if (book != null) {
            Text("Link this document to a study topic", fontSize = 12.sp)
            // Saves a copy of the book as seen in this composition, with only the topic changed.
            TopicPicker(model, book.topicId) { model.saveBook(book.copy(topicId = it)) }
            // Non-numeric pieces are dropped, so "2,,5" gives {2, 5}.
            val bookmarks = book.bookmarks.split(',').mapNotNull { it.toIntOrNull() }.toSet()
            // Toggles the current page and rewrites the string sorted: with "2,5", page 5 gives
            // "2", and page 3 gives "2,3,5".
            OutlinedButton({ model.saveBook(book.copy(bookmarks = (if (page in bookmarks) bookmarks - page else bookmarks + page).sorted().joinToString(","))) }) {
                Text(if (page in bookmarks) "Remove page bookmark" else "Bookmark page ${page + 1}")
            }
            // Chips are labelled one-based and given "" as the selection. Picking "Page 6" parses
            // the text after the space and sets page to 5.
            if (bookmarks.isNotEmpty()) Chips(bookmarks.sorted().map { "Page ${it + 1}" }, "") { page = it.substringAfter(' ').toInt() - 1 }
            OutlinedTextField(notes, { notes = it }, Modifier.fillMaxWidth(), label = { Text("PDF notes") })
            // Saves the current page along with the notes.
            Button({ model.saveBook(book.copy(page = page, notes = notes)) }) { Text("Save notes") }
        }
    }
}
