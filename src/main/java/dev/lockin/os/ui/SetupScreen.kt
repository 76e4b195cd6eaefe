/*
 * Runs a four-step onboarding flow in Compose: a saved step index picks which page fills the
 * middle area, a fixed header shows progress, and a bottom row moves between steps. Step 0 offers
 * Home-app selection and removal protection, step 1 explains monitoring and records accessibility
 * consent, step 2 gives the middle area to AppAccessContent, and step 3 stores completion flags,
 * calls onFinish and opens the tour. The consent checkbox reads the model's preferences flow and
 * writes back through setPreference, so it always shows the stored value rather than local state.
 */
package dev.lockin.os.ui

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.booleanPreferencesKey
import dev.lockin.os.AndroidGateway
import dev.lockin.os.DigitalWellbeing
import dev.lockin.os.LockinViewModel
import dev.lockin.os.RemovalProtection

@Composable
fun SetupScreen(model: LockinViewModel, resetStep: Boolean = false, onFinish: () -> Unit) {
    val context = LocalContext.current
    // remember keeps a single AndroidGateway across recompositions instead of building a new one
    // on each redraw.
    val gateway = remember { AndroidGateway(context) }
    // rememberSaveable keeps the step through configuration changes such as rotation; the Back and
    // Next rules below keep it within 0 to labels.lastIndex, which is 3.
    var step by rememberSaveable { mutableIntStateOf(0) }
    // Reading the collected state's value here makes the screen recompose on each preferences
    // emission, so consented is recomputed whenever the stored value changes.
    val preferences = model.preferences.collectAsState().value
    // Comparing with == true treats a missing key, which yields null, as not consented.
    val consented = preferences[booleanPreferencesKey("accessibilityConsentV2")] == true
    val labels = listOf(
        "Make it your launcher",
        "Understand app monitoring",
        "Choose your limits",
        "Try the real controls",
    )
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Column(
            Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text("Set up LOCKIN", style = MaterialTheme.typography.headlineMedium)
            // For example, step 2 shows "Step 3 of 4: Choose your limits".
            Text("Step ${step + 1} of ${labels.size}: ${labels[step]}")
            // Progress runs 1/4 = 0.25 at step 0 up to 1.0 at step 3; converting to Float avoids
            // integer division, which would give 0 on every step but the last.
            LinearProgressIndicator(
                progress = { (step + 1) / labels.size.toFloat() },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // weight(1f) gives this box the height left between the header and the button row, so the
        // navigation row stays at the bottom.
        Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // Step 2 is placed directly in the box, outside the scrolling Column used by the other
            // steps.
            if (step == 2) {
                AppAccessContent(model = model, inFlow = true)
            } else {
                Column(
                    Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    when (step) {
                        0 -> {

                            Text("Your daily study home", style = MaterialTheme.typography.titleLarge)
                            Text("Use tasks, notes, the exam countdown and a focus timer. Choosing LOCKIN as the Home app is optional and can be changed in Android Settings.")
                            // The safe cast means the click does nothing when the context is not
                            // an Activity, instead of throwing.
                            Button(onClick = { (context as? Activity)?.let(gateway::requestHome) }) {
                                Text("Open Home-app selection".localizedText())
                            }
                            Text("Next, choose only the apps you want to limit. Other apps remain unlimited.")
                            RemovalProtectionPanel(model)
                        }
                        1 -> {
                            Text("Accessibility access", style = MaterialTheme.typography.titleLarge)
                            Text(
                                "If you enable Accessibility for LOCKIN, it reads the current app package and visible YouTube channel/Shorts controls or supported browser address fields. " +
                                    "It uses this information on your device to enforce your chosen limits and return from blocked content. " +
                                    "This access can expose screen content. Screen text is not uploaded. " +
                                    "If you configure blocked YouTube channels, direct video IDs and channel handles/URLs are sent to YouTube's public metadata endpoints to identify the creator; no account cookies are sent.",
                            )
                            Text(
                                "Usage access reads app-use duration to maintain daily timers and the shared games budget. Your rules and counters are stored locally. Optional backup/sync is a separate action.",
                            )
                            Text(
                                "You can disable permissions in Android Settings. If you enable optional Device Admin, deactivate it before uninstalling. Emergency calls and system settings stay accessible.",
                            )
                            Row(verticalAlignment = Alignment.Top) {
                                // The checkbox is disabled while RemovalProtection reports armed,
                                // so consent cannot be changed then; a new RemovalProtection is
                                // built on each recomposition to check this.
                                Checkbox(checked = consented, onCheckedChange = { model.setPreference("accessibilityConsentV2", it) }, enabled = !RemovalProtection(context).armed())
                                Text("I understand and agree to optional app monitoring.", modifier = Modifier.padding(top = 12.dp))
                            }
                            // The button is enabled only after consent is stored; its click writes
                            // consent again before opening the accessibility settings screen.
                            Button(
                                onClick = {
                                    model.setPreference("accessibilityConsentV2", true)
                                    context.safeIntent(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                                },
                                enabled = consented,
                            ) { Text("Enable Accessibility".localizedText()) }
                            // Usage access has no consent gate and can be opened whether or not
                            // the checkbox is ticked.
                            OutlinedButton(onClick = { DigitalWellbeing.openUsageSettings(context) }) { Text("Grant usage access".localizedText()) }
                            Text("You may continue without permissions and enable them later. Limits cannot be enforced until the required access is enabled.")
                        }
                        3 -> {
                            Text("A tutorial on your actual Home screen", style = MaterialTheme.typography.titleLarge)
                            Text("The next guide highlights real controls, dims everything around them and scrolls to the current feature. Try it lets you use the app, then return to the guide. No sample tasks or study sessions are created.")
                            Text("Your defaults: Instagram and Shorts blocked; normal YouTube videos allowed; games share a maximum 30-minute daily budget. Review your choices with Back before finishing.")
                            // Both completion flags are written before onFinish runs, and the tour
                            // is opened only after onFinish returns.
                            Button(
                                onClick = {
                                    model.setPreference("focusPlanSetupComplete", true)
                                    model.setPreference("tutorialComplete", true)
                                    onFinish()
                                    model.openTour()
                                },
                                modifier = Modifier.fillMaxWidth(),
                            ) { Text("Finish setup and try it".localizedText()) }
                        }
                    }
                }
            }
        }
        Row(
            Modifier.navigationBarsPadding().padding(16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Back is disabled at step 0, so step never goes below zero.
            OutlinedButton(onClick = { step-- }, modifier = Modifier.weight(1f), enabled = step > 0) { Text("Back".localizedText()) }
            // Next is not shown on the last step, so from there the flow ends only through the
            // finish button on step 3.
            if (step < labels.lastIndex) Button(onClick = { step++ }, modifier = Modifier.weight(1f)) { Text("Next".localizedText()) }
        }
    }
}
