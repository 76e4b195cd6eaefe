package dev.lockin.os

import android.view.accessibility.AccessibilityNodeInfo
import dev.lockin.os.domain.FocusPlanRules

/**
 * Whether the YouTube app shows a blocked channel: a text or description on screen (the channel
 * name or @handle on a watch or channel page) whose channel key matches a blocked one. The walk is
 * bounded like the service's own (depth 20, 400 nodes); the caller keeps and recycles root.
 */
object YouTubeChannelFilter {
    fun blocked(root: AccessibilityNodeInfo, blockedChannels: Set<String>): Boolean {
        if (blockedChannels.isEmpty()) return false
        val texts = mutableListOf<String>()
        collect(root, texts, 0, intArrayOf(0))
        return texts.any { FocusPlanRules.channelMatches(blockedChannels, it) }
    }

    private fun collect(node: AccessibilityNodeInfo, texts: MutableList<String>, depth: Int, visited: IntArray) {
        if (depth > 20 || ++visited[0] > 400) return
        node.text?.let { texts += it.toString() }
        node.contentDescription?.let { texts += it.toString() }
        for (index in 0 until node.childCount) {
            val child = node.getChild(index) ?: continue
            collect(child, texts, depth + 1, visited)
            runCatching { child.recycle() }
        }
    }
}
