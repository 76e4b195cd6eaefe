package dev.lockin.os

import kotlinx.coroutines.CoroutineScope

/** Runs a block and reports any failure through the view model's error state. */
internal class WorkBlockRunner(
    private val block: suspend () -> Unit,
    private val model: LockinViewModel,
) {
    /**
     * Failures stop here; an exception without a message shows the generic save error.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching { block() }
            .onFailure { model.error.value = it.message ?: "Unable to save. Try again." }
    }
}
