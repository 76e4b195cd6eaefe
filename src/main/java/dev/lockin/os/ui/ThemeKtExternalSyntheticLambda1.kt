/*
 * Holds four captured object values and two Ints. On invoke with a Composer and an Int, it casts
 * them back and calls one of five functions picked by switchingField. The branches differ in the
 * type expected at each of the four object positions, so the same slot means different things:
 * first is a String in branch 0 but a PopupPositionProvider in branch 1. Construction does no
 * checking, so a mismatch between the stored values and the selected branch shows up only when
 * invoke runs, as a ClassCastException.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupPositionProvider

/**
 * All seven values come from the primary constructor and never change. Each branch forwards first
 * through fourth by position, so their order must match the argument order of the target function.
 */
class ThemeKtExternalSyntheticLambda1(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val firstInt: Int,
    val secondInt: Int,
    // Selects which captured lambda body invoke() runs.
    val switchingField: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch passes firstInt and secondInt through unchanged, ahead of composer and changed
     * and in that order. Any value outside 0 to 3 runs the selection container case.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? = when (this.switchingField) {
        // ListenTab case: first and second must both be Strings, third a ScrollState and fourth a
        // three-argument function.
        0 -> {
            val string = this.first as String
            val string2 = this.second as String
            val scrollState = this.third as ScrollState
            val function3 = this.fourth as Function3<*, *, *, *>
            val composer = p1 as Composer
            val changed = p2 as Int
            ThemeKt.`ListenTab$lambda$0`(
                string,
                string2,
                scrollState,
                function3,
                this.firstInt,
                this.secondInt,
                composer,
                changed
            )
        }
        // Context menu case: first is the popup position provider, second a no-argument function,
        // third the Modifier and fourth a one-argument function.
        1 -> {
            val popupPositionProvider = this.first as PopupPositionProvider
            val function0 = this.second as Function0<*>
            val modifier = this.third as Modifier
            val function1 = this.fourth as Function1<*, *>
            val composer = p1 as Composer
            val changed = p2 as Int
            ContextMenuUi_androidKt.`$r8$lambda$JvTYoAzogHwZ9_n7hjQuNj9Rffc`(
                popupPositionProvider,
                function0,
                modifier,
                function1,
                this.firstInt,
                this.secondInt,
                composer,
                changed
            )
        }
        // Branches 2 and 3 both call into LazyLayoutKt and expect the same first three types. They
        // differ only in the fourth value: a two-argument function here, a LazyLayoutMeasurePolicy
        // in branch 3. Swapping the two indices therefore makes the fourth cast fail.
        2 -> {
            val function0 = this.first as Function0<*>
            val modifier = this.second as Modifier
            val lazyLayoutPrefetchState = this.third as LazyLayoutPrefetchState
            val function2 = this.fourth as Function2<*, *, *>
            val composer = p1 as Composer
            val changed = p2 as Int
            LazyLayoutKt.`$r8$lambda$QHhSiIdZGglThAZ7MKR_sDT0P3E`(
                function0,
                modifier,
                lazyLayoutPrefetchState,
                function2,
                this.firstInt,
                this.secondInt,
                composer,
                changed
            )
        }
        // Expects fourth to be a LazyLayoutMeasurePolicy; a Function2 stored there fails at this
        // cast.
        3 -> {
            val function0 = this.first as Function0<*>
            val modifier = this.second as Modifier
            val lazyLayoutPrefetchState = this.third as LazyLayoutPrefetchState
            val lazyLayoutMeasurePolicy = this.fourth as LazyLayoutMeasurePolicy
            val composer = p1 as Composer
            val changed = p2 as Int
            LazyLayoutKt.`$r8$lambda$GAbSfXyomTg3y_i0GBQ23Hu9xwc`(
                function0,
                modifier,
                lazyLayoutPrefetchState,
                lazyLayoutMeasurePolicy,
                this.firstInt,
                this.secondInt,
                composer,
                changed
            )
        }
        else -> {
            // Selection container case. Here the Modifier comes first, followed by a Selection, a
            // one-argument function and a two-argument function.
            val modifier = this.first as Modifier
            val selection = this.second as Selection
            val function1 = this.third as Function1<*, *>
            val function2 = this.fourth as Function2<*, *, *>
            val composer = p1 as Composer
            val changed = p2 as Int
            SelectionContainerKt.`$r8$lambda$rlI_CMgIsLF0rjUJW_8v8ekBkUg`(
                modifier,
                selection,
                function1,
                function2,
                this.firstInt,
                this.secondInt,
                composer,
                changed
            )
        }
    }
}
