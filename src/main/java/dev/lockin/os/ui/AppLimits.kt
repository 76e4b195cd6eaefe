package dev.lockin.os.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import dev.lockin.os.AndroidGateway
import dev.lockin.os.AppUsageLoader
import dev.lockin.os.DigitalWellbeing
import dev.lockin.os.EmergencyAccess
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.AppPolicy
import dev.lockin.os.domain.AppCategory
import dev.lockin.os.domain.DailyLimitRules
import java.text.DateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Apps destination's part beside the focus plan: daily limits, today's usage with exceptions,
 * app categories and the temporary access in force.
 */
@Composable
fun AppLimitsContent(model: LockinViewModel, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val app = model.app
    val gateway = remember { AndroidGateway(context) }
    val limits by app.appLimits.collectAsState()
    val exceptions by app.exceptionApps.collectAsState()
    val policies by app.policies.collectAsState()
    val logs by app.logs.collectAsState()
    val error by model.error.collectAsState()
    val installed by produceState(emptyList<dev.lockin.os.InstalledApp>()) { value = withContext(Dispatchers.IO) { gateway.installedApps() } }
    val usage by produceState(emptyList<dev.lockin.os.AppUsageRecord>(), limits) { value = withContext(Dispatchers.IO) { AppUsageLoader(model).load() } }
    val categories = remember(policies, installed) { installed.associate { it.packageName to gateway.category(it.packageName) } }
    var picked by rememberSaveable { mutableStateOf("") }
    var minutes by rememberSaveable { mutableStateOf("") }
    var choosing by remember { mutableStateOf(false) }
    val revoked = remember { mutableStateOf("") }
    Column(modifier.verticalScroll(rememberScrollState()).padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Panel {
            Eyebrow("DAILY LIMITS")
            Text("An app whose minutes are used stays closed until tomorrow. A new or lower limit counts at once; a higher one or a removal counts from tomorrow.")
            Box {
                OutlinedButton({ choosing = true }, Modifier.fillMaxWidth()) { Text(if (picked.isBlank()) "Choose an app" else gateway.label(picked)) }
                DropdownMenu(choosing, { choosing = false }) {
                    installed.forEach { DropdownMenuItem({ Text(it.label) }, { picked = it.packageName; choosing = false }) }
                }
            }
            OutlinedTextField(minutes, { minutes = it.filter(Char::isDigit).take(4) }, Modifier.fillMaxWidth(), label = { Text("Minutes a day (0 removes)") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
            Button({ model.error.value = null; model.work { app.saveLimit(picked, minutes.toIntOrNull() ?: 0) } }, enabled = picked.isNotBlank()) { Text("Save limit") }
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            limits.forEach { (pkg, limit) -> Text("${gateway.label(pkg)} · $limit min a day") }
        }
        Panel {
            Eyebrow("TODAY'S USAGE")
            if (!DigitalWellbeing.hasPermission(context)) {
                Text("Usage access is off: only the time LOCKIN recorded itself is shown.")
                TextButton({ DigitalWellbeing.openUsageSettings(context) }) { Text("Open usage access") }
            }
            if (usage.isEmpty()) Text("No app use recorded today.")
            usage.forEach { record ->
                Text("${record.label} · ${record.formattedTime}${if (record.isRestricted) " · restricted" else ""}")
                LinearProgressIndicator({ record.percentageOfTotal }, Modifier.fillMaxWidth())
                if (DailyLimitRules.INSTANCE.unrestrictedEligible(record.packageName)) Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(record.packageName in exceptions, { app.setException(record.packageName, it) })
                    Text("Exception")
                }
            }
        }
        Panel {
            Eyebrow("APP CATEGORIES")
            Text("Essential and Academic apps open; Travel apps open outside study rounds; Restricted and Custom apps open in their allowed windows or with temporary access. Only apps you set here follow their category.")
            installed.forEach { installedApp ->
                val pkg = installedApp.packageName
                Text(installedApp.label)
                Chips(AppCategory.values().map { it.name }, categories[pkg]?.name.orEmpty()) { model.work { model.dao.save(AppPolicy(pkg, it)) } }
                if (categories[pkg] == AppCategory.Custom) Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(policies.any { it.packageName == pkg && it.customAllowed }, { model.work { model.dao.save(AppPolicy(pkg, "Custom", it)) } })
                    Text("Allowed")
                }
            }
        }
        Panel {
            Eyebrow("TEMPORARY ACCESS")
            val open = logs.filter { it.expiresAt > System.currentTimeMillis() }
            if (open.isEmpty()) Text("No temporary access is open.")
            open.forEach { log ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("${gateway.label(log.packageName)} · ${log.decision} until ${DateFormat.getTimeInstance(DateFormat.SHORT).format(log.expiresAt)}", Modifier.weight(1f))
                    // Emergencies can be ended early; EmergencyAccess.revoke leaves other grants alone.
                    if (log.decision == "Emergency" || log.decision == "FoodEmergency") TextButton({ model.work { EmergencyAccess.revoke(app, log) } }) { Text("End") }
                }
            }
            if (open.isNotEmpty()) TextButton({ model.work { revokeTemporaryGrants(model, revoked) } }) { Text("Revoke temporary grants") }
            if (revoked.value.isNotBlank()) Text(revoked.value)
        }
    }
}
