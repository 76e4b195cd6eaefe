/*
 * A Compose panel that shows the app's Device Admin and removal-guard status and lets the owner
 * change them through RemovalProtection. A tick counter, bumped every 1.5 seconds and after each
 * successful action, keys the remembered status reads so they are fetched again. Each button opens
 * one shared AlertDialog whose mode is held in the dialog string. Its confirm button runs the
 * chosen action on the IO dispatcher and writes the outcome back into the shared busy and error
 * state. The UI enforces an order: arming needs monitoring, and deactivation stays disabled until
 * the guard is unlocked.
 */
package dev.lockin.os.ui

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import dev.lockin.os.AndroidGateway
import dev.lockin.os.LockinViewModel
import dev.lockin.os.RecoveryPin
import dev.lockin.os.RemovalProtection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds all of its state in remember slots, so pin, error and dialog mode last across
 * recompositions but are lost when the panel leaves composition.
 */
@Composable
fun RemovalProtectionPanel(model: LockinViewModel) {
    val context = LocalContext.current
    // One RemovalProtection is created per composition and reused by the status reads and by every
    // dialog action.
    val protection = remember { RemovalProtection(context) }
    val scope = rememberCoroutineScope()
    var tick by remember { mutableIntStateOf(0) }
    // The loop lives as long as the panel is composed and is cancelled when it leaves. Each
    // increment changes the key below, so admin, armed and monitoring are re-read at most 1.5
    // seconds after an outside change, such as one made in Android Settings.
    LaunchedEffect(Unit) { while (true) { delay(1_500); tick++ } }
    val admin = remember(tick) { protection.adminActive() }
    val armed = remember(tick) { protection.armed() }
    // Monitoring counts as on only when both the stored consent flag is set and Accessibility is
    // enabled. A new AndroidGateway is built on each re-read.
    val monitoring = remember(tick) { model.app.monitoringConsent && AndroidGateway(context).accessibilityEnabled() }
    // An empty string means no dialog. The other values are "arm", "unlock", "deactivate" and
    // "recovery".
    var dialog by remember { mutableStateOf("") }
    var pin by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf("") }
    var error by remember { mutableStateOf("") }
    // While true, the dialog cannot be dismissed and both of its buttons are disabled.
    var busy by remember { mutableStateOf(false) }
    var understood by remember { mutableStateOf(false) }

    // This leaves error and understood alone; open resets them the next time a dialog starts.
    fun closeDialog() { dialog = ""; pin = ""; confirm = "" }
    // Clearing every input before setting the mode means no PIN, confirmation or old error carries
    // over from an earlier dialog.
    fun open(action: String) { pin = ""; confirm = ""; error = ""; understood = false; dialog = action }

    Panel {
        Eyebrow("REMOVAL PROTECTION")
        Text("Play edition · optional Device Admin")
        Text("Device Admin: ${if (admin) "Enabled" else "Not enabled"}")
        Text("Android requires deactivating an active administrator before uninstalling. This app requests no lock, wipe or password-management policies.")
        if (!admin) {
            OutlinedButton(
                onClick = { safeIntent(context, protection.requestAdmin()) },
            ) { Text("Enable Device Admin") }
        } else {
            // Disabled while armed, so the owner must unlock the guard before removing the
            // administrator.
            OutlinedButton(
                onClick = { open("deactivate") },
                enabled = !armed,
            ) { Text("Deactivate…") }
        }
        Text("Removal guard: ${if (armed) "Armed" else "Not armed"}")
        // The guard works through app monitoring, so it can be armed only while monitoring is on.
        if (armed) OutlinedButton(onClick = { open("unlock") }) { Text("Unlock guard…") }
        else OutlinedButton(onClick = { open("arm") }, enabled = monitoring) { Text("Arm removal guard…") }
        // Uses the same condition that disables the arm button, so the hint appears exactly when
        // arming is blocked.
        if (!armed && !monitoring) Text("Arming needs app monitoring: your consent and Accessibility.")
        TextButton(onClick = { open("recovery") }) { Text("Owner recovery") }
        Text("Deactivation remains available here and in Android Settings. This edition never closes uninstall or permission screens.")
        TextButton(onClick = { safeIntent(context, Intent(Settings.ACTION_SECURITY_SETTINGS)) }) {
            Text("Open Android security settings")
        }
    }

    if (dialog.isNotEmpty()) {
        // Dismissing by tapping outside or pressing back is ignored while an action is running.
        AlertDialog(
            onDismissRequest = { if (!busy) closeDialog() },
            title = { Text(when (dialog) {
                "arm" -> "Arm personal removal guard"
                "unlock" -> "Unlock removal guard"
                "deactivate" -> "Deactivate Device Admin?"
                else -> "Owner recovery"
            }) },
            text = { Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                when (dialog) {
                    "arm", "unlock" -> {
                        Text(if (dialog == "arm") "Choose a 6–12 digit recovery PIN. Remember it before enabling protection." else "Enter your recovery PIN to stop uninstall-screen interception.")
                        // Only digits are kept, capped at 12. For example, pasting "12-34 5678
                        // 90123" keeps 13 digits and stores "123456789012".
                        OutlinedTextField(
                            value = pin, onValueChange = { pin = it.filter { c -> c in '0'..'9' }.take(12) },
                            label = { Text("Recovery PIN") }, singleLine = true, visualTransformation = PasswordVisualTransformation(),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        )
                        // In arm mode the confirm button is enabled only when the checkbox is
                        // ticked, RecoveryPin.valid accepts the PIN, and the PIN equals the
                        // confirmation. For example, "123456" against "12345" keeps it disabled.
                        if (dialog == "arm") {
                            OutlinedTextField(
                                value = confirm, onValueChange = { confirm = it.filter { c -> c in '0'..'9' }.take(12) },
                                label = { Text("Confirm PIN") }, singleLine = true, visualTransformation = PasswordVisualTransformation(),
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                            )
                            Text("The guard stays armed until unlocked, including after app restarts. It depends on Accessibility and supported Android screens. Safe mode and owner recovery can still remove the app.")
                            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                Checkbox(checked = understood, onCheckedChange = { understood = it })
                                Text("I understand and have saved my recovery PIN.")
                            }
                        }
                    }
                    "deactivate" -> Text("This removes Android's extra uninstall step. Your study data stays until you clear storage or uninstall.")
                    else -> Text("Normal recovery: unlock this guard here with your PIN, deactivate Device Admin, then uninstall. If you forget the PIN or the app fails, use your phone manufacturer's safe-mode procedure; third-party monitoring does not run there. Deactivate LOCKIN under Android Device admin apps, then uninstall. Android/OEM changes, service termination, safe mode, ADB or a factory reset can bypass ordinary-app protection. This is not device-owner management.")
                }
                // Shows the message stored by the failure handler below. It stays visible until
                // the next open call clears it.
                if (error.isNotEmpty()) Text(error, color = MaterialTheme.colorScheme.error)
                // Signals that the IO call is still running.
                if (busy) LinearProgressIndicator(Modifier.fillMaxWidth())
            } },
            confirmButton = {
                TextButton(
                    enabled = !busy && when (dialog) {
                        "arm" -> understood && RecoveryPin.valid(pin) && pin == confirm
                        "unlock", "deactivate" -> true
                        else -> true
                    },
                    onClick = {
                        if (dialog == "recovery") { dialog = ""; return@TextButton }
                        val action = dialog; val value = pin
                        busy = true
                        scope.launch {
                            // The action and PIN are copied before launch, so edits made during
                            // the call do not change what runs. runCatching turns any exception
                            // into a failed Result instead of crashing the scope.
                            val result = withContext(Dispatchers.IO) { runCatching {
                                // A false result from unlock is turned into a thrown error, so a
                                // wrong PIN follows the failure path and the dialog stays open
                                // with that message.
                                when (action) {
                                    "arm" -> protection.arm(value)
                                    "unlock" -> if (!protection.unlock(value)) error("Incorrect PIN. Guard remains armed.")
                                    "deactivate" -> protection.deactivateAdmin()
                                    else -> error("Unknown protection action.")
                                }
                            } }
                            // This runs after withContext hands control back to the composition's
                            // scope, so the state writes below happen off the IO thread.
                            busy = false
                            // On success the dialog closes and tick is bumped, so the status lines
                            // refresh at once instead of waiting for the next poll. On failure the
                            // exception's message is shown, or a fixed fallback if it has none.
                            result.onSuccess { closeDialog(); tick++ }
                                .onFailure { error = it.message ?: "Could not change protection." }
                        }
                    },
                ) { Text(when (dialog) { "arm" -> "Arm guard"; "unlock" -> "Unlock"; "deactivate" -> "Deactivate"; else -> "Close" }) }
            },
            dismissButton = {
                if (dialog != "recovery") {
                    // The recovery dialog has no Cancel. Its Close confirm button clears the
                    // dialog mode directly and runs no action.
                    TextButton(enabled = !busy, onClick = { closeDialog() }) { Text("Cancel") }
                }
            },
        )
    }
}
