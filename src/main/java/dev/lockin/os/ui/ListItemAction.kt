/*
 * Captures a flag, a snapshot list and a text so that a call with no arguments can pass all three
 * to one of two list functions.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

class ListItemAction(
    private val flag: Boolean,
    private val list: SnapshotStateList<Any?>,
    private val text: String,
    private val classId: Int
) : Function0<Any?> {
    /**
     * classId 0 selects toggleListItem, and any other value, such as 1 or -1, selects
     * toggleListItemChecked.
     */
    override fun invoke(): Any? =
        when (classId) {
            0 -> toggleListItem(
                flag,
                list,
                text
            )

            else -> toggleListItemChecked(
                flag,
                list,
                text
            )
        }
}
