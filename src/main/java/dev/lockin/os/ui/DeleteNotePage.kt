package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

/**
 * Deletes a note page directly from the DB.
 */
class DeleteNotePage(private val vm: LockinViewModel, private val page: HomePage) : suspend () -> Unit {
    override suspend fun invoke() {
        // A single delete, so no transaction wrapper is used.
        vm.dao.delete(page)
    }
}
