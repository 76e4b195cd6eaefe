/*
 * Binds one MutableState to a one-argument callback, where each id selects which function receives
 * the state together with the call argument.
 */
package dev.lockin.os

import androidx.compose.runtime.MutableState
import dev.lockin.os.sync.`$r8$lambda$t2bL8l84xYx4xYgbA6VZKUIPF6s`

class `MainActivityKt$$ExternalSyntheticLambda18` : Function1<Any?, Any?> {
    /**
     * Ids 0 to 5 expect a String argument and every other id expects a Boolean. The caller's
     * argument type must therefore agree with the id, or the cast fails.
     */
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: MutableState<*>

    constructor(classId: Int, state: MutableState<*>) {
        `$r8$classId` = classId
        `f$0` = state
    }

    /**
     * The state is already typed, so only the call argument is cast.
     */
    override fun invoke(p1: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> `$r8$lambda$AeaesIgga5ioMyqHvfYQBpGxun8`(`f$0`, p1 as String)
            1 -> `$r8$lambda$WOL_dg7ANjqANcHSzYGgg0TI7w8`(`f$0`, p1 as String)
            2 -> `$r8$lambda$Zgvr50mCEhA2YRO16FdaQeuG5x4`(`f$0`, p1 as String)
            3 -> `$r8$lambda$fo0PlxbUQ9baMa_EJxniAqVb084`(`f$0`, p1 as String)
            4 -> `$r8$lambda$Uz2bMaJl3fDGhm0wu3qFsClVZQc`(`f$0`, p1 as String)
            5 -> `$r8$lambda$oOSSSxHHvwUIlUXdHGxwagmzR0M`(`f$0`, p1 as String)
            else -> {
                `$r8$lambda$t2bL8l84xYx4xYgbA6VZKUIPF6s`(`f$0`, p1 as Boolean)
            }
        }
    }
}
