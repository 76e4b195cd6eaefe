package dev.lockin.os.ui

import androidx.compose.runtime.MutableState
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.Revision

// Saves the revision with the currently selected method.
internal suspend fun saveRevisionWithMethod(
    vm: LockinViewModel,
    revision: Revision,
    methodUsed: MutableState<String>
) {
    // The method stored is whatever methodUsed holds at call time, replacing the revision's own.
    vm.dao.save(revision.copy(correctedMethod = methodUsed.value))
}
