/*
 * Holds per-key integer limits together with the date string they apply to.
 */
package dev.lockin.os

data class DailyCapState(
    val date: String = "",
    val limits: Map<String, Int> = emptyMap(),
)
