/*
 * Wraps two captured values as a two-argument function whose body is chosen by the id. invoke()
 * casts both captures and both call arguments to the types its branch needs, then returns what the
 * branch returns. Unlike the three-capture and four-capture wrappers, this constructor takes the
 * id first and the captures after it.
 */
package dev.lockin.os

import android.content.Context
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.`$r8$lambda$_z7uaP80UK7vgP27_10UwRBEn7o`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.`$r8$lambda$MAknsyd6gquaW2U52FMN2Tr3ASo`
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.`$r8$lambda$q8dCt70Q2jcOikLzorfzTlGETTI`
import androidx.savedstate.serialization.SavedStateConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

class `MainActivityKt$$ExternalSyntheticLambda10` : Function2<Any?, Any?, Any?> {
    /**
     * Ids 0 through 2 have their own branch, and any other value runs the last one.
     */
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?

    constructor(classId: Int, first: Any?, second: Any?) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> `$r8$lambda$2oDbJGEGqZUcLD_ncDMRsFiALSQ`(`f$0` as MutableState<*>, `f$1` as MutableState<*>, p1 as Composer, p2 as Int)
            // Branch 1 takes the menu builder from the first call argument and the Context from
            // the second. It passes the Context third and the builder last.
            1 -> {
                val state = `f$0` as TextFieldSelectionState
                val scope = `f$1` as CoroutineScope
                val menuBuilder = p1 as TextContextMenuBuilderScope
                `$r8$lambda$_z7uaP80UK7vgP27_10UwRBEn7o`(state, scope, p2 as Context, menuBuilder)
            }
            // This branch and the last one forward p2 without a cast, so a value of any type
            // reaches the callee unchecked.
            2 -> `$r8$lambda$MAknsyd6gquaW2U52FMN2Tr3ASo`(`f$0` as RememberManager, `f$1` as SlotWriter, p1 as Int, p2)
            else -> `$r8$lambda$q8dCt70Q2jcOikLzorfzTlGETTI`(`f$0` as KSerializer<*>, `f$1` as SavedStateConfiguration, p1 as SaverScope, p2)
        }
    }
}
