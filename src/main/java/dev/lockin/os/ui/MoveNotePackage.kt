package dev.lockin.os.ui

import androidx.room.withTransaction

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

/**
 * Moves a package between two note pages inside a single DB transaction.
 */
class MoveNotePackage(
    private val vm: LockinViewModel,
    private val page: HomePage,
    private val targetPage: HomePage,
    private val movePkg: String
) : suspend () -> Unit {

    override suspend fun invoke() {

        val transaction = MoveNotePackageTransaction(page, targetPage, movePkg, vm)
        // A failure cannot leave the package removed from one page but missing from the other.
        vm.app.database.withTransaction(transaction)
    }

}
