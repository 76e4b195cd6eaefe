/*
 * Moves a widget to the screen before its current one, where home comes first and pages follow in
 * list order, then reports the new screen id.
 */
package dev.lockin.os

import dev.lockin.os.data.HomePage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MoveToPrevScreenAction(
    private val allPages: List<HomePage>,
    private val fromScreenId: String,
    private val model: LockinViewModel,
    private val widget: String,
    private val callback: (String) -> Unit,
) {
    suspend fun run() {
        val allScreens = listOf("home") + allPages.map { it.id }
        val currentIndex = allScreens.indexOf(fromScreenId)
        // Home (index 0) or an unknown id (-1) changes nothing and skips the callback.
        if (currentIndex > 0) {
            val toScreenId = allScreens[currentIndex - 1]
            model.transferWidget(fromScreenId, toScreenId, widget)
            withContext(Dispatchers.Main) {
                callback(toScreenId)
            }
        }
    }
}
