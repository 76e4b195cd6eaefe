/*
 * Zero-argument callback holding a String and a one-argument function. Invoking it passes both to
 * the ThemeScreen function when switchingField is 0, and to the HomeFeatures function for any
 * other value.
 */
package dev.lockin.os.ui

class ThemeKtExternalSyntheticLambda3(
    switchingField: Int,
    text: String,
    callback: Function1<*, *>
) : Function0<Any?> {
    // Selects which captured lambda body invoke() runs.
    val switchingField: Int = switchingField
    val callback: Function1<*, *> = callback
    val text: String = text

    override fun invoke(): Any? {
        return when (this.switchingField) {
            0 -> ThemeKt.`ThemeScreen$lambda$1`(this.text, this.callback)
            else -> HomeFeaturesKt.`HomeFeatures$lambda$76`(this.text, this.callback)
        }
    }
}
