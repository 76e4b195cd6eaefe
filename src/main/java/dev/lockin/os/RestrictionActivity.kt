package dev.lockin.os

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import dev.lockin.os.data.AccessLog
import dev.lockin.os.domain.PolicyEngine
import dev.lockin.os.domain.UnlockRules
import dev.lockin.os.ui.Chips
import dev.lockin.os.ui.Eyebrow
import dev.lockin.os.ui.LockinTheme
import dev.lockin.os.ui.Page
import dev.lockin.os.ui.Panel
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Where a refused app, website or channel is sent (extra "package"): why it is blocked, a justified
 * temporary unlock for apps, emergency access and the dialer.
 */
class RestrictionActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val target = intent.getStringExtra("package").orEmpty()
        setContent {
            LockinTheme {
                Box(Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.safeDrawing).imePadding()) {
                    RestrictionScreen(target, {
                        startActivity(Intent(this@RestrictionActivity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        finish()
                    }) {
                        AndroidGateway(this@RestrictionActivity).launch(target)
                        finish()
                    }
                }
            }
        }
    }
}

@Composable
fun RestrictionScreen(target: String, onHome: () -> Unit, onGranted: () -> Unit) {
    val context = LocalContext.current
    val app = context.applicationContext as LockinApp
    val gateway = remember { AndroidGateway(context) }
    val scope = rememberCoroutineScope()
    // Websites and channels are refused by the service's page checks, which no grant lifts.
    val web = target.startsWith("web.") || target.startsWith("youtube.")
    var text by rememberSaveable { mutableStateOf("") }
    var minutes by rememberSaveable { mutableIntStateOf(5) }
    var acknowledged by rememberSaveable { mutableStateOf(false) }
    var emergency by rememberSaveable { mutableStateOf("") }
    var message by remember { mutableStateOf<String?>(null) }
    fun request(grant: suspend () -> AccessLog) = scope.launch {
        runCatching { grant() }.onSuccess { onGranted() }.onFailure { message = it.message }
    }
    Page("Blocked: ${gateway.label(target)}", remember(target) { blockReason(app, gateway, target) }) {
        message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (!web) {
            Panel {
                Eyebrow("TEMPORARY ACCESS")
                Text("Explain in at least ${UnlockRules.MIN_WORDS} words and three paragraphs why you need this app now, what you could do instead and what it costs, what you will do, and when you will return. Three requests a day, a minute apart.")
                OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), label = { Text("Justification") }, minLines = 6)
                Text("${UnlockRules.words(text)} words · ${UnlockRules.letterCount(text)} letters · ${UnlockRules.sentenceCount(text)} sentences · ${UnlockRules.paragraphCount(text)} paragraphs", style = MaterialTheme.typography.bodySmall)
                Chips(listOf("5 min", "10 min", "15 min"), "$minutes min") { minutes = it.substringBefore(' ').toInt() }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(acknowledged, { acknowledged = it })
                    Text("I understand that access is temporary.")
                }
                Button({ request { grantTemporaryAccess(app, target, text, minutes, acknowledged) } }) { Text("Request access") }
            }
            Panel {
                Eyebrow("EMERGENCY")
                Text("Calls, messages, email, travel and payment apps open for 5 minutes for a described emergency, three times a day. Food apps open together for 30 minutes once a week.")
                OutlinedTextField(emergency, { emergency = it }, Modifier.fillMaxWidth(), label = { Text("What is the emergency?") })
                Button({ request { EmergencyAccess.grant(app, target, emergency) } }) { Text("Emergency access") }
            }
        }
        OutlinedButton({ EmergencyAccess.openDialer(context) }) { Text("Open dialer") }
        OutlinedButton(onHome) { Text("Back to LOCKIN") }
    }
}

/** Why the target is refused, in the order AndroidGateway.allowed decides. */
private fun blockReason(app: LockinApp, gateway: AndroidGateway, target: String): String = when {
    target == "web.adult" -> "This website is blocked."
    target == "youtube.channel" -> "This YouTube channel is blocked by your focus plan."
    target == "youtube.unverified" -> "The channel of this video could not be checked, so it stays blocked."
    gateway.hardLimitReached(target) -> "Today's daily limit for this app is used up."
    gateway.hardLimitNeedsPermissions(target) -> "This app has a daily limit: turn on usage access and the accessibility service to use it."
    else -> app.focusPlan.reason(target) ?: gateway.personalReason(target)
        ?: if (app.policies.value.any { it.packageName == target } && !PolicyEngine.INSTANCE.allowed(gateway.policyInput(target), ZonedDateTime.now(), !app.studying)) "This app is outside its allowed times."
        else "Limited apps open only while usage access and the accessibility service are on."
}

/**
 * A justified unlock: checked by UnlockRules against today's Granted logs (three a day, a minute
 * apart), then logged as Granted until now + minutes. Throws IllegalArgumentException with the
 * rule's message when refused.
 */
suspend fun grantTemporaryAccess(app: LockinApp, packageName: String, justification: String, minutes: Int, acknowledged: Boolean): AccessLog {
    val now = System.currentTimeMillis()
    val dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val granted = app.logs.value.filter { it.decision == "Granted" }
    UnlockRules.validate(justification, minutes, acknowledged, granted.count { it.timestamp >= dayStart }, granted.maxOfOrNull { it.timestamp } ?: 0L, now)
        ?.let { throw IllegalArgumentException(it) }
    val log = AccessLog(UUID.randomUUID().toString(), packageName, now, "Granted", minutes, now + minutes * 60_000L, justification.trim())
    app.dao.save(log)
    app.logs.value = listOf(log) + app.logs.value.filterNot { it.id == log.id }
    return log
}
