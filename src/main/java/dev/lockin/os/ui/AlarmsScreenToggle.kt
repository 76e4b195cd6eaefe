/*
 * Applies an alarm's on/off switch by copying the alarm with the new flag, scheduling it and
 * saving it through the dao. Only when enabling does it show a main-thread toast with the time
 * left.
 */
package dev.lockin.os.ui

import android.content.Context
import android.widget.Toast
import dev.lockin.os.AlarmRuntime
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.WakeAlarm
import dev.lockin.os.domain.PersonalRules
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun alarmsScreenToggle(
    alarm: WakeAlarm,
    enabled: Boolean,
    context: Context,
    vm: LockinViewModel,
) {
    val changed = alarm.copy(enabled = enabled)
    // Schedule is called for both states, so disabling also goes through AlarmRuntime.
    AlarmRuntime.schedule(context, changed)
    vm.dao.save(changed)
    if (enabled) {
        withContext(Dispatchers.Main) {
            Toast.makeText(context, "Alarm scheduled: ${PersonalRules.timeUntilNextAlarm(changed)}", Toast.LENGTH_SHORT).show()
        }
    }
}
