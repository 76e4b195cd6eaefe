/*
 * Binds one String to six slot bodies that also take the call-time scope, Composer and Int. The
 * first argument's expected type depends on variant: a Modifier for 0, a ColumnScope for 1, and a
 * RowScope otherwise.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

/** Slot content that captures a text value; [variant] picks which body runs. */
class TextSlotContentLambda(
    val text: String,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
     override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
          0 -> {
            tourLabelContent(text, p1 as Modifier, p2 as Composer, p3 as Int)
          }
          1 -> {
            flipStudyTextContent(text, p1 as ColumnScope, p2 as Composer, p3 as Int)
          }
          2 -> {
            homeTextRowContent(text, p1 as RowScope, p2 as Composer, p3 as Int)
          }
          3 -> {
            widgetTextRowContent(text, p1 as RowScope, p2 as Composer, p3 as Int)
          }
          4 -> {
            widgetLabelRowContent(text, p1 as RowScope, p2 as Composer, p3 as Int)
          }
          else -> {
            // Variant 5 and any unlisted number, negative ones included, run the syllabus row.
            syllabusTextRowContent(text, p1 as RowScope, p2 as Composer, p3 as Int)
          }
        }
    }
}
