/*
 * Routes every navigation and resource request in an embedded WebView through the app's focus
 * plan. A blocked resource gets a 403 plain-text reply instead of loading. A blocked navigation is
 * cancelled and its reason goes into blockedReason. Navigations that pass the plan load in place
 * only for allowed hosts; other URLs are passed out through externalUrl, so Compose code observing
 * both states reacts.
 */
package dev.lockin.os.ui

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import dev.lockin.os.LockinApp
import java.io.ByteArrayInputStream

private class AcademicWebViewClient(
    private val context: Context, 
    private val blockedReason: MutableState<String?>,
    private val allowedHosts: List<String>,
    private val externalUrl: MutableState<String>,
) : WebViewClient() {
    /**
     * Runs for every resource the page fetches, not only top-level navigations, so blocked images,
     * scripts and frames are stopped too.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val plan = (context.applicationContext as LockinApp).focusPlan
        val url = request?.url?.toString()
        val reason = plan.webReason(url)
        if (reason != null) {
            return WebResourceResponse("text/plain", "UTF-8", 403, "Blocked", emptyMap(), ByteArrayInputStream("Blocked by LOCKIN".toByteArray()))
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true cancels the load, so a request with no URL is dropped rather than loaded.
        val url = request?.url?.toString() ?: return true
        val plan = (context.applicationContext as LockinApp).focusPlan
        val reason = plan.webReason(url)
        if (reason != null) {
            blockedReason.value = reason
            return true
        }
        // Returning false lets the WebView load the page itself.
        if (url.isAllowedHost(allowedHosts)) return false
        // Hosts outside the allow list are offered for opening externally instead of loading here
        externalUrl.value = url
        return true
    }
}
