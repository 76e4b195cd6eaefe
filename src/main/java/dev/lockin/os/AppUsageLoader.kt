/*
 * Fetches today's app usage list through DigitalWellbeing for the model's app.
 */
package dev.lockin.os

internal class AppUsageLoader(private val model: LockinViewModel) {
    fun load() = DigitalWellbeing.getTodayAppUsageList(model.app)
}
