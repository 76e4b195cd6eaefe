// Stand-in, not the app's code: the network shield is a VPN, a device feature this host does not
// have. It never runs, so its state stays "Off" and FocusPlanStore never restarts it.
package dev.lockin.os

import kotlinx.coroutines.flow.MutableStateFlow

object NetworkShield {
    val state = MutableStateFlow("Off")
    fun start(app: LockinApp) {}
}
