/*
 * Resolves the entered text to channel identities, appends them to the plan's blocked channels and
 * saves the plan, then clears the input and sets a notice.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState
import dev.lockin.os.FocusPlanStore
import dev.lockin.os.YouTubeIdentityLookup

internal suspend fun addChannel(
    entered: String,
    store: FocusPlanStore,
    error: MutableState<String>,
    channel: MutableState<String>,
    channelNotice: MutableState<String>,
    addingChannel: MutableState<Boolean>,
) {
    try {
        val identities = YouTubeIdentityLookup.channel(entered)
        val combined = store.plan.value.blockedChannels + identities
        // Example: 198 saved plus 3 found gives 201, so nothing is saved and the input is kept.
        if (combined.size > 200) {
            error.value = "Keep at most 200 channel identities."
        } else {
            saveAppAccessPlan(store, error, store.plan.value.copy(blockedChannels = combined))
            channel.value = ""
            channelNotice.value = if (identities.size == 1 && (entered.startsWith("@") || entered.contains("youtube.com/"))) {
                "Saved. YouTube did not return a display name; add the channel's exact display name too for native video filtering."
            } else {
                "Saved channel identities."
            }
        }
    } finally {
        // Runs even when the lookup throws, so the adding flag never stays set.
        addingChannel.value = false
    }
}
