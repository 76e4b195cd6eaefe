/*
 * Copies a user-picked PDF into the app's private vault folder under a fresh id, then checks that
 * it really is a PDF before recording it. The copy and the check run on the IO dispatcher. If
 * either step throws, the partial file is deleted and the error is passed on. On success, the book
 * is saved through the DAO and the tour step is recorded on the main thread.
 */
package dev.lockin.os.ui

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.PdfBook
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun importPdf(
    vm: LockinViewModel,
    context: Context,
    uri: Uri,
    subject: String,
    tour: TourState?,
) {
    val book = withContext(Dispatchers.IO) {
        val id = LockinViewModel.id(); val file = File(File(context.filesDir, "vault").apply { mkdirs() }, "$id.pdf")
        // Uses the provider's display name when it has one; otherwise the title falls back to
        // "Study PDF".
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null } ?: "Study PDF"
        try {
            // Copy with a 50 MB cap, then make sure the file opens as a PDF with at least one page
            context.contentResolver.openInputStream(uri).use {
                // The cap is 50 × 1,048,576 bytes. It is checked after each read and before the
                // write, so an oversized source fails as soon as it passes the limit and that
                // chunk is never written.
                val stream = it ?: error("Cannot read PDF"); file.outputStream().use { out -> var copied=0L; val buffer=ByteArray(DEFAULT_BUFFER_SIZE); while(true){ val n=stream.read(buffer); if(n<0) break; copied+=n; require(copied<=52_428_800){"Choose a PDF under 50 MB"}; out.write(buffer,0,n) } }
            }
            // PdfRenderer throws on a file it cannot parse, and require rejects a document with
            // zero pages.
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor -> PdfRenderer(descriptor).use { document -> require(document.pageCount > 0) } }
            // removeSuffix is case-sensitive, so a name ending in ".PDF" keeps its extension.
            PdfBook(id, name.removeSuffix(".pdf"), file.name, subject)
        } catch (error: Exception) { file.delete(); throw error }
    }; vm.dao.save(book); withContext(Dispatchers.Main){tour?.record("pdf_imported")}
}
