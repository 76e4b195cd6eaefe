/*
 * Captures four values and, when called with no arguments, passes them to one of fifteen functions
 * selected by classId. Two constructors fix classId to 9 or 5. The other three take classId from
 * the caller and differ only in which slot each argument lands in, so the slot order a caller gets
 * depends on which overload its arguments resolve to. invoke casts the four slots back to the
 * target's parameter types, in an order that mirrors the constructor used for that case.
 */
package dev.lockin.os.ui

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

import dev.lockin.os.FocusPlanStore
import dev.lockin.os.LockinViewModel
import dev.lockin.os.SystemRingtoneItem
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.HomePage
import dev.lockin.os.data.PdfBook

import kotlinx.coroutines.CoroutineScope

class FocusDeskKtExternalSyntheticLambda64 : () -> Any? {
    val classId: Int

    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(state: MutableState<*>, floatState: MutableFloatState, floatState2: MutableFloatState, floatState3: MutableFloatState) {
        classId = 9
        this.third = state
        this.first = floatState
        this.second = floatState2
        this.fourth = floatState3
    }

    /**
     * Slots are written as first, third, fourth, second, so case 5, which reads them in that same
     * order, passes item, state, state2 and state3 as received.
     */
    constructor(item: SystemRingtoneItem, state: MutableState<*>, state2: MutableState<*>, state3: MutableState<*>) {
        classId = 5
        this.first = item
        this.third = state
        this.fourth = state2
        this.second = state3
    }

    /**
     * The view model goes to first and the leading value to second. Cases 7 and 12 read second
     * before first, so when built with this overload they receive value and then vm.
     */
    constructor(value: Any?, vm: LockinViewModel, value2: Any?, value3: Any?, classId: Int) {
        this.classId = classId
        this.second = value
        this.first = vm
        this.third = value2
        this.fourth = value3
    }

    /**
     * value3 lands in fourth and the MutableState in third, and cases 3 and 13 read fourth before
     * third, giving back value, value2, value3, state. Kotlin picks the most specific applicable
     * overload, so any call whose fourth argument is statically a MutableState comes here rather
     * than to the all-Any? constructor, which stores in straight order.
     */
    constructor(value: Any?, value2: Any?, value3: Any?, state: MutableState<*>, classId: Int) {
        this.classId = classId
        this.first = value
        this.second = value2
        this.fourth = value3
        this.third = state
    }

    constructor(value: Any?, value2: Any?, value3: Any?, value4: Any?, classId: Int) {
        this.classId = classId
        this.first = value
        this.second = value2
        this.third = value3
        this.fourth = value4
    }

    /**
     * Any classId outside 0 to 13 reaches the final branch. Casts to parameterized types such as
     * MutableState<Float?> check only the raw class at run time, so a mismatched element type
     * fails later, inside the target.
     */
    override operator fun invoke(): Any? = when (classId) {
        0 -> `$r8$lambda$Bo4KBvhsJgdOlSk7T8bfKte5_Vw`(first as LockinViewModel, second as FocusSession, third as MutableState<*>, fourth as MutableState<*>)
        1 -> `$r8$lambda$V2UsI2vZAIc0M9EDUGYsBK_0TMY`(first as SoftwareKeyboardController?, second as TourState, third as Function1<*, *>, fourth as TourStep)
        2 -> `$r8$lambda$IGejEcLjyUycA8aq7z72riYgRcQ`(first as TourState, second as SoftwareKeyboardController?, third as Function1<*, *>, fourth as Function1<*, *>)
        3 -> `$r8$lambda$ch_g9lORO0dLjOrwofy4_sD5VRU`(first as String, second as State<String?>, fourth as FocusPlanStore, third as MutableState<String?>)
        4 -> `$r8$lambda$QQ_yhl1QaIroJVwmLUSn2JHPxbE`(first as LockinViewModel, second as CoroutineScope, third as State<Int>, fourth as PagerState)
        5 -> `$r8$lambda$faO7AZfyh2iI9vsRWLURG_pd1ww`(first as SystemRingtoneItem, third as MutableState<Float?>, fourth as MutableState<Float?>, second as MutableState<Float?>)
        6 -> `$r8$lambda$ZDrBOl_c3RKIAXaRZtsFO1Wd4Ts`(first as LockinViewModel, second as HomePage, third as String, fourth as String)
        7 -> `$r8$lambda$t7JPsOuomE3P7Ee0hIj8bb3mn6s`(second as ScreenDragState, first as LockinViewModel, third as CoroutineScope, fourth as PagerState)
        8 -> `$r8$lambda$rpXzUt1I4YnviPbVZU41wcMcjYU`(first as String, second as String, third as MutableState<String?>, fourth as MutableState<String?>)
        9 -> `$r8$lambda$dxeaW7cJKv8SV3nBHkSd8Y0T07w`(third as MutableState<Float?>, first as MutableFloatState, second as MutableFloatState, fourth as MutableFloatState)
        10 -> `$r8$lambda$VN_vlXwvUCWd5WDaQRBAamRKioM`(first as LockinViewModel, second as PdfBook, third as MutableState<Boolean?>, fourth as MutableIntState)
        11 -> `$r8$lambda$NEspLnp874_cntd1f4A1KRnLCWU`(first as LockinViewModel, second as State<List<PdfBook>>, third as String, fourth as MutableIntState)
        12 -> `$r8$lambda$LpBtjwH4RtK_T6Llm1nmej3Sm8I`(second as Set<Long>, first as LockinViewModel, third as PdfBook, fourth as MutableIntState)
        13 -> `$r8$lambda$GJU9i7ZyiV6VgupNI8czcJFQISk`(first as Context, second as ManagedActivityResultLauncher<String, Boolean?>, fourth as ColumnScope, third as MutableState<Boolean?>)
        else -> `$r8$lambda$WdnSkMwS98BZX_N8JpQktdcNiU4`(first as LockinViewModel, second as String, third as String, fourth as () -> Unit)
    }
}
