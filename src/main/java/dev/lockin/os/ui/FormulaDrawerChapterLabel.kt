/*
 * Row content that draws one fixed chapter string as plain Text, leaving the RowScope argument
 * unused.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class FormulaDrawerChapterLabel(private val chapter: String) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(chapter)
    }
}
