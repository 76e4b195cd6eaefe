package dev.lockin.os.sync

/**
 * Unlike SyncTargetItem, done has no default and must always be passed.
 */
data class SyncTodoItem(
    val id: String,
    val title: String,
    val date: String,
    val done: Boolean
)
