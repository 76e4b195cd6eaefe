/*
 * Two-argument function object with two constructors that fill the same ten slots; the stored
 * `$r8$classId` later decides how invoke reads them back. Ids 0 and 1 treat the slots as two
 * lists, an index, a State, a Function0 and five MutableStates, and pass them to one of two
 * FormulaDrawerKt functions. Any other id treats them as a ComposableLambdaImpl, eight untyped
 * values and a changed flag, and passes them to a ComposableLambdaImpl function. Each call
 * supplies the Composer and the Int.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl

class FormulaDrawerKtExternalSyntheticLambda10 : (Any?, Any?) -> Any? {
    /**
     * The first constructor sets this to 2, and the caller chooses it in the second; only 0 and 1
     * reach the list branches.
     */
    @JvmField
    val `$r8$classId`: Int

    @JvmField
    val `f$0`: Any?

    @JvmField
    val `f$1`: Any?

    @JvmField
    val `f$3`: Any?

    @JvmField
    val `f$4`: Any?

    @JvmField
    val `f$5`: Any?

    @JvmField
    val `f$6`: Any?

    @JvmField
    val `f$7`: Any?

    @JvmField
    val `f$8`: Any?

    @JvmField
    val `f$9`: Any?

    @JvmField
    val `f$2`: Int

    constructor(
        impl: ComposableLambdaImpl,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        p7: Any?,
        p8: Any?,
        changed: Int,
    ) {
        `$r8$classId` = 2
        `f$0` = impl
        `f$1` = p1
        // The slot numbering skips `f$2`, the Int slot that holds changed, so the second value
        // lands in `f$3`.
        `f$3` = p2
        `f$4` = p3
        `f$5` = p4
        `f$6` = p5
        `f$7` = p6
        `f$8` = p7
        `f$9` = p8
        `f$2` = changed
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> {
                val list = `f$0` as List<*>
                val otherList = `f$1` as List<*>
                val state = `f$3` as State<*>
                val action = `f$4` as Function0<*>
                val firstState = `f$5` as MutableState<*>
                val secondState = `f$6` as MutableState<*>
                val thirdState = `f$7` as MutableState<*>
                val fourthState = `f$8` as MutableState<*>
                val fifthState = `f$9` as MutableState<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                // `f$2`, the index, is passed third, after the two lists, in the same position it
                // takes in the second constructor.
                FormulaDrawerKt.`$r8$lambda$Jy3gM50RPpajKcfOTQYPWWv_YwM`(
                    list, otherList, `f$2`, state, action,
                    firstState, secondState, thirdState, fourthState, fifthState, composer, intValue,
                )
            }
            1 -> {
                val list = `f$0` as List<*>
                val otherList = `f$1` as List<*>
                val state = `f$3` as State<*>
                val action = `f$4` as Function0<*>
                val firstState = `f$5` as MutableState<*>
                val secondState = `f$6` as MutableState<*>
                val thirdState = `f$7` as MutableState<*>
                val fourthState = `f$8` as MutableState<*>
                val fifthState = `f$9` as MutableState<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                FormulaDrawerKt.`$r8$lambda$TZ_w8XVgk9K_ZXR4WIq4f7tYTc0`(
                    list, otherList, `f$2`, state, action,
                    firstState, secondState, thirdState, fourthState, fifthState, composer, intValue,
                )
            }
            else -> {
                // Only `f$0` is cast here; the eight values pass on untyped, with `f$2` as the
                // changed flag ahead of the Composer.
                val impl = `f$0` as ComposableLambdaImpl
                val composer = p1 as Composer
                val intValue = p2 as Int
                ComposableLambdaImpl.`$r8$lambda$Jcvtx8yuJ1Fq3_XU5yBqvXHmo8E`(
                    impl, `f$1`, `f$3`, `f$4`, `f$5`, `f$6`,
                    `f$7`, `f$8`, `f$9`, `f$2`, composer, intValue,
                )
            }
        }
    }

    /**
     * The classId given here must be 0 or 1. Any other id sends invoke to the last branch, whose
     * cast of the first list to ComposableLambdaImpl throws ClassCastException.
     */
    constructor(
        list: List<*>,
        otherList: List<*>,
        index: Int,
        state: State<*>,
        action: Function0<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        classId: Int,
    ) {
        `$r8$classId` = classId
        `f$0` = list
        `f$1` = otherList
        `f$2` = index
        `f$3` = state
        `f$4` = action
        `f$5` = firstState
        `f$6` = secondState
        `f$7` = thirdState
        `f$8` = fourthState
        `f$9` = fifthState
    }
}
