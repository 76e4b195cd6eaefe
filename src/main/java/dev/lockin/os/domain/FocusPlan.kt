package dev.lockin.os.domain

/**
 * The user's app-access plan. Gson stores it, so every field has a default (the setup defaults:
 * Instagram and Shorts blocked, games sharing 30 minutes a day).
 */
data class FocusPlan(
    /** Limited apps by package; apps without a rule stay unlimited. */
    val rules: Map<String, AppLimit> = emptyMap(),
    /** Packages the user marked as games, besides those the system or knownGame reports. */
    val manualGames: Set<String> = emptySet(),
    /** Daily minutes shared by all games, at most 30. */
    val gameMinutes: Int = 30,
    val instagramBlocked: Boolean = true,
    val shortsBlocked: Boolean = true,
    /** Channel keys (FocusPlanRules.channelKey) of blocked YouTube channels. */
    val blockedChannels: Set<String> = emptySet(),
)

/**
 * One app's limit: a weekly opening allowance, a daily timer, or both. Zero means no limit of that
 * kind; a rule with neither is a full block.
 */
data class AppLimit(val weeklyOpens: Int = 0, val dailyMinutes: Int = 0)

/**
 * Usage counters for the plan. day is today's ISO date and used holds today's milliseconds per
 * package; week is the ISO date of this week's Monday and opens holds this week's opens. Blank
 * dates mean nothing was counted yet. Gson stores it, so every field has a default.
 */
data class FocusLedger(
    val day: String = "",
    val week: String = "",
    val opens: Map<String, Int> = emptyMap(),
    val used: Map<String, Long> = emptyMap(),
)

/** A plan with its counters, as kept in backups. Only version 1 exists. */
data class FocusPlanBackup(
    val version: Int = 1,
    val plan: FocusPlan = FocusPlan(),
    val ledger: FocusLedger = FocusLedger(),
)
