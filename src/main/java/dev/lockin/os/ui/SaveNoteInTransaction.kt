/*
 * Merges the edited note text into targetPage and clears page's note, both inside one Room
 * transaction.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState
import androidx.room.withTransaction
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

internal suspend fun saveNoteInTransaction(vm: LockinViewModel, targetPage: HomePage, page: HomePage, noteState: MutableState<String>) {
    vm.app.database.withTransaction {
        // A blank existing note is replaced; otherwise the two texts are joined with an empty line
        // between them.
        val merged = if (targetPage.note.isBlank()) noteState.value
            else targetPage.note + "\n\n" + noteState.value
        vm.dao.save(targetPage.copy(note = merged))
        vm.dao.save(page.copy(note = ""))
    }
}
