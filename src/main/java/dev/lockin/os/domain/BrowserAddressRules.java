/*
 * Decides whether an address typed into a browser should be blocked, given the browser package,
 * the focused view id and the address. A fixed table maps each known browser package to the view
 * ids of its address field. addressFields() looks a package up, and shouldBlock() combines that
 * lookup with an exemption flag and the banned-URL check from AppRules.
 */
package dev.lockin.os.domain;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class BrowserAddressRules {
    
    /** Rules for known browser address fields. */
    @org.jetbrains.annotations.NotNull()
    public static final dev.lockin.os.domain.BrowserAddressRules INSTANCE = new dev.lockin.os.domain.BrowserAddressRules();
    
    /** Address-bar view ids per browser package. */
    private static final Map<String, List<String>> fields = MapsKt.mapOf(
            new Pair<>("com.android.chrome", CollectionsKt.listOf("com.android.chrome:id/url_bar")),
            new Pair<>("com.chrome.beta", CollectionsKt.listOf("com.android.chrome:id/url_bar")),
            new Pair<>("com.chrome.dev", CollectionsKt.listOf("com.android.chrome:id/url_bar")),
            new Pair<>("com.chrome.canary", CollectionsKt.listOf("com.android.chrome:id/url_bar")),
            new Pair<>("org.chromium.chrome", CollectionsKt.listOf("org.chromium.chrome:id/url_bar")),
            new Pair<>("com.brave.browser", CollectionsKt.listOf("com.brave.browser:id/url_bar")),
            new Pair<>("com.microsoft.emmx", CollectionsKt.listOf("com.microsoft.emmx:id/url_bar")),
            new Pair<>("com.sec.android.app.sbrowser",
                    CollectionsKt.listOf("com.sec.android.app.sbrowser:id/location_bar_edit_text")),
            new Pair<>("org.mozilla.firefox", CollectionsKt.listOf(new String[]{"org.mozilla.firefox:id/url_bar",
                    "org.mozilla.firefox:id/mozac_browser_toolbar_url_view"})),
            new Pair<>("com.duckduckgo.mobile.android",
                    CollectionsKt.listOf("com.duckduckgo.mobile.android:id/omnibarTextInput")),
            new Pair<>("com.opera.browser", CollectionsKt.listOf("com.opera.browser:id/url_field")));
    
    private BrowserAddressRules() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> addressFields(@org.jetbrains.annotations.NotNull()
    java.lang.String packageName) {
        // An unknown package yields an empty list, so shouldBlock() is false for any browser not
        // in the table.
        List<String> list = fields.get(packageName);
        return list == null ? CollectionsKt.<String>emptyList() : list;
    }
    
    public final boolean shouldBlock(@org.jetbrains.annotations.NotNull()
    java.lang.String packageName, @org.jetbrains.annotations.Nullable()
    java.lang.String fieldId, boolean exempt, java.lang.String address) {
        // Checked in order: an exempt caller is never blocked, the field id must be one of the
        // package's address fields (a null id matches none), and only then is the address tested
        // against the banned list.
        return !exempt && addressFields(packageName).contains(fieldId) && AppRules.INSTANCE.isBannedWebUrl(address);
    }
}
