/*
 * Serves as a lifecycle observer whose reaction to each event is picked by id. Id 0 forwards the
 * owner and event, together with the captured LockinViewModel, to a function. Id 1 removes a menu
 * provider from a MenuHostHelper once the owner is destroyed. Any other id allows a
 * SavedStateRegistryImpl to save state on start and stops allowing it on stop.
 */
package dev.lockin.os

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.internal.SavedStateRegistryImpl

class `MainActivityKt$$ExternalSyntheticLambda44` : LifecycleEventObserver {
    @JvmField val `$r8$classId`: Int
    /**
     * Its type depends on the id: a LockinViewModel for id 0, a MenuHostHelper for id 1, or a
     * SavedStateRegistryImpl otherwise.
     */
    @JvmField val `f$0`: Any?
    // The menu provider that branch 1 removes from the helper in f$0.
    @JvmField val `f$1`: Any?

    constructor(captured: Any?, classId: Int, provider: Any? = null) {
        `$r8$classId` = classId
        `f$0` = captured
        `f$1` = provider
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (`$r8$classId`) {
            0 -> {
                // Id 0 passes every event through, with no filtering.
                `$r8$lambda$pEBz6dFuosXyyCKXFTQ7eBMvEx8`(`f$0` as LockinViewModel, owner, event)
                return
            }
            1 -> {
                val helper = `f$0` as MenuHostHelper
                // Only ON_DESTROY acts, and every other event leaves the provider registered. f$1
                // defaults to null, so an id 1 instance built without a provider fails the cast
                // when destroyed.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    helper.removeMenuProvider(`f$1` as MenuProvider)
                }
                return
            }
            else -> {
                val impl = `f$0` as SavedStateRegistryImpl
                // Events other than ON_START and ON_STOP, such as ON_RESUME or ON_PAUSE, leave the
                // flag as it was.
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
