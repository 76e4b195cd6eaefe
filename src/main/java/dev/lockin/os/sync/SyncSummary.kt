/*
 * Reports per-category merge counts from one sync, plus the remote device string.
 */
package dev.lockin.os.sync

data class SyncSummary(
    val topicsMerged: Int,
    val daysMerged: Int,
    val todosMerged: Int,
    val targetsMerged: Int = 0,
    val remoteDevice: String
)
