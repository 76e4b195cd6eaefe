/*
 * Pairs a destination name with an ImageVector icon.
 */
package dev.lockin.os

import androidx.compose.ui.graphics.vector.ImageVector

data class Destination(val name: String, val icon: ImageVector)
