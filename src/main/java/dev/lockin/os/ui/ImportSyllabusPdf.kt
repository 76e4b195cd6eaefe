/*
 * Copies the bundled syllabus asset into the vault, saves it as a book, and then opens it by id.
 */
package dev.lockin.os.ui

import android.content.Context
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.PdfBook
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun importSyllabusPdf(vm: LockinViewModel, context: Context, open: (String) -> Unit) {
    // A fixed id means each call overwrites the same file and saves the same record again.
    val id = "nta-2026-syllabus"
    val target = File(context.filesDir, "vault/$id.pdf").apply { parentFile?.mkdirs() }
    withContext(Dispatchers.IO) { context.assets.open("nta-syllabus-2026.pdf").use { input -> target.outputStream().use { output -> input.copyTo(output) } } }
    vm.dao.save(PdfBook(id, "Official NTA 2026 syllabus", target.name, "General"))
    open(id)
}
