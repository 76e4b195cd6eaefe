package dev.lockin.os.domain

import java.util.Locale

/** Fixed package and website lists behind the app categories, emergency access and blocking. */
object AppRules {
    /** Utilities that are always Essential. */
    val alwaysAllowed = setOf(
        "com.google.android.deskclock", "com.android.deskclock", "com.google.android.calendar",
        "com.android.calendar", "com.android.camera", "com.google.android.GoogleCamera",
    )

    /** Short-video apps: never offered for limits and blocked even when the policy check fails. */
    val bannedPackages = setOf("com.zhiliaoapp.musically", "com.ss.android.ugc.trill", "com.zhiliaoapp.musically.go")

    private val ott = setOf(
        "com.netflix.mediaclient", "com.amazon.avod.thirdpartyclient", "in.startv.hotstar",
        "com.jio.media.ondemand", "com.sonyliv", "com.graymatrix.did", "com.mxtech.videoplayer.ad",
    )
    private val phone = setOf(
        "com.android.dialer", "com.google.android.dialer", "com.samsung.android.dialer", "com.android.phone",
        "com.android.contacts", "com.google.android.contacts", "com.samsung.android.app.contacts",
        "com.android.mms", "com.google.android.apps.messaging", "com.samsung.android.messaging",
    )
    private val music = setOf(
        "com.spotify.music", "com.google.android.apps.youtube.music", "com.jio.media.jiobeats",
        "com.gaana", "com.apple.android.music", "com.amazon.mp3",
    )
    private val payment = setOf(
        "com.google.android.apps.nbu.paisa.user", "com.phonepe.app", "net.one97.paytm",
        "in.org.npci.upiapp", "com.google.android.apps.walletnfcrel",
    )
    private val mail = setOf(
        "com.google.android.gm", "com.microsoft.office.outlook", "com.yahoo.mobile.client.android.mail",
        "com.samsung.android.email.provider", "com.android.email",
    )
    private val food = setOf("in.swiggy.android", "com.application.zomato", "com.ubercab.eats")
    private val adultSites = setOf(
        "pornhub.com", "xvideos.com", "xnxx.com", "xhamster.com", "redtube.com", "youporn.com", "onlyfans.com",
    )

    fun isContactOrPhone(pkg: String) = pkg in phone
    fun isMusicApp(pkg: String) = pkg in music
    fun isPaymentApp(pkg: String) = pkg in payment
    fun isMailApp(pkg: String) = pkg in mail
    fun isFoodDeliveryApp(pkg: String) = pkg in food

    /** Banned apps and video-streaming (OTT) apps; neither can be made an unrestricted exception. */
    fun isBannedOrOtt(pkg: String) = pkg in bannedPackages || pkg in ott

    /** Adult websites: the listed domains, their subdomains, and hosts naming "porn" or "xxx". */
    fun isBannedWebUrl(address: String?): Boolean {
        val host = host(address) ?: return false
        return "porn" in host || "xxx" in host || adultSites.any { host == it || host.endsWith(".$it") }
    }

    /**
     * Lower-case host of an address such as "https://m.example.com/a" or "example.com/a"; null for
     * blank text or text with spaces (a search query rather than an address).
     */
    internal fun host(address: String?): String? {
        val text = address?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() && ' ' !in it } ?: return null
        return text.substringAfter("://").substringBefore('/').substringBefore('?').substringBefore(':')
            .removePrefix("www.").removePrefix("m.").trimEnd('.').takeIf { it.isNotEmpty() }
    }
}
