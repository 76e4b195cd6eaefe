package dev.lockin.os.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import dev.lockin.os.AppUsageRecord
import dev.lockin.os.DigitalWellbeing
import dev.lockin.os.LockinViewModel
import dev.lockin.os.TodayAppUsageLoader
import dev.lockin.os.data.ReadinessSnapshot
import dev.lockin.os.domain.Readiness
import dev.lockin.os.todayScreenMinutes
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Overall readiness: the mean score over the topics, each of which the view model scores; 0 before any are. */
internal fun overallReadiness(readiness: Map<String, Any>) = readiness.values.filterIsInstance<Readiness>().map { it.score }.average().takeIf { it.isFinite() } ?: 0.0

/** The Analytics destination: daily graphs over saved days, readiness from saved evidence, and today's screen time. */
@Composable
fun InsightsScreen(model: LockinViewModel) {
    val days by model.dailyProgress.collectAsState()
    val readiness by model.readiness.collectAsState()
    val units by model.syllabusUnits.collectAsState()
    val snapshots by remember { model.dao.snapshots() }.collectAsState(emptyList())
    // One date per day from the first saved day to the last; a day without a saved row is a gap.
    val byDate = days.associateBy { it.date }
    val first = days.minOfOrNull { it.date }?.let(LocalDate::parse)
    val last = days.maxOfOrNull { it.date }?.let(LocalDate::parse)
    val dates = if (first == null || last == null) emptyList() else generateSequence(first) { it.plusDays(1) }.takeWhile { it <= last }.toList()
    val overall = overallReadiness(readiness)
    // Today's overall readiness is stored once the evidence has been scored.
    LaunchedEffect(overall, readiness.isEmpty()) { if (readiness.isNotEmpty()) model.work { model.dao.save(ReadinessSnapshot(LocalDate.now().toString(), overall)) } }
    Page("Analytics", "Daily graphs, readiness and screen time from your saved records.") {
        Panel {
            Eyebrow("DAILY PROGRESS")
            if (dates.isEmpty()) Text("No saved days yet.")
            else {
                LabelledChart(dates, listOf(
                    ChartSeries("Syllabus", mint, dates.map { byDate[it.toString()]?.syllabus }),
                    ChartSeries("Targets", amber, dates.map { byDate[it.toString()]?.targets }),
                ), "Completion (%)", 100.0)
                LabelledChart(dates, listOf(ChartSeries("Study", mint, dates.map { byDate[it.toString()]?.studyMinutes?.toDouble() })), "Study minutes", bars = true)
            }
        }
        Panel {
            Eyebrow("READINESS")
            Text("${"%.0f".format(overall)}% overall readiness", style = MaterialTheme.typography.headlineSmall)
            if (snapshots.size > 1) LabelledChart(snapshots.map { LocalDate.parse(it.date) }, listOf(ChartSeries("Readiness", mint, snapshots.map { it.score })), "Readiness (%)", 100.0)
            Text("Units, least ready first. Practice, PYQs, mocks, revision and theory all count.", style = MaterialTheme.typography.bodySmall)
            units.sortedWith(TopicScoreComparator(model)).forEach { unit ->
                Text("${unit.subject} · ${unit.name}", style = MaterialTheme.typography.titleSmall)
                unit.topics.forEach { topic ->
                    val r = model.topicReadiness(topic.id)
                    Text("${topic.name}: ${"%.0f".format(r.score)}% · ${r.confidence}")
                }
            }
        }
        ScreenTimePanel(model)
    }
}

@Composable
private fun ScreenTimePanel(model: LockinViewModel) {
    val context = LocalContext.current
    val usage by model.app.usage.collectAsState()
    // Read again when the user comes back, e.g. from granting usage access in Android's settings.
    var resumed by remember { mutableIntStateOf(0) }
    LifecycleResumeEffect(Unit) { resumed++; onPauseOrDispose {} }
    val granted = remember(usage, resumed) { DigitalWellbeing.hasPermission(context) }
    val apps by produceState(emptyList<AppUsageRecord>(), usage, resumed) { value = withContext(Dispatchers.IO) { with(TodayAppUsageLoader(model)) { invoke() } } }
    Panel {
        Eyebrow("TODAY'S SCREEN TIME")
        if (!granted) {
            Text("Usage access is not granted, so Android's screen time and per-app usage can't be read.")
            TextButton({ DigitalWellbeing.openUsageSettings(context) }) { Text("Grant usage access") }
        } else {
            Text("${todayScreenMinutes(usage, remember(usage, resumed) { DigitalWellbeing.getTodayScreenMinutes(context) })} min today", style = MaterialTheme.typography.headlineSmall)
            if (apps.isEmpty()) Text("No app usage recorded today.")
            apps.forEach { record ->
                Text("${record.label} · ${record.formattedTime}")
                LinearProgressIndicator({ record.percentageOfTotal }, Modifier.fillMaxWidth())
            }
        }
    }
}
