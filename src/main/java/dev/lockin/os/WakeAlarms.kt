package dev.lockin.os

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Alarm
import androidx.compose.material.icons.outlined.Backspace
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.lockin.os.ui.alert
import dev.lockin.os.ui.amber
import dev.lockin.os.ui.midnight
import dev.lockin.os.ui.mint
import dev.lockin.os.ui.surface
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.random.Random
import kotlinx.coroutines.delay

/**
 * Walks the user through up to five problems, starting at startIndex so a caller can resume. The
 * problem card reads problems[0] whenever the index is outside the list, so the list must not be
 * empty. testMode adds an Exit button wired to onStopTest and a short note, while the Emergency
 * button only forwards to onInteraction.
 */
@Composable
fun AlarmScreenContent(
    subtitle: String,
    problems: List<WakeProblem>,
    startIndex: Int,
    onProblemSolved: (Int) -> Unit,
    onAllSolved: () -> Unit,
    testMode: Boolean = false,
    onStopTest: () -> Unit = {},
    onInteraction: () -> Unit = {}
) {
    val hapticFeedback = LocalHapticFeedback.current
    // Clamped to 0..4, so a startIndex of 7 opens on the fifth problem and a negative one opens on
    // the first. A resumed screen therefore never starts in the completed state. remember keeps
    // this value across recompositions only while the composable stays in the composition.
    var currentProblemIndex by remember { mutableIntStateOf(startIndex.coerceIn(0, 4)) }
    var userInput by remember { mutableStateOf("") }
    var errorMessage by remember { mutableStateOf("") }
    // Set in the same click that pushes the index to 5; either condition on its own hides the
    // problem card and the keypad.
    var solvedAll by remember { mutableStateOf(false) }

    var currentTime by remember { mutableStateOf(LocalDateTime.now()) }
    // Keyed on Unit, so this runs once each time the screen enters composition. Its coroutine is
    // cancelled when the screen leaves, which is the only thing that ends the endless loop.
    LaunchedEffect(Unit) {
        // Zero is written before the first tick, and each later key press or Submit overwrites it
        // with the elapsed realtime.
        AlarmRuntime.lastInteractionTime = 0L
        // Refresh the clock once per second
        while (true) {
            currentTime = LocalDateTime.now()
            // With a one-second delay, the shown minute can trail a real minute change by up to
            // about a second.
            delay(1000)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(midnight)
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(horizontal = 24.dp, vertical = 28.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(imageVector = Icons.Outlined.Alarm, contentDescription = null, modifier = Modifier.size(20.dp), tint = amber)
                    Text("LOCKIN OS WAKE-UP DISCIPLINE", color = amber, fontSize = 12.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
                }

                // HH is the 24-hour field, so 7:05 pm shows as "19:05".
                Text(currentTime.format(DateTimeFormatter.ofPattern("HH:mm")), color = Color.White, fontSize = 62.sp, fontWeight = FontWeight.Light, letterSpacing = (-2).sp)

                // A blank or whitespace-only subtitle falls back to the fixed heading.
                Text(if (subtitle.isBlank()) "Morning Wake-Up" else subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 15.sp, fontWeight = FontWeight.Medium)

                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    if (testMode) {
                        TextButton(
                            onClick = onStopTest
                        ) { Text("Exit") }
                    }

                    TextButton(
                        onClick = onInteraction
                    ) { Text("Emergency") }
                }

                // Stamps the interaction time and leaves progress, input and errors untouched.
                TextButton(
                    onClick = { AlarmRuntime.lastInteractionTime = SystemClock.elapsedRealtime() }
                ) { Text("I'm awake") }

                if (testMode) {
                    Text("Test stops automatically after 60 seconds.", color = mint, fontSize = 11.sp)
                }

                Row(
                    modifier = Modifier.padding(top = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Always draws five dots, whatever problems.size is. With currentProblemIndex
                    // 2, dots 1 and 2 are mint with a check, dot 3 is amber with a 2dp border, and
                    // dots 4 and 5 show their numbers in gray.
                    for (i in 0..4) {
                        val isSolved = i < currentProblemIndex
                        val isCurrent = i == currentProblemIndex
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .clip(CircleShape)
                                .background(
                                    when {
                                        isSolved -> mint
                                        isCurrent -> amber.copy(alpha = 0.25f)
                                        else -> surface.copy(alpha = 0.6f)
                                    }
                                )
                                .border(
                                    width = if (isCurrent) 2.dp else 1.dp,
                                    color = when {
                                        isSolved -> mint
                                        isCurrent -> amber
                                        else -> MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)
                                    },
                                    shape = CircleShape
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            if (isSolved) {
                                Icon(imageVector = Icons.Outlined.Check, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.Black)
                            } else {
                                Text("${i + 1}", color = if (isCurrent) amber else Color.Gray, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                }
            }

            // When the last correct answer moves the index to 5 or sets solvedAll, this card is
            // replaced by the completion message.
            if (currentProblemIndex < 5 && !solvedAll) {
                // The clamp and the check above keep the index within 0..4 here. If the list holds
                // only three problems, an index of 3 falls back to showing the text of
                // problems[0].
                val activeProblem = if (currentProblemIndex in problems.indices) problems[currentProblemIndex] else problems[0]
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp))
                        .background(surface)
                        .border(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.2f), RoundedCornerShape(20.dp))
                        .padding(horizontal = 20.dp, vertical = 18.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("PROBLEM ${currentProblemIndex + 1} OF 5", color = mint, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
                    Text(activeProblem.text, color = Color.White, fontSize = 32.sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center)
                    // An error message wins over typed text, so the border stays red until the
                    // next key press clears errorMessage.
                    val inputBorderColor = when {
                        errorMessage.isNotBlank() -> alert
                        userInput.isNotBlank() -> mint
                        else -> MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
                    }
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(midnight.copy(alpha = 0.8f))
                            .border(1.5.dp, inputBorderColor, RoundedCornerShape(12.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Shows placeholder text in gray until the first key is pressed.
                        Text(
                            text = if (userInput.isEmpty()) "Tap keypad below" else userInput,
                            color = if (userInput.isEmpty()) Color.Gray else Color.White,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Monospace
                        )
                    }
                    if (errorMessage.isNotEmpty()) {
                        Text(errorMessage, color = alert, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            } else {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(imageVector = Icons.Outlined.CheckCircle, contentDescription = null, modifier = Modifier.size(54.dp), tint = mint)
                    Text("All 5 Problems Solved!", color = Color.White, style = MaterialTheme.typography.titleLarge)
                    Text("Alarm silenced. Have a productive day!", color = mint, fontSize = 13.sp)
                }
            }

            if (currentProblemIndex < 5 && !solvedAll) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A fixed 4×3 grid. Only "-" and "⌫" get special handling in the click
                    // handler, and every other label is appended as a digit.
                    val keypadItems = listOf(
                        listOf("1", "2", "3"),
                        listOf("4", "5", "6"),
                        listOf("7", "8", "9"),
                        listOf("-", "0", "⌫")
                    )
                    for (row in keypadItems) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            for (keyLabel in row) {
                                // weight(1f) splits each row's width equally among its three keys,
                                // after the 8dp gaps.
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(52.dp)
                                        .semantics(mergeDescendants = false) {
                                            // Gives each key its own description, so accessibility
                                            // services can tell the keys apart.
                                            contentDescription = "Alarm keypad $keyLabel"
                                        }
                                        .clip(RoundedCornerShape(12.dp))
                                        .background(surface)
                                        .border(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.15f), RoundedCornerShape(12.dp))
                                        .clickable {
                                            // Every press gives haptic feedback, stamps the
                                            // interaction time and clears any error before it
                                            // edits the input.
                                            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                            AlarmRuntime.lastInteractionTime = SystemClock.elapsedRealtime()
                                            errorMessage = ""
                                            if (keyLabel == "⌫") {
                                                // Pressing backspace on empty input does nothing.
                                                if (userInput.isNotEmpty()) userInput = userInput.dropLast(1)
                                            } else if (keyLabel == "-") {
                                                // A minus sign is only accepted as the first
                                                // character and is ignored once any digit has been
                                                // typed.
                                                if (userInput.isEmpty()) userInput = "-"
                                            } else {
                                                // Input is capped at 7 characters including a
                                                // leading minus, so "-123456" is full. Seven digits
                                                // stay well inside Int range, which lets toIntOrNull
                                                // parse any complete entry.
                                                if (userInput.length < 7) userInput += keyLabel
                                            }
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    if (keyLabel == "⌫") {
                                        Icon(imageVector = Icons.Outlined.Backspace, contentDescription = "Backspace", modifier = Modifier.size(20.dp), tint = Color.White)
                                    } else {
                                        Text(keyLabel, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                                    }
                                }
                            }
                        }
                    }
                    // Submit parses the typed text as an Int and compares it with the current
                    // answer. Empty input or a lone "-" parses to null and never matches. If the
                    // index has no entry in problems, the click returns after stamping the
                    // interaction time.
                    Button(
                        onClick = {
                            AlarmRuntime.lastInteractionTime = SystemClock.elapsedRealtime()
                            val activeProblem = problems.getOrNull(currentProblemIndex) ?: return@Button
                            if (userInput.toIntOrNull() != activeProblem.answer) {
                                // Wrong and right answers give the same long-press haptic; only
                                // the on-screen state differs.
                                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                // The message echoes the rejected entry before the input is
                                // cleared. For example, 12 gives "Incorrect answer (12). Try
                                // again!", and empty input gives "()".
                                errorMessage = "Incorrect answer (${userInput}). Try again!"
                                userInput = ""
                                return@Button
                            }
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            errorMessage = ""
                            userInput = ""
                            currentProblemIndex += 1
                            onProblemSolved(currentProblemIndex)
                            if (currentProblemIndex >= 5) {
                                solvedAll = true
                                onAllSolved()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = mint)
                    ) { Text("Submit") }
                }
            }
        }
    }
}

/**
 * Random(seed) is deterministic, so the same seed always yields the same five problems in the same
 * order. Reordering any nextInt call changes every problem after it for that seed. nextInt(from,
 * until) excludes until, so nextInt(12, 25) yields 12 through 24. Within these ranges every answer
 * is positive.
 */
fun wakeProblems(seed: Int): List<WakeProblem> {
    val list = mutableListOf<WakeProblem>()
    val random = Random(seed)

    // For example, draws of 15, 8 and 20 give "(15 × 8) + 20" with answer 140. Answers range from
    // 87 (12×6+15) to 303 (24×11+39).
    val mulLeft1 = random.nextInt(12, 25); val mulRight1 = random.nextInt(6, 12); val addend1 = random.nextInt(15, 40)
    list.add(WakeProblem("($mulLeft1 × $mulRight1) + $addend1", mulLeft1 * mulRight1 + addend1))

    // Answers range from 64 (20+11×4) to 201 (49+19×8).
    val base2 = random.nextInt(20, 50); val mulLeft2 = random.nextInt(11, 20); val mulRight2 = random.nextInt(4, 9)
    list.add(WakeProblem("$base2 + ($mulLeft2 × $mulRight2)", base2 + mulLeft2 * mulRight2))

    // The dividend is built as divisor × quotient, so the division is always exact. For example,
    // divisor 7, quotient 12 and addend 30 show "(84 ÷ 7) + 30" with answer 42.
    val divisor3 = random.nextInt(6, 14); val quotient3 = random.nextInt(11, 22); val addend3 = random.nextInt(15, 45)
    list.add(WakeProblem("(${divisor3 * quotient3} ÷ $divisor3) + $addend3", quotient3 + addend3))

    // The subtrahend is at most 44 and the minuend at least 55, so the difference stays positive.
    // Answers range from 33 (55−44+22) to 135 (94−18+59).
    val minuend4 = random.nextInt(55, 95); val subtrahend4 = random.nextInt(18, 45); val addend4 = random.nextInt(22, 60)
    list.add(WakeProblem("($minuend4 - $subtrahend4) + $addend4", minuend4 - subtrahend4 + addend4))

    // Answers range from 57 (13×7−34) to 238 (23×11−15).
    val mulLeft5 = random.nextInt(13, 24); val mulRight5 = random.nextInt(7, 12); val subtrahend5 = random.nextInt(15, 35)
    list.add(WakeProblem("($mulLeft5 × $mulRight5) - $subtrahend5", mulLeft5 * mulRight5 - subtrahend5))

    // Always returns exactly five problems, in the order the screen labels "PROBLEM 1 OF 5"
    // through "PROBLEM 5 OF 5".
    return list
}
