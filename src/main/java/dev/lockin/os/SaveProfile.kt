/*
 * Checks every profile field before storing anything, writes all six to preferences in one edit,
 * and calls done only after that write.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.edit
import java.time.LocalDate

internal fun LockinViewModel.saveProfile(name: String, exam: String, date: String, daily: Int, focus: Int, rest: Int, done: () -> Unit) = work {
    // Ranges are inclusive, the date must be today or later, and a badly formatted date makes
    // LocalDate.parse throw.
    require(name.isNotBlank() && name.trim().length <= 40 && exam.isNotBlank() && LocalDate.parse(date) >= LocalDate.now() && daily in 10..720 && focus in 1..180 && rest in 1..60); app.preferences.edit { it.saveProfile(name,exam,date,daily,focus,rest) }; done()
}
