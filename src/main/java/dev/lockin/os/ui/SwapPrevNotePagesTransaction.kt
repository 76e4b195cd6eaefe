package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

/**
 * Performs the actual transaction for swapping the contents (title/note/packages)
 * of a note-page with its previous sibling.  Each page's `title`, `note`, and
 * `packages` are exchanged.
 */
class SwapPrevNotePagesTransaction(
    private val vm: LockinViewModel,
    private val page: HomePage,
    private val prev: HomePage
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Both copies read the original objects, so the second save still receives page's old
        // title, note and packages.
        vm.dao.save(page.copy(title = prev.title, note = prev.note, packages = prev.packages))
        vm.dao.save(prev.copy(title = page.title, note = page.note, packages = page.packages))
    }
}
