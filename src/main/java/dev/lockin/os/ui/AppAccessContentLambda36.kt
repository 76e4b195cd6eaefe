/*
 * Adapts the app access and wellbeing context cards to one Function3 type, handing each the stored
 * Context plus the column scope, composer and changed flags.
 */
package dev.lockin.os.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

// Shared by the app access and wellbeing screens; classId picks which one runs.
class AppAccessContentLambda36(
    private val context: Context,
    private val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    public override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
      val scope = p1 as ColumnScope
      val composer = p2 as Composer
      val changed = p3 as Int
      // Any id other than 0 shows the wellbeing card.
      return when (classId) {
        0 -> appAccessContextCard(context, scope, composer, changed)
        else -> wellbeingContextCard(context, scope, composer, changed)
      }
    }
}
