/*
 * Captures two Strings and an Int. Given a Composer and an Int, it calls the ThemeChoiceCard
 * function when switchingField is 0, or the HomeAndApps function for any other value, passing the
 * strings and number in the same order in both cases.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer

class ThemeKtExternalSyntheticLambda11(
    number: Int,
    switchingField: Int,
    first: String,
    second: String
) : Function2<Any?, Any?, Any?> {
    // Selects which captured lambda body invoke() runs.
    val switchingField: Int = switchingField
    val first: String = first
    val second: String = second
    val number: Int = number

    public override fun invoke(p1: Any?, p2: Any?): Any? = when (this.switchingField) {
        0 -> ThemeKt.`ThemeChoiceCard$lambda$0`(
            first,
            second,
            number,
            p1 as Composer,
            p2 as Int
        )
        else -> HomeAndAppsKt.`HomeAndApps$lambda$54`(first, second, number, p1 as Composer, p2 as Int)
    }
}
