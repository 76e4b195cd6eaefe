/*
 * Click handler for one chapter entry. Each call stores its chapter in the shared selected-chapter
 * state, then sets the chooser flag to false, which closes the chooser.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

internal class FormulaDrawerChapterSelect(
    private val chapter: String,
    private val selectedChapterDelegate: MutableState<String>,
    private val chooseChapterDelegate: MutableState<Boolean>,
) : () -> Unit {
    // Picks the chapter and closes the chapter chooser.
    private fun select() {
        selectedChapterDelegate.value = chapter
        chooseChapterDelegate.value = false
    }

    override fun invoke() {
        select()
    }
}
