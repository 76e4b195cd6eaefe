package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * ScheduleWindow — one scheduled window for a single app.
 *
 * Fields:
 *   - [id]           : unique identifier
 *   - [packageName]  : the app this window applies to
 *   - [mode]         : window mode
 *   - [days]         : days the window applies to
 *   - [startMinute]  : window start
 *   - [endMinute]    : window end
 *   - [enabled]      : master switch
 *   - [specificDate] : optional date the window is tied to ("" = none)
 *   - [denyOnDate]   : flag applied together with [specificDate]
 */
@Entity
data class ScheduleWindow(
    @PrimaryKey val id: String,
    val packageName: String,
    val mode: String,
    val days: String,
    val startMinute: Int,
    val endMinute: Int,
    val enabled: Boolean = true
,
    val specificDate: String = "",
    val denyOnDate: Boolean = false)
