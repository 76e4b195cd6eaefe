package dev.lockin.os.sync

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class SyncSummary(
    val topicsMerged: Int,
    val daysMerged: Int,
    val todosMerged: Int,
    val targetsMerged: Int = 0,
    val remoteDevice: String
)
