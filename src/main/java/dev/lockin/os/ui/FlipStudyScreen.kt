package dev.lockin.os.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import dev.lockin.os.LockinViewModel
import dev.lockin.os.MainActivity
import dev.lockin.os.discardFocusSession
import dev.lockin.os.domain.EnginesKt
import dev.lockin.os.domain.FlipStudySessionManager
import dev.lockin.os.undoSolved
import kotlinx.coroutines.delay

/**
 * Flip study, opened from the Study desk: while it is shown, laying the phone face down starts a
 * flip-study session (MainActivity.flipAllowed), and volume-down or the buttons count questions.
 * The desk shows the pick-up summary.
 */
@Composable
fun FlipStudyScreen(model: LockinViewModel) {
    val context = LocalContext.current
    val labels = ComposableSingletonsFlipStudyScreen
    // Armed only while this screen is shown; a new visit starts without the last summary.
    DisposableEffect(context) {
        (context as? MainActivity)?.flipAllowed = true
        MainActivity.flipAutopsyDurationMs.value = null
        onDispose { (context as? MainActivity)?.flipAllowed = false }
    }
    val running by FlipStudySessionManager.isSessionActive.collectAsState()
    val sessions by model.sessions.collectAsState()
    val taps by model.questionTaps.collectAsState()
    // The manager starts no session while another is active, so the open one is the flip session.
    val session = sessions.firstOrNull { it.endedAt == null }?.takeIf { running }
    if (session == null) {
        EmptyState("Flip study is armed", "Lay the phone face down on the desk; the session starts after a second and ends when you pick the phone up.")
    } else {
        var tick by remember { mutableLongStateOf(0L) }
        LaunchedEffect(session.id) { while (true) { delay(1000); tick++ } }
        val elapsed = remember(tick, session) { model.elapsed(session) }
        Surface(shape = RoundedCornerShape(20.dp), color = Mint.copy(alpha = 0.15f), content = labels.flipFocusRunningBadge)
        Panel {
            labels.activeFocusLabel()
            Text(EnginesKt.secondsLabel(elapsed / 1000), style = MaterialTheme.typography.headlineLarge)
            Text("${taps.count { it.sessionId == session.id }} questions", style = MaterialTheme.typography.titleLarge)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton({ FlipStudySessionManager.addQuestion(context, 1) }, content = labels.addOneQuestionLabel)
                OutlinedButton({ FlipStudySessionManager.addQuestion(context, 5) }, content = labels.addFiveQuestionsLabel)
                OutlinedButton({ FlipStudySessionManager.addQuestion(context, 10) }, content = labels.addTenQuestionsLabel)
            }
            TextButton({ model.undoSolved(session.id) }, content = labels.undoLabel)
            Button({ FlipStudySessionManager.addQuestion(context, 1) }, Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = Mint), content = labels.tapToAddQuestionLabel)
            TextButton({ model.work { model.discardFocusSession(session) } }, content = labels.discardSessionLabel)
        }
    }
    Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surfaceVariant, content = labels.volumeDownHint)
}
