/*
 * Returns whatever installed-app list the gateway provides, awaited in a coroutine.
 */
package dev.lockin.os.ui

import dev.lockin.os.AndroidGateway

internal suspend fun installedAppsFor(gateway: AndroidGateway) = gateway.installedApps()
