/*
 * Holds an int and a double and, when invoked as column content, forwards them to
 * questionsAndAnalyticsBody in swapped order, double first.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

public class QuestionsAndAnalyticsKtExternalSyntheticLambda31(
    @JvmField val intValue: Int,
    @JvmField val doubleValue: Double
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int): Unit =
        questionsAndAnalyticsBody(doubleValue, intValue, scope, composer, changed)
}
