/*
 * Stores a Boolean, an object, a function and two Ints with a selector, and when invoked with a
 * composer and changed flags, forwards all of them to one of four targets. Selector 0 reads the
 * object as a String and the function as a two-argument function. Selectors 1, 2 and anything
 * above 2 read the object as the view model and the function as a no-argument function. The two
 * Ints always follow the stored values, ahead of the composer and changed flags.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import dev.lockin.os.LockinViewModel

/** Shared composable lambda; `$r8$classId` picks which body runs. */
public final class ThemeKtExternalSyntheticLambda9 : Function2<Any?, Any?, Any?> {
    @JvmField
    public val `$r8$classId`: Int

    /**
     * Holds either the String (selector 0) or the view model (other selectors); the branch cast
     * decides which.
     */
    @JvmField
    public val `f$1`: Any?

    @JvmField
    public val `f$2`: Function<*>

    /**
     * Passed first in branch 0 but after the model and function in the other branches.
     */
    @JvmField
    public val `f$0`: Boolean

    /**
     * Both Ints go to every target, `f$3` before `f$4`.
     */
    @JvmField
    public val `f$3`: Int

    @JvmField
    public val `f$4`: Int

    /**
     * Fixes the selector to 1, so this instance always reaches the first view-model branch.
     */
    public constructor(model: LockinViewModel, function: Function0<*>, z: Boolean, i: Int, i1: Int) {
        this.`$r8$classId` = 1
        this.`f$1` = model
        this.`f$2` = function
        this.`f$0` = z
        this.`f$3` = i
        this.`f$4` = i1
    }

    /**
     * A selector of 3 or more reaches the last branch.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        return when (this.`$r8$classId`) {
            0 -> ThemeKt.`$r8$lambda$cElxeB8Cpqky6TIZ4ETnkFovyyc`(this.`f$0`, this.`f$1` as String, this.`f$2` as Function2<*, *, *>, this.`f$3`, this.`f$4`, composer as Composer, changed as Int)
            1 -> ProfileAndTasksKt.`$r8$lambda$Muoj_hWLr4QsirwKcrYYkHjX41M`(this.`f$1` as LockinViewModel, this.`f$2` as Function0<*>, this.`f$0`, this.`f$3`, this.`f$4`, composer as Composer, changed as Int)
            2 -> ProfileAndTasksKt.`$r8$lambda$T4s3gMRZ_SInD0Lg41Z4GsagKX4`(this.`f$1` as LockinViewModel, this.`f$2` as Function0<*>, this.`f$0`, this.`f$3`, this.`f$4`, composer as Composer, changed as Int)
            else -> SetupScreenKt.`$r8$lambda$khtOoFlN_zzh5t6uchSDoZEC6WY`(this.`f$1` as LockinViewModel, this.`f$2` as Function0<*>, this.`f$0`, this.`f$3`, this.`f$4`, composer as Composer, changed as Int)
        }
    }

    /**
     * Same storage as the constructor above but with a caller-chosen selector, covering branches
     * 1, 2 and the last branch.
     */
    public constructor(model: LockinViewModel, z: Boolean, function: Function0<*>, i: Int, i1: Int, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$1` = model
        this.`f$0` = z
        this.`f$2` = function
        this.`f$3` = i
        this.`f$4` = i1
    }

    /**
     * Fixes the selector to 0, the only branch that casts the function to a two-argument function
     * and the object to String.
     */
    public constructor(z: Boolean, s: String, function: Function2<*, *, *>, i: Int, i1: Int) {
        this.`$r8$classId` = 0
        this.`f$0` = z
        this.`f$1` = s
        this.`f$2` = function
        this.`f$3` = i
        this.`f$4` = i1
    }
}
