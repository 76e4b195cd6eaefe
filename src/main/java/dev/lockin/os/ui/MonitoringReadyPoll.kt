package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

import dev.lockin.os.AndroidGateway

import kotlinx.coroutines.delay

// Refreshes the policies state from the gateway every two seconds until cancelled.
suspend fun pollMonitoringReady(
    gateway: AndroidGateway,
    policiesActive: MutableState<Boolean>,
) {
    while (true) {
        policiesActive.value = gateway.monitoringReady()
        // delay suspends the loop, so cancelling the calling coroutine stops the polling.
        delay(2000L)
    }
}
