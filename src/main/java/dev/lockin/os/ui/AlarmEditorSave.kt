/*
 * Turns the editor's hour, minute, days, title and sound states into an enabled WakeAlarm. It
 * passes the alarm to AlarmRuntime.schedule, saves it through the view model's dao, shows the time
 * until it fires, then closes the editor.
 */
package dev.lockin.os.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import dev.lockin.os.AlarmRuntime
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.WakeAlarm
import dev.lockin.os.domain.PersonalRules
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the alarm from the editor state, schedules and stores it, shows a toast and closes the editor.
 */
internal suspend fun alarmEditorSave(
    original: WakeAlarm?,
    context: Context,
    vm: LockinViewModel,
    close: () -> Unit,
    hourDelegate: MutableIntState,
    minuteDelegate: MutableIntState,
    daysDelegate: MutableState<Set<Int>>,
    titleDelegate: MutableState<String>,
    soundDelegate: MutableState<String>,
) {
    // Editing keeps the original id, while a new alarm gets one from LockinViewModel.id(). Days
    // are sorted before joining, so {5,1,3} becomes "1,3,5".
    val alarm = WakeAlarm(
        id = original?.id ?: LockinViewModel.id(),
        hour = alarmEditorHour(hourDelegate),
        minute = alarmEditorMinute(minuteDelegate),
        days = alarmEditorDays(daysDelegate).sorted().joinToString(","),
        enabled = true,
        title = alarmEditorTitle(titleDelegate),
        sound = alarmEditorSound(soundDelegate),
    )
    AlarmRuntime.schedule(context, alarm)
    vm.dao.save(alarm)
    // The toast is posted on the main dispatcher because this suspend function may be running on
    // another one.
    withContext(Dispatchers.Main) {
        Toast.makeText(context, "Alarm saved: ${PersonalRules.timeUntilNextAlarm(alarm)}", Toast.LENGTH_SHORT).show()
    }
    close()
}
