package dev.lockin.os.domain

import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Locale

/** Decisions of the focus plan: which app or website is refused, and why. */
object FocusPlanRules {
    private val games = setOf(
        "com.supercell.clashofclans", "com.supercell.clashroyale", "com.supercell.brawlstars",
        "com.tencent.ig", "com.pubg.imobile", "com.dts.freefireth", "com.dts.freefiremax",
        "com.activision.callofduty.shooter", "com.mojang.minecraftpe", "com.roblox.client",
        "com.king.candycrushsaga", "com.kiloo.subwaysurf",
    )
    private val youtubePrefix = Regex("^(?:https?://)?(?:www\\.|m\\.)?youtube\\.com/", RegexOption.IGNORE_CASE)

    /** Starts a new day's used times and a new week's opens (weeks start on Monday). */
    fun roll(ledger: FocusLedger, today: LocalDate): FocusLedger {
        val day = today.toString()
        val week = today.with(DayOfWeek.MONDAY).toString()
        return ledger.copy(
            day = day,
            week = week,
            used = if (ledger.day == day) ledger.used else emptyMap(),
            opens = if (ledger.week == week) ledger.opens else emptyMap(),
        )
    }

    /** Throws IllegalArgumentException with a message for the user when the plan can't be saved. */
    fun validate(plan: FocusPlan) {
        require(plan.gameMinutes in 0..30) { "Games share at most 30 minutes a day." }
        require(plan.rules.values.all { it.weeklyOpens >= 0 && it.dailyMinutes in 0..1440 }) { "App limits can't be negative or longer than a day." }
        require(plan.blockedChannels.size <= 200) { "Keep at most 200 channel identities." }
    }

    fun knownGame(pkg: String) = pkg in games

    fun instagram(pkg: String) = pkg == "com.instagram.android" || pkg == "com.instagram.lite"

    /**
     * Why the plan refuses pkg now, or null when it may open. admitted means pkg is the app already
     * let in, whose open is counted, so its weekly allowance does not throw it out again.
     */
    fun reason(plan: FocusPlan, ledger: FocusLedger, pkg: String, isGame: Boolean, todayGamesMs: Long, admitted: Boolean): String? {
        if (pkg in AppRules.bannedPackages) return "Short-video apps are blocked."
        if (plan.instagramBlocked && instagram(pkg)) return "Instagram is blocked by your focus plan."
        val rule = plan.rules[pkg]
        if (rule != null) {
            if (rule.weeklyOpens <= 0 && rule.dailyMinutes <= 0) return "This app is blocked by your focus plan."
            val opens = ledger.opens[pkg] ?: 0
            if (rule.weeklyOpens > 0 && !admitted && opens >= rule.weeklyOpens) {
                return "No opens left this week ($opens of ${rule.weeklyOpens} used)."
            }
            if (rule.dailyMinutes > 0 && (ledger.used[pkg] ?: 0L) >= rule.dailyMinutes * 60_000L) {
                return "Today's ${rule.dailyMinutes}-minute timer for this app is used up."
            }
        }
        if (isGame && todayGamesMs >= plan.gameMinutes * 60_000L) {
            return "Today's ${plan.gameMinutes}-minute games budget is used up."
        }
        return null
    }

    /** Why the plan blocks an address (or host), or null: adult sites, Instagram, YouTube Shorts. */
    fun webReason(plan: FocusPlan, address: String?): String? = when (webTarget(plan, address)) {
        null -> null
        ADULT -> "This website is blocked."
        SHORTS -> "YouTube Shorts are blocked by your focus plan."
        else -> "Instagram is blocked by your focus plan."
    }

    /** What the restriction screen is shown for a blocked address; null when it is not blocked. */
    fun webTarget(plan: FocusPlan, address: String?): String? {
        val host = AppRules.host(address) ?: return null
        val path = address.orEmpty().trim().substringAfter("://").substringAfter('/', "").lowercase(Locale.ROOT)
        return when {
            AppRules.isBannedWebUrl(address) -> ADULT
            plan.instagramBlocked && (host == "instagram.com" || host.endsWith(".instagram.com")) -> "com.instagram.android"
            plan.shortsBlocked && (host == "youtube.com" || host.endsWith(".youtube.com")) && path.startsWith("shorts") -> SHORTS
            else -> null
        }
    }

    /**
     * The comparable form of a channel: "channel/<id>" for channel ids, otherwise the lower-case
     * handle ("@Name", "youtube.com/@Name/videos" -> "name") or display name.
     */
    fun channelKey(value: String): String {
        val text = value.trim()
        val path = text.replace(youtubePrefix, "")
        if (path.length == text.length && !text.startsWith("@")) return text.split(Regex("\\s+")).joinToString(" ").lowercase(Locale.ROOT)
        val segments = path.substringBefore('?').trim('/').removePrefix("@").split('/')
        return when (segments[0].lowercase(Locale.ROOT)) {
            "channel" -> "channel/" + segments.getOrElse(1) { "" }
            "c", "user" -> segments.take(2).joinToString("/").lowercase(Locale.ROOT)
            else -> segments[0].lowercase(Locale.ROOT)
        }
    }

    fun channelMatches(blockedChannels: Set<String>, id: String): Boolean {
        val key = channelKey(id)
        return key.isNotBlank() && blockedChannels.any { channelKey(it) == key }
    }

    private const val ADULT = "web.adult"
    private const val SHORTS = "com.google.android.youtube.shorts"
}
