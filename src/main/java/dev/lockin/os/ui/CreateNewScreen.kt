/*
 * Saves a new page with the given id, titled from the page count plus two, so three pages give
 * "Screen 5".
 */
package dev.lockin.os.ui

import androidx.compose.runtime.State
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

internal suspend fun createNewScreen(vm: LockinViewModel, newId: String, pages: State<List<HomePage>>) {
    vm.dao.save(HomePage(newId, "Screen ${pages.value.size + 2}"))
}
