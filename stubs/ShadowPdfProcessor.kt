/*
 * Stand-in for the device's PDF engine, which Robolectric (the app's host here) does not have.
 * Listed with shadows= in src/test/resources/robolectric.properties, so it is active for every run of
 * the app under Robolectric, the README's start included: a file is a PDF when it starts with %PDF-,
 * its pages are its /Type /Page objects, each 595 × 842, and rendering draws nothing (blank pages).
 */
package dev.lockin.os

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
class ShadowPdfProcessor {
    private var pages = 0
    @Implementation fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("file not in PDF format or corrupted")
        pages = Regex("/Type\\s*/Page\\b(?!s)").findAll(text).count()
    }
    @Implementation fun getNumPages() = pages
    @Implementation fun getPageWidth(index: Int) = 595
    @Implementation fun getPageHeight(index: Int) = 842
    @Implementation fun retainPage(index: Int) {}
    @Implementation fun releasePage(index: Int) {}
    @Implementation fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, formFields: Boolean) {}
    @Implementation fun ensurePdfDestroyed() {}
}
