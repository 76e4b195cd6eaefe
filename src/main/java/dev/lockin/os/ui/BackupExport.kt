/*
 * Writes a backup to the given URI through BackupManager on the IO dispatcher, then posts a
 * confirmation to the shared message state.
 */
package dev.lockin.os.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import dev.lockin.os.BackupManager
import dev.lockin.os.LockinViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun exportBackup(viewModel: LockinViewModel, uri: Uri, messageState: MutableState<String>) {
    withContext(Dispatchers.IO) { BackupManager(viewModel.app).export(uri) }
    // Set only after export returns, so an exception from export leaves the message unchanged.
    messageState.value = "Backup saved, including your PDF files."
}
