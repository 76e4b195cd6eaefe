/*
 * Renders the chapter at an index as a full-width text button. A click writes that chapter into
 * the shared selection state and sets the shared choose-chapter flag to false.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class FormulaDrawerChapterItem(
        private val items: List<String>,
        private val selectedChapter: MutableState<String?>,
        private val chooseChapter: MutableState<Boolean>
) {
                @Composable
        operator fun invoke(scope: LazyItemScope, i: Int) {
                // Throws IndexOutOfBoundsException when i is outside items.
                val chapter = items[i]
            TextButton(
                            // click handler is kept across recompositions until the chapter changes
                            onClick = remember(chapter) {
                                {
                                    // Both MutableState writes happen in one click callback, so
                                    // the next recomposition reads the new chapter and the cleared
                                    // flag together.
                                    selectedChapter.value = chapter
                                    chooseChapter.value = false
                                }
                            },
                            modifier = Modifier.fillMaxWidth()
                    ) { Text(chapter) }

            }
    }
