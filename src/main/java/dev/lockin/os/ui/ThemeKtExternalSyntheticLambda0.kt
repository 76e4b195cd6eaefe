/*
 * Packs captured arguments into one Function2 object that, when called with a Composer and an Int,
 * casts its fields back to their expected types and forwards them to one of four functions chosen
 * by switchingField. Each branch passes first, firstInt, second and secondInt in a fixed position
 * ahead of the composer and the Int. If a field's runtime type does not match the cast in the
 * selected branch, invoke throws ClassCastException.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import dev.lockin.os.LockinViewModel

class ThemeKtExternalSyntheticLambda0 : Function2<Any?, Any?, Any?> {
    // Selects which captured lambda body invoke() runs.
    val switchingField: Int
    val first: Any?
    val firstInt: Int
    val second: Any?
    val secondInt: Int

    /**
     * Fixes switchingField to 1, so an object built here always runs the pager item provider
     * branch. The constructor keeps second untyped, and that branch forwards it without a cast.
     */
    constructor(provider: PagerLazyLayoutItemProvider, firstInt: Int, second: Any?, secondInt: Int) {
        switchingField = 1
        first = provider
        this.firstInt = firstInt
        this.second = second
        this.secondInt = secondInt
    }

    /**
     * p1 must be a Composer and p2 a boxed Int. Every branch casts both before the call, and
     * invoke returns whatever the called function returns.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? = when (this.switchingField) {
        0 -> {
            val modifier = this.first as Modifier
            val function3 = this.second as Function3<*, *, *, *>
            val composer = p1 as Composer
            val changed = p2 as Int
            ThemeKt.`ScreenContent$lambda$1$lambda$0`(
                modifier,
                function3,
                this.firstInt,
                this.secondInt,
                composer,
                changed
            )
        }
        1 -> {
            val pagerLazyLayoutItemProvider = this.first as PagerLazyLayoutItemProvider
            val composer = p1 as Composer
            val changed = p2 as Int
            PagerLazyLayoutItemProvider.`$r8$lambda$CQBi2LT7njlOJA9G5bfsNA0BMy0`(
                pagerLazyLayoutItemProvider,
                this.firstInt,
                this.second,
                this.secondInt,
                composer,
                changed
            )
        }
        2 -> {
            val string = this.first as String
            val function0 = this.second as Function0<*>
            val composer = p1 as Composer
            val changed = p2 as Int
            ReleaseNotesKt.`ReleaseNotesSheet$lambda$1`(
                string,
                function0,
                this.firstInt,
                this.secondInt,
                composer,
                changed
            )
        }
        else -> {
            // Reached for switchingField 3 and for any other value that is not 0, 1 or 2, for
            // example -1 or 7.
            val lockinViewModel = this.first as LockinViewModel
            val function0 = this.second as Function0<*>
            val composer = p1 as Composer
            val changed = p2 as Int
            SchedulesAndSettingsKt.`SchedulesAndSettingsScreen$lambda$1`(
                lockinViewModel,
                function0,
                this.firstInt,
                this.secondInt,
                composer,
                changed
            )
        }
    }

    /**
     * Takes switchingField last and stores the function argument in second, so second is always a
     * Function here. Branch 0 then casts it to Function3, and branch 2 and the last branch cast it
     * to Function0.
     */
    constructor(first: Any?, function: Function<*>, firstInt: Int, secondInt: Int, switchingField: Int) {
        this.switchingField = switchingField
        this.first = first
        second = function
        this.firstInt = firstInt
        this.secondInt = secondInt
    }
}
