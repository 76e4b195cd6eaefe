package dev.lockin.os.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import dev.lockin.os.AlarmAudioHelper
import dev.lockin.os.AlarmRuntime
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.WakeAlarm
import dev.lockin.os.domain.PersonalRules
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/** The Alarms destination: the wake-up alarms with their next ring, the editor and a test ring. */
@Composable
fun AlarmsScreen(vm: LockinViewModel) {
    val context = LocalContext.current
    val alarms by remember { vm.dao.alarms() }.collectAsState(emptyList())
    val error by vm.error.collectAsState()
    var editing by remember { mutableStateOf<WakeAlarm?>(null) }
    var adding by remember { mutableStateOf(false) }
    var canSchedule by remember { mutableStateOf(AlarmRuntime.canSchedule(context)) }
    // The permission is checked again whenever the user comes back, e.g. from the system settings.
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) canSchedule = AlarmRuntime.canSchedule(context) }
        owner.lifecycle.addObserver(observer)
        AlarmsScreenDisposable(owner, observer)
    }
    Page("Alarms", "Wake-up alarms stop only after five maths problems.") {
        if (!canSchedule) Panel {
            Eyebrow("PERMISSION"); Text("Alarms & reminders is off, so alarms cannot ring on time.")
            TextButton({ context.safeIntent(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${context.packageName}"))) }) { Text("Allow") }
        }
        if (error != null) Text(error!!, color = alert)
        if (adding || editing != null) AlarmEditor(vm, editing) { adding = false; editing = null }
        else Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button({ vm.error.value = null; adding = true }, Modifier.tourTarget("alarm_add")) { Text("Add Alarm") }
            OutlinedButton({ AlarmRuntime.start(context, WakeAlarm("test", 0, 0, title = "Test alarm"), test = true) }) { Text("Test Alarm Now") }
        }
        if (alarms.isEmpty()) EmptyState("No alarms yet", "Add an alarm for the mornings you study.")
        alarms.forEach { alarm ->
            Panel {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text("%02d:%02d".format(alarm.hour, alarm.minute), style = MaterialTheme.typography.headlineSmall)
                        Text("${alarm.title} · ${dayNames(alarm.days)}")
                        Text(PersonalRules.timeUntilNextAlarm(alarm), color = mint, fontSize = 12.sp)
                    }
                    Switch(alarm.enabled, { on -> vm.work { alarmsScreenToggle(alarm, on, context, vm) } }, Modifier.semantics { contentDescription = "Alarm on" })
                }
                Row {
                    TextButton({ vm.error.value = null; adding = false; editing = alarm }) { Text("Edit") }
                    TextButton({ vm.work { deleteAlarm(context, alarm, vm) } }) { Text("Delete") }
                }
            }
        }
    }
}

/** Blank days ring once (WakeReceiver then turns the alarm off); days are ISO numbers, Monday 1. */
private fun dayNames(days: String) = if (days.isBlank()) "Once"
    else days.split(',').mapNotNull { it.toIntOrNull() }.joinToString(" ") { DayOfWeek.of(it).getDisplayName(TextStyle.SHORT, Locale.getDefault()) }

@Composable
private fun AlarmEditor(vm: LockinViewModel, original: WakeAlarm?, close: () -> Unit) {
    val context = LocalContext.current
    val ringtones = remember { AlarmAudioHelper.getAvailableRingtones(context) }
    val hour = remember { mutableIntStateOf(original?.hour ?: 6) }
    val minute = remember { mutableIntStateOf(original?.minute ?: 0) }
    val days = remember { mutableStateOf(original?.days.orEmpty().split(',').mapNotNull { it.toIntOrNull() }.toSet()) }
    val title = remember { mutableStateOf(original?.title ?: "Wake up") }
    val sound = remember { mutableStateOf(original?.sound.orEmpty()) }
    var time by remember { mutableStateOf("%02d:%02d".format(hour.intValue, minute.intValue)) }
    var soundOpen by remember { mutableStateOf(false) }
    val pattern = remember { Regex("([01]?\\d|2[0-3]):([0-5]\\d)") }
    Panel {
        Eyebrow(if (original == null) "NEW ALARM" else "EDIT ALARM")
        OutlinedTextField(time, { text ->
            time = text.take(5)
            pattern.matchEntire(time)?.let { hour.intValue = it.groupValues[1].toInt(); minute.intValue = it.groupValues[2].toInt() }
        }, label = { Text("Time (HH:mm, 24-hour)") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            DayOfWeek.entries.forEach { day ->
                FilterChip(day.value in days.value, { days.value = if (day.value in days.value) days.value - day.value else days.value + day.value }, { Text(day.getDisplayName(TextStyle.SHORT, Locale.getDefault())) })
            }
        }
        Text(if (days.value.isEmpty()) "No day chosen: the alarm rings once." else "Repeats every week on the chosen days.", fontSize = 12.sp)
        OutlinedTextField(title.value, { title.value = it.take(40) }, label = { Text("Title") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        Box {
            OutlinedButton({ soundOpen = true }, Modifier.fillMaxWidth()) { Text("Sound: " + (ringtones.firstOrNull { it.uri == sound.value }?.name ?: ringtones.first().name)) }
            DropdownMenu(soundOpen, { soundOpen = false }) { ringtones.forEach { item -> DropdownMenuItem({ Text(item.name) }, { sound.value = item.uri; soundOpen = false }) } }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button({ vm.error.value = null; vm.work { alarmEditorSave(original, context, vm, close, hour, minute, days, title, sound) } }, enabled = pattern.matches(time)) { Text("Save") }
            TextButton(close) { Text("Cancel") }
        }
    }
}

// The editor's state as alarmEditorSave reads it.
internal fun alarmEditorHour(state: MutableIntState) = state.intValue
internal fun alarmEditorMinute(state: MutableIntState) = state.intValue
internal fun alarmEditorDays(state: MutableState<Set<Int>>) = state.value
internal fun alarmEditorTitle(state: MutableState<String>) = state.value
internal fun alarmEditorSound(state: MutableState<String>) = state.value
