package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

/**
 * Performs the actual transaction for swapping the contents (title/note/packages)
 * of a note-page with its next sibling.
 */
class SwapNextNotePagesTransaction(
    private val vm: LockinViewModel,
    private val page: HomePage,
    private val next: HomePage
) : suspend () -> Unit {
    override suspend fun invoke() {
        // copy keeps each row's other fields, so only title, note and packages trade rows.
        vm.dao.save(page.copy(title = next.title, note = next.note, packages = next.packages))
        vm.dao.save(next.copy(title = page.title, note = page.note, packages = page.packages))
    }
}
