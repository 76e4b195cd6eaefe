package dev.lockin.os.ui

import android.net.Uri
import dev.lockin.os.BackupManager
import dev.lockin.os.LockinViewModel

/**
 * Runs restore on the caller's dispatcher and sets no message.
 */
suspend fun restoreBackup(viewModel: LockinViewModel, uri: Uri) {
    BackupManager(viewModel.app).restore(uri)
}
