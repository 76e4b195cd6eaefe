/*
 * Renders a single page of a PDF stored under the app's vault folder into a white-backed bitmap
 * 1440 pixels wide. It also writes the document's page count to shared state. renderPdfPage wraps
 * the loader with fresh states and passes the results to callbacks.
 */
package dev.lockin.os.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import dev.lockin.os.data.PdfBook
import java.io.File

/**
 * Creates one high-resolution bitmap for the requested PDF page.
 */
internal class PdfPageLoader(
    private val context: Context,
    private val book: PdfBook,
    private val pageCount: MutableIntState,
    private val pageNumber: MutableIntState,
) {
    suspend fun render(): Bitmap {
        val file = File(context.filesDir, "vault/${book.fileName}")
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                pageCount.intValue = renderer.pageCount
                // The page count is written before the page opens, and the requested index is
                // clamped into 0 to count − 1.
                renderer.openPage(pageNumber.intValue.coerceIn(0, renderer.pageCount - 1)).use { page ->
                    val width = 1440
                    // The height keeps the page's aspect ratio at 1440 width, so a 612×792 page
                    // gives 1863 rows, with a cap of 3840.
                    val bitmap = Bitmap.createBitmap(
                        width,
                        (page.height.toFloat() / page.width * width).toInt().coerceIn(1, 3840),
                        Bitmap.Config.ARGB_8888
                    )
                    // The bitmap is filled white first, so areas the page leaves undrawn show
                    // white instead of transparent.
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                }
            }
        }
    }
}

/** The reader's form: the page to open is book.page; the count and the clamped page go to the callbacks. */
internal suspend fun renderPdfPage(context: Context, book: PdfBook, onCount: (Int) -> Unit, onPage: (Int) -> Unit): Bitmap {
    val count = mutableIntStateOf(0)
    // onPage gets book.page clamped with the count read during rendering, which matches the page
    // that was drawn.
    return PdfPageLoader(context, book, count, mutableIntStateOf(book.page)).render().also { onCount(count.intValue); onPage(book.page.coerceIn(0, count.intValue - 1)) }
}
