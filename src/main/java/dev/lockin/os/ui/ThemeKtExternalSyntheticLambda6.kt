/*
 * Wraps one composable function and, on invoke, forwards the composer, the changed flags and that
 * function to one of two targets: selector 0 picks the first, and any other value picks the
 * second.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer

/** Shared composable lambda; `$r8$classId` picks which body runs. */
public final class ThemeKtExternalSyntheticLambda6 : Function2<Any?, Any?, Any?> {
    @JvmField
    public val `$r8$classId`: Int

    @JvmField
    public val `f$0`: Function2<*, *, *>

    public constructor(classId: Int, function: Function2<*, *, *>) {
        this.`$r8$classId` = classId
        this.`f$0` = function
    }

    /**
     * The stored function goes last, after the composer and the unboxed changed value.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        return when (this.`$r8$classId`) {
            0 -> ThemeKt.`$r8$lambda$rp2t2ULw2JN4RoQYv3m6LlNw6DU`(composer as Composer, changed as Int, this.`f$0`)
            else -> ThemeKt.`$r8$lambda$4XaXtccfbeHRbNuwD37VIq_Ktis`(composer as Composer, changed as Int, this.`f$0`)
        }
    }
}
