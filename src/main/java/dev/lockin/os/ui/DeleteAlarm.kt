/*
 * Removes an alarm by scheduling a disabled copy of it, then deleting its stored record.
 */
package dev.lockin.os.ui

import android.content.Context
import dev.lockin.os.AlarmRuntime
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.WakeAlarm

internal suspend fun deleteAlarm(context: Context, alarm: WakeAlarm, vm: LockinViewModel) {
    // Only the copy is disabled; the alarm given to delete keeps its original enabled flag.
    AlarmRuntime.schedule(context, alarm.copy(enabled = false))
    vm.dao.delete(alarm)
}
