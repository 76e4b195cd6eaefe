/*
 * Draws a chart of one or more series against a list of dates on a Compose Canvas, as lines or
 * bars, with a rounded y scale, a few date labels and a readout of each series' value at a
 * selected date. The selected index is remembered int state. A tap converts its x position back
 * into a date index using the inverse of the mapping xFor uses, so tap slots line up with the
 * plotted points. The canvas and the text readout both read that state, so a tap updates both.
 * Null or non-finite values leave gaps, and a line breaks there instead of joining across them.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.math.abs

@Composable
fun LabelledChart(
    dates: List<LocalDate>,
    seriesList: List<ChartSeries>,
    title: String,
    maxValue: Double? = null,
    bars: Boolean = false,
    integerY: Boolean = false
) {
    val density = LocalDensity.current
    val axisColor = MaterialTheme.colorScheme.onSurfaceVariant
    val canvasColor = MaterialTheme.colorScheme.surface
    // Selection starts on the last date and resets when the dates list changes. An empty list
    // gives -1, which is raised to 0; the readout only indexes with it when dates is not empty.
    val selectedIndex = remember(dates) { mutableIntStateOf((dates.lastIndex).coerceAtLeast(0)) }

    // Without an explicit maximum, round the largest finite value up to a step and keep at least 120.
    val scale = maxValue ?: run {
        // The abs check drops infinities and NaN, since any comparison with NaN is false.
        val values = seriesList.flatMap { it.values }.filterNotNull().filter { abs(it) <= Double.MAX_VALUE }
        val raw = values.maxOrNull() ?: 0.0
        val step = when {
            raw <= 120 -> 30.0
            raw <= 360 -> 60.0
            else -> 120.0
        }

        // For example, a raw value of 200 uses step 60, so ceil(3.33) * 60 = 240. A raw value of
        // 90 rounds to 90 and is then raised to 120. An explicit maxValue below 120 is raised as
        // well.
        ceil(raw / step) * step
    }.coerceAtLeast(120.0)

    // These insets are passed unchanged to the drawing helper, so tap math and drawing share one
    // plot area. The left and bottom insets leave room for the axis labels.
    val leftInset = with(density) { 44.dp.toPx() }
    val rightInset = with(density) { 12.dp.toPx() }
    val topInset = with(density) { 18.dp.toPx() }
    val bottomInset = with(density) { 42.dp.toPx() }

    // One Paint is reused across draws. The drawing helper sets its textAlign before each group of
    // labels.
    val labelPaint = remember(axisColor, density) {
        android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            color = axisColor.toArgb()
            textSize = with(density) { 10.sp.toPx() }
        }
    }

    Text(title, style = MaterialTheme.typography.labelMedium)
    Canvas(
        Modifier
            .then(if (title == "Completion (%)") Modifier.tourTarget("analytics_chart") else Modifier)
            .fillMaxWidth()
            .height(240.dp)
            .semantics {
                contentDescription = "$title by date. Tap a point to inspect its value."
            }
            .pointerInput(dates, leftInset, rightInset, bars) {
                detectTapGestures { offset ->
                    if (dates.isNotEmpty()) {
                        val width = size.width - leftInset - rightInset
                        // A width under 1 is treated as 1 to avoid dividing by zero. For bars with
                        // 4 dates, a tap at ratio 0.6 gives 2.4 - 0.5 = 1.9, which rounds to bar
                        // 2. For lines with 5 dates, 0.6 * 4 = 2.4 gives index 2. A single date in
                        // line mode gives 0 slots, so index 0.
                        val ratio = ((offset.x - leftInset) / if (width < 1f) 1f else width)
                        val slotCount = if (bars) dates.size else (dates.size - 1)
                        val rawIndex = ratio * slotCount - if (bars) 0.5f else 0f
                        // Taps inside the insets clamp to the first or last date.
                        selectedIndex.value = rawIndex.roundToInt().coerceIn(dates.indices)
                    }
                }
            }
    ) {
        drawLabelledChart(
            leftInset, rightInset, topInset, bottomInset, scale, axisColor, labelPaint, dates, seriesList, bars, canvasColor, selectedIndex
        )
    }

    if (dates.isNotEmpty()) {
        val selectedDate = dates[selectedIndex.intValue].format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        Text(selectedDate, style = MaterialTheme.typography.labelMedium)
        seriesList.forEach { series ->
            val value = series.values.getOrNull(selectedIndex.intValue)
            Text(
                text = "${series.label}: ${value?.let { if (integerY) "${it.roundToInt()}" else "%.1f".format(it) } ?: "No saved record"}",
                style = MaterialTheme.typography.bodySmall,
                color = series.color
            )
        }
        Text(
            "Tap the graph to inspect a date. Gaps mean no saved record.",
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * In bar mode each date is centred in an equal slot; with width 300 and 4 dates, index 0 sits 37.5
 * px from the left. In line mode the first and last dates touch the edges, and a single date is
 * centred.
 */
private fun xFor(bars: Boolean, left: Float, width: Float, dates: List<LocalDate>, index: Int): Float =
    if (bars) left + ((index + 0.5f) * width / dates.size.coerceAtLeast(1))
    else if (dates.size == 1) left + width / 2f else left + (index * width / (dates.size - 1).coerceAtLeast(1))

/**
 * The top argument receives the baseline and y grows downward, so the scaled height is subtracted.
 * Clamping places negative values on the baseline and overflowing values at the top.
 */
private fun yFor(top: Float, height: Float, maxValue: Double, value: Double): Float =
    top - height * ((value / maxValue).coerceIn(0.0, 1.0).toFloat())

private fun DrawScope.drawLabelledChart(
    left: Float,
    right: Float,
    top: Float,
    bottom: Float,
    maxValue: Double,
    axisColor: androidx.compose.ui.graphics.Color,
    labelPaint: android.graphics.Paint,
    dates: List<LocalDate>,
    seriesList: List<ChartSeries>,
    bars: Boolean,
    canvasColor: androidx.compose.ui.graphics.Color,
    selectedIndex: MutableIntState
) {
    // Coercing to at least 1 keeps a very small canvas from giving zero or negative extents.
    val w = (size.width - left - right).coerceAtLeast(1f)
    val h = (size.height - top - bottom).coerceAtLeast(1f)
    val zero = top + h

    // Five gridlines mark 0, 1/4, 1/2, 3/4 and all of the maximum; with 240 the labels are 0, 60,
    // 120, 180 and 240.
    repeat(5) { i ->
        val value = maxValue * i / 4
        val y = yFor(zero, h, maxValue, value)
        drawLine(axisColor.copy(alpha = 0.18f), Offset(left, y), Offset(left + w, y))
        labelPaint.textAlign = android.graphics.Paint.Align.RIGHT
        // Adding a third of the text size moves the baseline down so the label sits roughly
        // centred on its gridline.
        drawContext.canvas.nativeCanvas.drawText(
            value.roundToInt().toString(),
            left - 7.dp.toPx(),
            y + labelPaint.textSize / 3,
            labelPaint
        )
    }

    drawLine(axisColor, Offset(left, top), Offset(left, zero), strokeWidth = 1.dp.toPx())
    drawLine(axisColor, Offset(left, zero), Offset(left + w, zero), strokeWidth = 1.dp.toPx())

    // More than four dates get four labels at the ends and thirds; 10 dates label indices 0, 3, 6
    // and 9.
    val indices = if (dates.size <= 4) dates.indices.toList() else listOf(0, (dates.size - 1) / 3, (dates.size - 1) * 2 / 3, dates.lastIndex).distinct()

    labelPaint.textAlign = android.graphics.Paint.Align.CENTER
    indices.forEach { index ->
        val x = xFor(bars, left, w, dates, index)
        drawLine(axisColor, Offset(x, zero), Offset(x, zero + 4.dp.toPx()))
        drawContext.canvas.nativeCanvas.drawText(dates[index].format(DateTimeFormatter.ofPattern("dd/MM")), xFor(bars, left, w, dates, index), zero + 17.dp.toPx(), labelPaint)
    }

    drawContext.canvas.nativeCanvas.drawText("Date", left + w / 2f, size.height - 3.dp.toPx(), labelPaint)

    seriesList.forEach { series ->
        var previous: Offset? = null

        // Values past the date count are ignored. A gap clears previous, so the next point starts
        // a new line segment.
        series.values.take(dates.size).forEachIndexed { index, value ->
            if (value == null || !value.isFinite()) {
                previous = null
                return@forEachIndexed
            }

            val point = Offset(xFor(bars, left, w, dates, index), yFor(zero, h, maxValue, value))

            if (bars) {
                // Each bar is 55% of its slot, capped at 24 dp.
                val barWidth = (w / dates.size.coerceAtLeast(1) * 0.55f).coerceAtMost(24.dp.toPx())
                drawRect(series.color.copy(alpha = 0.7f), Offset(point.x - barWidth / 2f, point.y), Size(barWidth, zero - point.y))
            } else {
                previous?.let {
                    drawLine(series.color, it, point, strokeWidth = 2.dp.toPx())
                }
            }

            // A canvas-coloured disc under the 3 dp dot separates the dot from the line through
            // it.
            drawCircle(canvasColor, radius = 5.dp.toPx(), center = point)
            drawCircle(series.color, radius = 3.dp.toPx(), center = point)

            // The state is read during drawing, so a new selection redraws the highlight.
            if (index == selectedIndex.intValue) {
                drawCircle(series.color.copy(alpha = 0.22f), radius = 8.dp.toPx(), center = point)
            }

            // Bars are never joined, so previous only advances in line mode.
            if (!bars) {
                previous = point
            }
        }
    }
}
