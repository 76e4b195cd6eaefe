package dev.lockin.os.ui

import androidx.room.withTransaction

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

/**
 * Swap this note-page with the previous one inside a DB transaction.
 */
class SwapPrevNotePages(
    private val vm: LockinViewModel,
    private val page: HomePage,
    private val prev: HomePage
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Room rolls back on failure, so neither page is left half-swapped.
        vm.app.database.withTransaction(
            SwapPrevNotePagesTransaction(vm, page, prev)
        )
    }
}
