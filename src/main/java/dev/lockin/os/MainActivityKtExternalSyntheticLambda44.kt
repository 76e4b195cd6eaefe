package dev.lockin.os

import androidx.core.view.MenuHostHelper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.internal.SavedStateRegistryImpl

class `MainActivityKt$$ExternalSyntheticLambda44` : LifecycleEventObserver {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: Any?

    constructor(captured: Any?, classId: Int) {
        `$r8$classId` = classId
        `f$0` = captured
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (`$r8$classId`) {
            0 -> {
                `$r8$lambda$pEBz6dFuosXyyCKXFTQ7eBMvEx8`(`f$0` as LockinViewModel, owner, event)
                return
            }
            1 -> {
                val helper = `f$0` as MenuHostHelper
                // The menu provider is removed only on ON_DESTROY. Every other event leaves it
                // registered.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    helper.removeMenuProvider()
                }
                return
            }
            else -> {
                val impl = `f$0` as SavedStateRegistryImpl
                // Saving is allowed only between ON_START and ON_STOP. Other events leave the flag
                // as it was.
                if (event == Lifecycle.Event.ON_START) {
                    impl.isAllowingSavingState = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    impl.isAllowingSavingState = false
                }
                return
            }
        }
    }
}
