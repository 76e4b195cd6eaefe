/*
 * Stores a new home page under the given id, titled from the current page count.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.State
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

private suspend fun addHomePage(
    vm: LockinViewModel,
    newId: String,
    pages: State<List<HomePage>>,
) {
    // Three existing pages give the title Screen 5.
    vm.dao.save(HomePage(newId, "Screen ${pages.value.size + 2}"))
}
