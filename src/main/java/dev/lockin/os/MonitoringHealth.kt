package dev.lockin.os

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the accessibility service is connected; the service sets it, the gateway reads it. */
object MonitoringHealth {
    val connected = MutableStateFlow(false)
}
