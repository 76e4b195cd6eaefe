/*
 * Persists a new home page through the view model's dao with a numbered title.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.State
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

private suspend fun addNewHomePage(
    vm: LockinViewModel,
    newId: String,
    pages: State<List<HomePage>>,
) {
    // The number is the page count plus two, so zero pages give Screen 2.
    vm.dao.save(HomePage(newId, "Screen ${pages.value.size + 2}"))
}
