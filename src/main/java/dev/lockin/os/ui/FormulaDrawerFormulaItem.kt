/*
 * Draws the formula at the given index as a FormulaCard. An index outside items throws
 * IndexOutOfBoundsException.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import dev.lockin.os.data.JeeFormula

internal class FormulaDrawerFormulaItem(private val items: List<JeeFormula>) {
        @Composable
        operator fun invoke(scope: LazyItemScope, i: Int, ) {
               val formula = items[i]
                FormulaCard(formula)

            }
    }
