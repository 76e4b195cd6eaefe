/*
 * Holds three object values and one Int together with a selector number, and when invoked with a
 * composer and a changed-flags value, casts the stored fields to the types the selected target
 * expects and forwards them, returning that target's result. The constructors differ in argument
 * order and in whether they fix the selector: one always sets 12, one always sets 8, and the other
 * two take it from the caller. Which field a constructor argument lands in matters, because each
 * branch reads `f$0`, `f$1` and `f$2` in its own order. Any selector outside 0 to 13 falls to the
 * last branch, and a field that does not match its branch's cast fails at invoke with
 * ClassCastException.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.CanvasKt
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import dev.lockin.os.LockinViewModel
import dev.lockin.os.RestrictionActivityKt
import dev.lockin.os.data.Target
import dev.lockin.os.data.WakeAlarm

/** Shared composable lambda; `$r8$classId` picks which body runs. */
public final class ThemeKtExternalSyntheticLambda5 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; it is fixed at construction and never changes afterwards.
     */
    @JvmField
    public val `$r8$classId`: Int

    /**
     * Passed as the Int argument in every branch: last among the stored values in most branches,
     * first in branch 12.
     */
    @JvmField
    public val `f$3`: Int

    /**
     * Untyped slots: each branch casts `f$0`, `f$1` and `f$2` to its own types, so the same field
     * holds a model in one branch and a list or modifier in another.
     */
    @JvmField
    public val `f$0`: Any?

    @JvmField
    public val `f$2`: Any?

    @JvmField
    public val `f$1`: Any?

    public constructor(i: Int, state: MutableIntState, model: LockinViewModel, s: String) {
        // Fixes the selector to 12, whose branch reads the Int first, then `f$0` as the state,
        // `f$2` as the model and `f$1` as the String, matching where this constructor stores them.
        this.`$r8$classId` = 12
        this.`f$3` = i
        this.`f$0` = state
        this.`f$2` = model
        this.`f$1` = s
    }

    /**
     * The composer argument is cast to Composer and the changed value is unboxed as Int, so a null
     * or non-Int changed value throws before any branch runs.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        return when (this.`$r8$classId`) {
            0 -> ThemeKt.`$r8$lambda$Am5NoufYcHcDMh3eebsondFhS_U`(this.`f$0` as List<*>, this.`f$1` as String, this.`f$2` as Function1<*, *>, this.`f$3`, composer as Composer, changed as Int)
            1 -> CanvasKt.`$r8$lambda$j0WTaSzSKZ1cVRkU3N3sFZUXOsQ`(this.`f$0` as Modifier, this.`f$1` as String, this.`f$2` as Function1<*, *>, this.`f$3`, composer as Composer, changed as Int)
            2 -> DefaultTextContextMenuDropdownProvider_androidKt.`$r8$lambda$H7mv3QFDt7js7URSg8Pr4hbp_2o`(this.`f$0` as TextContextMenuSession, this.`f$1` as TextContextMenuDataProvider, this.`f$2` as Function0<*>, this.`f$3`, composer as Composer, changed as Int)
            3 -> BasicTextContextMenuProviderKt.`$r8$lambda$r1ILuPOJ_4e5aQPgnhzqAD7QJkY`(this.`f$0` as ProvidableCompositionLocal<*>, this.`f$1` as Function5<*, *, *, *, *, *>, this.`f$2` as Function2<*, *, *>, this.`f$3`, composer as Composer, changed as Int)
            4 -> AndroidSelectionHandles_androidKt.`$r8$lambda$LgELC1jLNC_9oWK7QFDbyrl1QeI`(this.`f$0` as OffsetProvider, this.`f$1` as Alignment, this.`f$2` as Function2<*, *, *>, this.`f$3`, composer as Composer, changed as Int)
            5 -> ComposableLambdaImpl.`$r8$lambda$iiyIPmvajS9jKwPHLwEvJlclFt4`(this.`f$0` as ComposableLambdaImpl, this.`f$1`, this.`f$2`, this.`f$3`, composer as Composer, changed as Int)
            // Branches 6 and 7 pass `f$1` before `f$0`, which fits the constructor that takes the
            // String first and stores it in `f$1`.
            6 -> RestrictionActivityKt.`$r8$lambda$3lCrMU0iL0ShYpDPAkgSNCpoDiM`(this.`f$1` as String, this.`f$0` as Function0<*>, this.`f$2` as Function0<*>, this.`f$3`, composer as Composer, changed as Int)
            7 -> HomeAndAppsKt.`$r8$lambda$pYk_LNwyXX4CukzkinCtau44hOg`(this.`f$1` as String, this.`f$0` as ImageVector, this.`f$2` as Function0<*>, this.`f$3`, composer as Composer, changed as Int)
            // Passes `f$2` before `f$1`; since the constructor at this selector stores its first
            // function in `f$2`, the target receives the two functions in the order they were
            // given.
            8 -> HomeFeaturesKt.`$r8$lambda$R7Zn7cTGKpY_kOb_8otGCK9NXzY`(this.`f$0` as LockinViewModel, this.`f$2` as Function1<*, *>, this.`f$1` as Function1<*, *>, this.`f$3`, composer as Composer, changed as Int)
            9 -> HomeFeaturesKt.`$r8$lambda$HNXqKrAtIZ4ykEZSK_ML21buzfs`(this.`f$0` as LockinViewModel, this.`f$1` as WakeAlarm, this.`f$2` as Function0<*>, this.`f$3`, composer as Composer, changed as Int)
            10 -> LibraryAndSearchKt.`$r8$lambda$5XEDIukPCy7MJ_28iMPQ2yS9bNI`(this.`f$0` as LockinViewModel, this.`f$1` as String, this.`f$2` as Function0<*>, this.`f$3`, composer as Composer, changed as Int)
            11 -> QuickStudyStartDialogKt.`$r8$lambda$0_gzJAGTMoGFZE_CzNEL_xbWRqY`(this.`f$0` as LockinViewModel, this.`f$1` as Function0<*>, this.`f$2` as Function0<*>, this.`f$3`, composer as Composer, changed as Int)
            12 -> ScreenWidgetsKt.`$r8$lambda$yROguVuET47C__Ib_BZVwFewvNY`(this.`f$3`, this.`f$0` as MutableIntState, this.`f$2` as LockinViewModel, this.`f$1` as String, composer as Composer, changed as Int)
            13 -> StudyAndSyllabusKt.`$r8$lambda$beMG61XtCdD6DKMsBfD0W6tc2oA`(this.`f$0` as LockinViewModel, this.`f$1` as String, this.`f$2` as Function1<*, *>, this.`f$3`, composer as Composer, changed as Int)
            else -> StudyAndSyllabusKt.`$r8$lambda$EvS1Ux2TmjHOQON9BDWZpIMg0ig`(this.`f$0` as LockinViewModel, this.`f$1` as Target, this.`f$2` as Function0<*>, this.`f$3`, composer as Composer, changed as Int)
        }
    }

    /**
     * Fixes the selector to 8; the first function goes to `f$2` and the second to `f$1` so branch
     * 8 forwards them in argument order.
     */
    public constructor(model: LockinViewModel, function: Function1<*, *>, function1: Function1<*, *>, i: Int) {
        this.`$r8$classId` = 8
        this.`f$0` = model
        this.`f$2` = function
        this.`f$1` = function1
        this.`f$3` = i
    }

    /**
     * Caller-chosen selector with purely positional storage, so `o`, `o1` and `o2` reach the
     * target as its first, second and third arguments wherever the branch reads `f$0`, `f$1` and
     * `f$2` in that order.
     */
    public constructor(o: Any?, o1: Any?, o2: Any?, i: Int, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$0` = o
        this.`f$1` = o1
        this.`f$2` = o2
        this.`f$3` = i
    }

    /**
     * Stores the String in `f$1` and the object in `f$0`, so for branches 6 and 7 the target still
     * receives the String first and the object second.
     */
    public constructor(s: String, o: Any?, function: Function0<*>, i: Int, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$1` = s
        this.`f$0` = o
        this.`f$2` = function
        this.`f$3` = i
    }
}
