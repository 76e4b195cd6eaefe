/*
 * Builds the app picker list: first an entry whose package name is "*", using the default activity
 * icon, then the gateway's installed apps minus AppRules.bannedPackages.
 */
package dev.lockin.os.ui

import android.content.Context
import dev.lockin.os.AndroidGateway
import dev.lockin.os.InstalledApp
import dev.lockin.os.domain.AppRules

suspend fun loadAppChoices(context: Context, gateway: AndroidGateway): List<InstalledApp> {
    val wildcard = InstalledApp("*", "All Installed Apps (*)", context.packageManager.defaultActivityIcon)
    val actual = gateway.installedApps().filter { it.packageName !in AppRules.bannedPackages }
    return listOf(wildcard) + actual
}
