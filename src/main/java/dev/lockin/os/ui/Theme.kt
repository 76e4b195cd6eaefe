package dev.lockin.os.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

val midnight = Color(0xFF0B1020)
val surface = Color(0xFF161D30)
val mint = Color(0xFF3DDC97)
val amber = Color(0xFFFFB547)
val alert = Color(0xFFFF5C5C)
// The capitalised names are the same colours; on the JVM their getters would clash with the lower-case ones.
@get:JvmName("getMintColor") val Mint = mint
@get:JvmName("getAmberColor") val Amber = amber
@get:JvmName("getAlertColor") val Alert = alert
val Coral = Color(0xFFFF7A6B)

/** The dark midnight scheme by default; "light" (the light flag or themeMode) picks the light one. */
@Composable
fun LockinTheme(light: Boolean = false, theme: String = "default", content: @Composable () -> Unit) {
    val colors = if (light || theme == "light") {
        lightColorScheme(primary = Color(0xFF1E8A5E), secondary = Color(0xFFB86E00), error = Color(0xFFC62828))
    } else {
        darkColorScheme(primary = mint, secondary = amber, error = alert, background = midnight, surface = midnight, surfaceVariant = surface, onPrimary = midnight)
    }
    MaterialTheme(colorScheme = colors) {
        Surface(Modifier.fillMaxSize(), color = colors.background, contentColor = colors.onBackground, content = content)
    }
}
