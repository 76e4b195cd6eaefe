/*
 * Returns what the gateway's installedApps call yields, suspending until it finishes.
 */
package dev.lockin.os.ui

import dev.lockin.os.AndroidGateway

internal suspend fun loadInstalledApps(gateway: AndroidGateway) = gateway.installedApps()
