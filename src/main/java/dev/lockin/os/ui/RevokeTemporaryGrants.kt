/*
 * Sets expiresAt to zero on each access log that has not yet expired, saves each copy, then posts
 * a confirmation.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState
import dev.lockin.os.LockinViewModel

suspend fun revokeTemporaryGrants(viewModel: LockinViewModel, messageState: MutableState<String>) {
    viewModel.app.dao.accessLogsNow()
        .filter { it.expiresAt > System.currentTimeMillis() }
        .forEach { viewModel.dao.save(it.copy(expiresAt = 0)) }
    messageState.value = "Temporary grants revoked."
}
