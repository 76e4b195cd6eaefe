/*
 * Stores an Int and three references in shared fields whose meaning depends on the constructor: a
 * List, LockinViewModel and HomePage for the HomeFeaturesKt cases, or three MutableState values
 * for the StudyAndSyllabusKt case; invoke casts them back to the types its branch expects.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

class `HomeFeaturesKt$$ExternalSyntheticLambda169` : Function0<Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$1`: Int
    /**
     * Typed Any? so the same slot can hold a List or a MutableState, depending on which
     * constructor filled it.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$2`: Any?
    @JvmField val `f$3`: Any?

    constructor(list: List<*>?, i: Int, lockinViewModel: LockinViewModel?, homePage: HomePage?, classId: Int) {
        `$r8$classId` = classId
        `f$0` = list
        `f$1` = i
        `f$2` = lockinViewModel
        `f$3` = homePage
    }

    /**
     * This constructor always sets id 2, so its three MutableState values are only ever read by
     * the else branch.
     */
    constructor(i: Int, mutableState: MutableState<*>?, mutableState2: MutableState<*>?, mutableState3: MutableState<*>?) {
        `$r8$classId` = 2
        `f$1` = i
        `f$0` = mutableState
        `f$2` = mutableState2
        `f$3` = mutableState3
    }

    // Runs the lambda body chosen by the class id.
    override fun invoke(): Any? {
        // Each cast assumes the constructor matched the id: 0 and 1 read f$0 as a List and f$2,
        // f$3 as LockinViewModel and HomePage, other ids read all three as MutableState.
        return when (`$r8$classId`) {
            0 -> HomeFeaturesKt.`$r8$lambda$GpMW_2XPaPHDwsojVC0JO46Tajc`(
                `f$0` as List<*>?, `f$1`, `f$2` as LockinViewModel?, `f$3` as HomePage?
            )
            // Same arguments as case 0, different HomeFeaturesKt target.
            1 -> HomeFeaturesKt.`$r8$lambda$AlgJaMZGzQD3vcqSqRED3OBeM5w`(
                `f$0` as List<*>?, `f$1`, `f$2` as LockinViewModel?, `f$3` as HomePage?
            )
            else -> StudyAndSyllabusKt.`$r8$lambda$GxFzVPtqlfs5rLijfBMX06xIH0A`(
                `f$1`, `f$0` as MutableState<*>?, `f$2` as MutableState<*>?, `f$3` as MutableState<*>?
            )
        }
    }
}
