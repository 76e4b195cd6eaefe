/*
 * Captures one object and one Boolean with a selector and, when invoked with no arguments, casts
 * the object to the type its branch expects and forwards both, returning the target's result.
 * Selector 0 and selector 4 pass the object first, while the remaining branches pass the Boolean
 * first. Any selector above 4 reaches the last branch.
 */
package dev.lockin.os.ui

import android.view.View
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.room.coroutines.ConnectionPoolImpl
import dev.lockin.os.AlarmActivity
import kotlinx.coroutines.flow.MutableSharedFlow

/** Shared lambda; `$r8$classId` picks which body runs. */
public final class ThemeKtExternalSyntheticLambda7 : Function0<Any?> {
    @JvmField
    public val `$r8$classId`: Int

    @JvmField
    public val `f$0`: Any?

    @JvmField
    public val `f$1`: Boolean

    /**
     * Takes the object before the Boolean; the fields end up the same as with the other
     * constructor, so only call-site argument order differs.
     */
    public constructor(o: Any?, z: Boolean, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$0` = o
        this.`f$1` = z
    }

    /**
     * A mismatched object type fails here with ClassCastException, not at construction.
     */
    override fun invoke(): Any? {
        return when (this.`$r8$classId`) {
            0 -> ThemeKt.`$r8$lambda$hGRD9tooV4vY0ewBXkvnovqM7OA`(this.`f$0` as View, this.`f$1`)
            1 -> ContextMenuUi_androidKt.`$r8$lambda$spTG18FvRIEaguXVwa_frB_1eMA`(this.`f$1`, this.`f$0` as Function0<*>)
            2 -> BasicTextFieldKt.`$r8$lambda$c06kHdEI1RWm5o6w3z_RXZYn4nA`(this.`f$1`, this.`f$0` as MutableSharedFlow<*>)
            3 -> CoreTextFieldKt.`$r8$lambda$y2PATwnnuoY_lRffOx0pNsqOdDY`(this.`f$1`, this.`f$0` as LegacyPlatformTextInputServiceAdapter)
            4 -> ConnectionPoolImpl.`$r8$lambda$2YqOiCofN2j4fCYelVb9B9KXm0Y`(this.`f$0` as ConnectionPoolImpl, this.`f$1`)
            else -> AlarmActivity.`$r8$lambda$Zu6NAhbR5YgRmYFkNIC_2qRzWK8`(this.`f$1`, this.`f$0` as AlarmActivity)
        }
    }

    /**
     * Boolean-first twin of the constructor above, storing into the same two fields.
     */
    public constructor(z: Boolean, o: Any?, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$1` = z
        this.`f$0` = o
    }
}
