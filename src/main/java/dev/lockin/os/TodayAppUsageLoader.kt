/*
 * Fetches today's per-app usage list through DigitalWellbeing, using the view model's app.
 */
package dev.lockin.os

import kotlinx.coroutines.CoroutineScope

class TodayAppUsageLoader(private val model: LockinViewModel) {
    suspend operator fun CoroutineScope.invoke() =
        DigitalWellbeing.getTodayAppUsageList(model.app)
}
