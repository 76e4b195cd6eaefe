package dev.lockin.os.ui

import androidx.compose.ui.graphics.Color

/**
 * One chart series: label names it, and values holds its data points (null where a date has no saved record).
 */
data class ChartSeries(
    val label: String,
    val color: Color,
    val values: List<Double?>,
)
