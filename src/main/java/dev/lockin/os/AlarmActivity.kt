/*
 * Shows the alarm screen over the lock screen until the current wake ends. It restores
 * AlarmRuntime, closes at once if no wake is active, and starts WakeService. The Compose UI loads
 * its title, problems and progress from the "wake-runtime" preferences, keyed by the stored start
 * time, and saves progress after each solved problem. The activity closes whenever
 * AlarmRuntime.active turns false.
 */
package dev.lockin.os

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import dev.lockin.os.ui.LockinTheme

class AlarmActivity : ComponentActivity() {
    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        window.addFlags(FLAG_KEEP_SCREEN_ON)

        // Restore must run before the active check, or a recreated process would see an inactive
        // runtime and close the alarm.
        AlarmRuntime.restore(this)
        val prefs = getSharedPreferences("wake-runtime", MODE_PRIVATE)
        if (!AlarmRuntime.active.value) {
            finish()
            return
        }
        // A failed service start is recorded instead of crashing onCreate, so the alarm screen
        // still shows.
        runCatching { startForegroundService(Intent(this, WakeService::class.java)) }
            .onFailure { (application as LockinApp).recordFailure(it) }
        // The start time seeds wakeProblems and names the progress key, so a new wake with a
        // different start time begins at index 0.
        val startedAt = prefs.getLong("started", 0L).toInt()

        setContent {
            LockinTheme {
                val active by AlarmRuntime.active.collectAsState()
                // This also closes the screen when the wake is ended from outside this activity.
                LaunchedEffect(active) { if (!active) finish() }
                val test = AlarmRuntime.isTest(this)

                // Back only leaves the alarm in test mode.
                BackHandler { if (test) { AlarmRuntime.finish(this); finish() } }

                // Any interaction with the alarm content opens the emergency dialog.
                var showEmergency by remember { mutableStateOf(false) }

                // Because progress is saved under "index-$startedAt", a recreated activity resumes
                // at the saved problem.
                AlarmScreenContent(
                    subtitle = prefs.getString("title", "Wake Up").orEmpty(),
                    problems = wakeProblems(startedAt),
                    startIndex = prefs.getInt("index-$startedAt", 0),
                    onProblemSolved = { index ->
                        prefs.edit().putInt("index-$startedAt", index).apply()
                    },
                    onAllSolved = { AlarmRuntime.finish(this); finish() },
                    testMode = test,
                    onStopTest = { AlarmRuntime.finish(this); finish() },
                    onInteraction = { showEmergency = true })

                if (showEmergency) {
                    AlertDialog(
                        onDismissRequest = { showEmergency = false },
                        title = { Text("Emergency dialer") },
                        text = { Text("Deny stops this active wake, pauses Just Starts, and opens the dialer. 999 opens the dialer without dialing.") },
                        confirmButton = { TextButton(onClick = { EmergencyAccess.openDialer(this, true); finish() }) { Text("Deny") } },
                        dismissButton = { TextButton(onClick = { showEmergency = false }) { Text("Cancel") } })
                }
            }
        }
    }

    override fun onResume() { super.onResume(); AlarmRuntime.isActivityForeground = true }
    /**
     * The flag is cleared before super.onPause and again in onDestroy, so it is false whenever the
     * activity is not resumed.
     */
    override fun onPause() { AlarmRuntime.isActivityForeground = false; super.onPause() }
    override fun onDestroy() { AlarmRuntime.isActivityForeground = false; super.onDestroy() }
}
