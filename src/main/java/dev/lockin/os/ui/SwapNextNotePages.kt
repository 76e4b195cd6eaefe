package dev.lockin.os.ui

import androidx.room.withTransaction

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

/**
 * Swap this note-page with the next one inside a DB transaction.
 */
class SwapNextNotePages(
    private val vm: LockinViewModel,
    private val page: HomePage,
    private val next: HomePage
) : suspend () -> Unit {
    override suspend fun invoke() {
        // One transaction means a failed second save also undoes the first.
        vm.app.database.withTransaction(
            SwapNextNotePagesTransaction(vm, page, next)
        )
    }
}
