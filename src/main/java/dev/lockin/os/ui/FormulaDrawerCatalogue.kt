/*
 * Suspending helper that returns the result of JeeFormulaRepository.load for the given Context.
 */
package dev.lockin.os.ui

import android.content.Context
import dev.lockin.os.data.JeeFormulaRepository

internal suspend fun loadFormulaCatalogue(context: Context) =
    JeeFormulaRepository.load(context)
