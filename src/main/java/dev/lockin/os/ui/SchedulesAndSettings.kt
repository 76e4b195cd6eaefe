package dev.lockin.os.ui

import android.content.ClipData
import android.content.ClipboardManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import dev.lockin.os.AndroidGateway
import dev.lockin.os.InstalledApp
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.PersonalBlock
import dev.lockin.os.data.ScheduleWindow
import dev.lockin.os.sync.QrScannerDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Settings: backup and restore, offline sync code and pairing, diagnostics, theme, schedule windows and the tour. */
@Composable
fun SchedulesAndSettingsScreen(vm: LockinViewModel, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sync = vm.app.syncManager
    val prefs by vm.preferences.collectAsState()
    val status = remember { mutableStateOf("") }
    val syncNotice = remember { mutableStateOf("") }
    val syncing = remember { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }
    // Runs one settings action off the main thread; a failure shows its message.
    fun run(block: suspend () -> Unit) {
        busy = true
        scope.launch { runCatching { withContext(Dispatchers.IO) { block() } }.onFailure { status.value = "Failed: ${it.message}" }; busy = false }
    }
    val backupLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/zip")) { uri -> uri?.let { run { exportBackup(vm, it, status) } } }
    val restoreLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let { run { restoreBackup(vm, it, status) } } }
    val diagnosticsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri -> uri?.let { run { exportDiagnostics(context, it, status) } } }
    var exported by remember { mutableStateOf("") }
    var incoming by remember { mutableStateOf("") }
    var scanning by remember { mutableStateOf(false) }
    val bound by produceState<String?>(null, prefs) { value = sync.getSavedBindingCode() }
    // A sync code, typed or read from a QR, is merged and its summary shown.
    suspend fun importCode(code: String) { status.value = sync.importSyncCode(code).fold({ "Merged from ${it.remoteDevice}: ${it.topicsMerged} topics, ${it.daysMerged} days, ${it.todosMerged} tasks, ${it.targetsMerged} targets" }, { "Import failed: ${it.message}" }) }
    val lastFailure by produceState<String?>(null) { value = withContext(Dispatchers.IO) { File(context.filesDir, "last-error.txt").takeIf { it.exists() }?.readLines()?.firstOrNull() } }
    Box { Page("Settings", "Backup, sync, diagnostics, theme and schedules.") {
        TextButton(onBack) { Text("Back") }
        if (status.value.isNotBlank()) Text(status.value)
        Panel {
            Eyebrow("BACKUP")
            Text("A ZIP of your study records, settings and PDF files.")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button({ backupLauncher.launch("lockin-backup.zip") }, enabled = !busy) { Text("Export backup") }
                OutlinedButton({ restoreLauncher.launch(arrayOf("application/zip", "application/octet-stream")) }, enabled = !busy) { Text("Restore backup") }
            }
        }
        Panel {
            Eyebrow("OFFLINE SYNC CODE")
            Button({ run { exported = sync.exportSyncCode(); context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("Sync code", exported)); status.value = "Sync code copied." } }, enabled = !busy) { Text("Export sync code") }
            if (exported.isNotBlank()) Text(exported, maxLines = 3)
            OutlinedTextField(incoming, { incoming = it }, Modifier, label = { Text("Sync code from another device") })
            Button({ run { importCode(incoming) } }, enabled = !busy && incoming.isNotBlank()) { Text("Import sync code") }
        }
        Panel {
            Eyebrow("PAIRING")
            bound?.takeIf { it.isNotBlank() }?.let { code ->
                Text("Paired code: $code")
                QrCode(sync.getBindingQrContent(code))
                Text(sync.getBindingQrContent(code))
            } ?: Text("Not paired.")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton({ scanning = true }) { Text("Scan or enter code") }
                OutlinedButton({ run { sync.saveBindingCode(sync.generateRandomBindingCode()) } }) { Text("New code") }
            }
            Button({ syncing.value = true; scope.launch { syncNow(vm, syncNotice, syncing) } }, enabled = !syncing.value) { Text("Sync now") }
            if (syncNotice.value.isNotBlank()) Text(syncNotice.value)
        }
        Panel {
            Eyebrow("DIAGNOSTICS")
            Text(lastFailure?.let { "Last failure: $it" } ?: "No failure recorded.")
            OutlinedButton({ diagnosticsLauncher.launch("lockin-diagnostics.txt") }, enabled = !busy) { Text("Export diagnostics") }
        }
        Panel {
            Eyebrow("THEME")
            val light = prefs[booleanPreferencesKey("light")] == true
            Chips(listOf("Midnight", "Light"), if (light) "Light" else "Midnight") { vm.setPreference("light", it == "Light"); vm.setPreference("themeMode", if (it == "Light") "light" else "default") }
        }
        ScheduleWindows(vm)
        Panel {
            Eyebrow("TOUR")
            TextButton({ vm.openTour() }) { Text("Restart Interactive Screen Tour") }
        }
    }
    if (scanning) QrScannerDialog({ scanning = false }) { content ->
        scanning = false
        val code = sync.parseBindingQrContent(content)
        // A full sync code read from a QR is imported; anything else is a binding code.
        run { if (code.startsWith("LOCKIN-SYNC-v1:")) importCode(code) else sync.saveBindingCode(code) }
    } }
}

/** The binding QR for another device to scan. */
@Composable
private fun QrCode(content: String) {
    val matrix = remember(content) { QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0) }
    Canvas(Modifier.size(160.dp).background(Color.White)) {
        val cell = size.width / matrix.width
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) if (matrix[x, y]) drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
    }
}

private fun minutes(text: String) = text.split(':').takeIf { it.size == 2 }?.let { (h, m) -> h.toIntOrNull()?.takeIf { it in 0..23 }?.let { hour -> m.toIntOrNull()?.takeIf { it in 0..59 }?.let { hour * 60 + it } } }
private fun clock(minute: Int) = "%02d:%02d".format(minute / 60, minute % 60)

/** Allowed-time windows per app ("*" for all apps) and the personal blocks. */
@Composable
private fun ScheduleWindows(vm: LockinViewModel) {
    val windows by remember { vm.dao.windows() }.collectAsState(emptyList())
    val blocks by vm.app.blocks.collectAsState()
    var editing by remember { mutableStateOf<ScheduleWindow?>(null) }
    var blockPackage by remember { mutableStateOf("") }
    val context = LocalContext.current
    val gateway = remember { AndroidGateway(context) }
    // The "*" wildcard that leads the window editor's list names no app a block could hold.
    val choices by produceState(emptyList<InstalledApp>()) { value = withContext(Dispatchers.IO) { loadAppChoices(context, gateway).filter { it.packageName != "*" } } }
    var choosing by remember { mutableStateOf(false) }
    Panel {
        Eyebrow("SCHEDULE WINDOWS")
        if (windows.isEmpty()) Text("No windows yet.")
        windows.forEach { w ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(listOf(gateway.label(w.packageName), w.mode, w.specificDate.ifBlank { "days ${w.days}" } + if (w.denyOnDate) " (denied)" else "", "${clock(w.startMinute)}–${clock(w.endMinute)}").joinToString(" · "), Modifier.weight(1f))
                TextButton({ editing = w }) { Text("Edit") }
                TextButton({ vm.work { vm.dao.delete(w) } }) { Text("Delete") }
            }
        }
        editing?.let { w -> WindowEditor(vm, w) { editing = null } } ?: OutlinedButton({ editing = ScheduleWindow(LockinViewModel.id(), "*", "Allowed", "1,2,3,4,5,6,7", 18 * 60, 19 * 60) }) { Text("Add window") }
        Eyebrow("PERSONAL BLOCKS")
        blocks.forEach { b ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(gateway.label(b.packageName), Modifier.weight(1f))
                Switch(b.blocked, { on -> vm.work { vm.dao.save(b.copy(blocked = on)) } })
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                OutlinedButton({ choosing = true }) { Text(if (blockPackage.isBlank()) "Choose an app" else gateway.label(blockPackage)) }
                DropdownMenu(choosing, { choosing = false }) { choices.forEach { DropdownMenuItem({ Text(it.label) }, { blockPackage = it.packageName; choosing = false }) } }
            }
            TextButton({ val p = blockPackage.trim(); blockPackage = ""; vm.work { vm.dao.save(PersonalBlock(p)) } }, enabled = blockPackage.isNotBlank()) { Text("Block") }
        }
    }
}

@Composable
private fun WindowEditor(vm: LockinViewModel, window: ScheduleWindow, onDone: () -> Unit) {
    var pkg by remember { mutableStateOf(window.packageName) }
    var mode by remember { mutableStateOf(window.mode) }
    var days by remember { mutableStateOf(window.days) }
    var start by remember { mutableStateOf(clock(window.startMinute)) }
    var end by remember { mutableStateOf(clock(window.endMinute)) }
    var date by remember { mutableStateOf(window.specificDate) }
    var deny by remember { mutableStateOf(window.denyOnDate) }
    val context = LocalContext.current
    val gateway = remember { AndroidGateway(context) }
    val choices by produceState(emptyList<InstalledApp>()) { value = withContext(Dispatchers.IO) { loadAppChoices(context, gateway) } }
    var choosing by remember { mutableStateOf(false) }
    Box {
        OutlinedButton({ choosing = true }) { Text("App: ${gateway.label(pkg)}") }
        DropdownMenu(choosing, { choosing = false }) { choices.forEach { DropdownMenuItem({ Text(it.label) }, { pkg = it.packageName; choosing = false }) } }
    }
    Chips(listOf("Allowed", "Break"), mode) { mode = it }
    OutlinedTextField(days, { days = it }, label = { Text("Days (1 = Monday … 7 = Sunday)") }, singleLine = true)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(start, { start = it }, Modifier.weight(1f), label = { Text("From (HH:MM)") }, singleLine = true)
        OutlinedTextField(end, { end = it }, Modifier.weight(1f), label = { Text("To (HH:MM)") }, singleLine = true)
    }
    OutlinedTextField(date, { date = it }, label = { Text("Only on date (YYYY-MM-DD, optional)") }, singleLine = true)
    Row(verticalAlignment = Alignment.CenterVertically) { Text("Deny on that date", Modifier.weight(1f)); Switch(deny, { deny = it }) }
    val from = minutes(start); val to = minutes(end)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button({ vm.work { vm.dao.save(window.copy(packageName = pkg.trim(), mode = mode, days = days.filter { it.isDigit() || it == ',' }, startMinute = from!!, endMinute = to!!, specificDate = date.trim(), denyOnDate = deny)) }; onDone() }, enabled = from != null && to != null && pkg.isNotBlank()) { Text("Save window") }
        TextButton(onDone) { Text("Cancel") }
    }
}
