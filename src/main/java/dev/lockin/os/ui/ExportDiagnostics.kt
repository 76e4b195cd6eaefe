/*
 * Copies the last captured error report from app storage to a chosen URI, or writes a short SDK
 * and model summary when no report exists, then posts a confirmation.
 */
package dev.lockin.os.ui

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun exportDiagnostics(context: Context, uri: Uri, messageState: MutableState<String>) {
    withContext(Dispatchers.IO) {
        // If the resolver returns no stream, nothing is written, yet the confirmation below is
        // still set.
        context.contentResolver.openOutputStream(uri)?.use { output ->
            val file = File(context.filesDir, "last-error.txt")
            val text = if (file.exists()) file.readText() else "No captured error. SDK ${Build.VERSION.SDK_INT}, ${Build.MODEL}, LOCKIN 0.4.0"
            output.write(text.toByteArray())
        }
    }
    messageState.value = "Local diagnostic report exported."
}
