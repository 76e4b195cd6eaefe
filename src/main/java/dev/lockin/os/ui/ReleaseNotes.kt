package dev.lockin.os.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Shows the "What's new" dialog. When version is left out, the title uses VERSION_NAME. onDismiss
 * serves as both the dialog's dismiss request and the confirm button's action.
 */
@Composable
fun UpdateNotesDialog(version: String = ReleaseNotes.VERSION_NAME, onDismiss: () -> Unit) {
    AlertDialog(
        onDismiss,
        confirmButton = { TextButton(onDismiss, content = ComposableSingletonsReleaseNotes.gotItLabel) },
        // Example: a defaulted version gives the title "What's new in 3.4.44".
        title = { Text("What's new in $version") },
        text = ComposableSingletonsReleaseNotes.changeList,
    )
}
