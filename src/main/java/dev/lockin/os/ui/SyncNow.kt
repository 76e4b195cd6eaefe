/*
 * Runs one manual sync with the saved binding code, reporting the outcome through the caller's
 * notice and busy-flag states.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState
import dev.lockin.os.LockinViewModel

suspend fun syncNow(vm: LockinViewModel, syncNotice: MutableState<String>, isSyncingNow: MutableState<Boolean>) {
    val code = vm.app.syncManager.getSavedBindingCode()
    if (code.isNullOrBlank()) {
        syncNotice.value = "Pair in Settings to sync"
    } else {
        val result = vm.app.syncManager.syncWithBoundCode(code)
        // getOrThrow only runs when isSuccess is true, so it cannot throw here.
        syncNotice.value = if (result.isSuccess) "Synced (${result.getOrThrow().topicsMerged} topics)" else "Sync failed"
    }
    // Reached from both branches, so the busy flag also clears when no code is saved.
    isSyncingNow.value = false
}
