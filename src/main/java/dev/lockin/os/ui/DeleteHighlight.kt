/*
 * Removes one stored highlight: the last entry in the current list whose book and page match,
 * passed to the view model's dao.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.PdfHighlight

/**
 * Deletes the last highlight of the book on the current page.
 */
internal class DeleteHighlight(
    private val highlights: State<List<PdfHighlight>>,
    private val bookId: String?,
    private val pageNumber: MutableIntState,
    private val vm: LockinViewModel,
) {
    suspend fun delete() {
        // Both states are read when delete runs, so the page then in view decides; with no match
        // nothing is deleted.
        highlights.value
            .filter { it.bookId == bookId && it.page == pageNumber.intValue }
            .lastOrNull()
            ?.let { vm.dao.delete(it) }
    }
}
