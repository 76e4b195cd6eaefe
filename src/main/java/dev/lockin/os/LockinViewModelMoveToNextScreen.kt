/*
 * Moves a widget to the screen after the given one. The order is "home" followed by the pages in
 * `screens`. When the given screen is last or not found, it creates a new page and moves the
 * widget there. The optional callback receives the target id on the main dispatcher.
 */
package dev.lockin.os

import dev.lockin.os.data.HomePage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun LockinViewModel.moveToNextScreen(fromScreenId: String, widgetId: String, callback: ((String) -> Unit)?) {
        // The page list is read before launching, so the order reflects the pages that exist at
        // call time.
        val allPages = screens.value
        launch {
            val allScreenIds = listOf("home") + allPages.map { it.id }
            val currentIndex = allScreenIds.indexOf(fromScreenId)

            // An unknown id gives -1 and also takes the new-page branch.
            if (currentIndex >= 0 && currentIndex < allScreenIds.size - 1) {
                val nextId = allScreenIds[currentIndex + 1]
                transferWidget(fromScreenId, nextId, widgetId)
                withContext(Dispatchers.Main) {
                    callback?.invoke(nextId)
                }
            } else {
                val newId = LockinViewModel.id()
                val count = screens.value.size
                // The name counts home as screen 1, so with two existing pages the new one is
                // "Screen 4".
                dao.save(HomePage(newId, "Screen ${count + 2}"))
                transferWidget(fromScreenId, newId, widgetId)
                withContext(Dispatchers.Main) {
                    callback?.invoke(newId)
                }
            }
        }
    }
