package dev.lockin.os.ui

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.FocusSession

// Stand-ins, not the app's code: compile-time placeholders for composables that other issues
// bring, so that the Study desk builds now. Each one is
// deleted when its issue brings the real one.

/** Stand-in until issue 13 brings ui/WellbeingScreens.kt, with the real break card, into the build. */
@Composable
fun BreakRoundCard(model: LockinViewModel, session: FocusSession, onDone: () -> Unit = {}) {
    Panel {
        Text("Rest round")
        Button({ model.finishFocus(session, false); onDone() }) { Text("Start next study round") }
    }
}
