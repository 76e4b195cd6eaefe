/*
 * Carries one device's sync snapshot. Every property has a default, and timestamp defaults to the
 * epoch millis at construction.
 */
package dev.lockin.os.sync

data class LockinSyncPayload(
    val version: Int = 2,
    val deviceId: String = "",
    val deviceName: String = "",
    val timestamp: Long = System.currentTimeMillis(),

    val completionScore: Double = 0.0,
    val syllabus: Map<String, Boolean> = emptyMap(),
    val topicProgress: List<SyncTopicProgressItem> = emptyList(),
    val targets: List<SyncTargetItem> = emptyList(),
    val dailyMinutes: Map<String, Long> = emptyMap(),
    val todos: List<SyncTodoItem> = emptyList(),
    val profile: Map<String, String> = emptyMap()
)
