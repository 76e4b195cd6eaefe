/*
 * Captures two values and, when invoked with a layout scope, a Composer and an Int, casts them and
 * calls one of nine functions selected by switchingField. p1 is cast to ColumnScope, RowScope or
 * LazyItemScope depending on the branch, so the caller must supply the scope type the chosen
 * branch expects. Both object fields are untyped, and their actual types, such as MutableIntState
 * or PdfBook, are set only by the branch casts.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import dev.lockin.os.AndroidGateway
import dev.lockin.os.data.PdfBook

class ThemeKtExternalSyntheticLambda10 : Function3<Any?, Any?, Any?, Any?> {
    // Selects which captured lambda body invoke() runs.
    val switchingField: Int
    val first: Any?
    val second: Any?

    constructor(gateway: AndroidGateway, text: String) {
        // The gateway constructor always selects branch 2. It stores the text in first and the
        // gateway in second, the reverse of its argument order.
        switchingField = 2
        second = gateway
        first = text
    }

    /**
     * Branches 0, 3, 5 and 6 cast p1 to ColumnScope; branches 1, 2, 4 and 7 cast it to RowScope;
     * the fallback casts it to LazyItemScope.
     */
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (this.switchingField) {
        0 -> ThemeKt.`OpenTab$lambda$4`(
            first as String,
            second as String,
            p1 as ColumnScope,
            p2 as Composer,
            p3 as Int
        )
        1 -> HomeFeaturesKt.`HomeFeatures$lambda$89`(
            first as MutableIntState,
            second as MutableIntState,
            p1 as RowScope,
            p2 as Composer,
            p3 as Int
        )
        // This is the only branch that forwards second before first, which restores the
        // gateway-then-text order the gateway constructor received.
        2 -> HomeFeaturesKt.`HomeGrid$lambda$36`(
            second as AndroidGateway,
            first as String,
            p1 as RowScope,
            p2 as Composer,
            p3 as Int
        )
        3 -> HomeFeaturesKt.`PassCodeScreen$lambda$0`(
            first as State<*>,
            second as State<*>,
            p1 as ColumnScope,
            p2 as Composer,
            p3 as Int
        )
        // For this PdfEbookReader case, first must be a Set and second a MutableIntState. Branch 5
        // targets another PdfEbookReader function with a PdfBook and a one-argument function
        // instead.
        4 -> LibraryAndSearchKt.`PdfEbookReader$lambda$38`(
            first as Set<*>,
            second as MutableIntState,
            p1 as RowScope,
            p2 as Composer,
            p3 as Int
        )
        5 -> LibraryAndSearchKt.`PdfEbookReader$lambda$24`(
            first as PdfBook,
            second as Function1<*, *>,
            p1 as ColumnScope,
            p2 as Composer,
            p3 as Int
        )
        6 -> QuestionsAndAnalyticsKt.`InsightsScreen$lambda$4`(
            first as List<*>,
            second as List<*>,
            p1 as ColumnScope,
            p2 as Composer,
            p3 as Int
        )
        7 -> QuickStudyStartDialogKt.`QuickStudyStartDialog$lambda$2`(
            first as MutableState<*>,
            second as MutableIntState,
            p1 as RowScope,
            p2 as Composer,
            p3 as Int
        )
        else -> StudyAndSyllabusKt.`PdfBoldRevisionReader$lambda$2`(
            first as List<*>,
            second as Map<*, *>,
            p1 as LazyItemScope,
            p2 as Composer,
            p3 as Int
        )
    }

    /**
     * General constructor, with switchingField first. Any value below 0 or above 7 selects the
     * PdfBoldRevisionReader fallback, which needs a List in first and a Map in second.
     */
    constructor(switchingField: Int, first: Any?, second: Any?) {
        this.switchingField = switchingField
        this.first = first
        this.second = second
    }
}
