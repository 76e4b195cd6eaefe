/*
 * Two restoreBackup overloads: one restores through BackupManager on the caller's dispatcher; the
 * other merges through the view model on IO and reports.
 */
package dev.lockin.os.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import dev.lockin.os.BackupManager
import dev.lockin.os.LockinViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun restoreBackup(viewModel: LockinViewModel, uri: Uri) {
    // No dispatcher switch here, so the caller decides which thread runs the restore.
    BackupManager(viewModel.app).restore(uri)
}

suspend fun restoreBackup(vm: LockinViewModel, uri: Uri, message: MutableState<String>) {
    withContext(Dispatchers.IO) { vm.mergeBackupFromUri(uri) }
    message.value = "Backup merged. Temporary grants were expired."
}
