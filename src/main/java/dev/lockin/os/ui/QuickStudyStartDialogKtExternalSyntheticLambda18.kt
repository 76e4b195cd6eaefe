/*
 * Captures a view model, two callbacks, four mutable states and two int states. When invoked with
 * a composer, it passes all of them, in the same order, to one of two dialog-content functions.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import dev.lockin.os.LockinViewModel

public class QuickStudyStartDialogKtExternalSyntheticLambda18(
    @JvmField val vm: LockinViewModel,
    @JvmField val firstAction: () -> Unit,
    @JvmField val secondAction: () -> Unit,
    @JvmField val firstState: MutableState<*>,
    @JvmField val secondState: MutableState<*>,
    @JvmField val firstIntState: MutableIntState,
    @JvmField val thirdState: MutableState<*>,
    @JvmField val fourthState: MutableState<*>,
    @JvmField val secondIntState: MutableIntState,
    @JvmField val classId: Int
) : Function2<Composer, Int, Unit> {

    // classId selects which of the two dialog bodies this instance renders
    override fun invoke(composer: Composer, changed: Int): Unit =
        when (classId) {
            // A classId of 0 picks content A; every other value, including negative ones, falls
            // through to content B.
            0 -> quickStudyStartDialogContentA(vm, firstAction, secondAction, firstState, secondState, firstIntState, thirdState, fourthState, secondIntState, composer, changed)
            else -> quickStudyStartDialogContentB(vm, firstAction, secondAction, firstState, secondState, firstIntState, thirdState, fourthState, secondIntState, composer, changed)
        }
}
