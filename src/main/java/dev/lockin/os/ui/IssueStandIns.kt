package dev.lockin.os.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import dev.lockin.os.LockinViewModel

// Stand-ins, not the app's code: compile-time placeholders for composables that other issues
// bring, so that SetupScreen (which MainActivity needs) builds now. Each one is deleted when its
// issue brings the real one.

/** Stand-in until issue 6 writes the app access editor. */
@Composable
fun AppAccessContent(model: LockinViewModel, inFlow: Boolean) {
    Text("App limits are not available yet.")
}
