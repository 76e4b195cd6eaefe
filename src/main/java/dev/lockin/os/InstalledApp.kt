/*
 * Holds one installed app's package name, display label and icon.
 */
package dev.lockin.os

import android.graphics.drawable.Drawable

data class InstalledApp(val packageName: String, val label: String, val icon: Drawable)
