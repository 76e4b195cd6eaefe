/*
 * Destroys whatever WebView the state holds when this composable leaves composition, releasing its
 * resources.
 */
package dev.lockin.os.ui

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState

@Composable
private fun WebViewDisposer(webView: MutableState<WebView?>) {
    DisposableEffect(Unit) {
        onDispose {
            webView.value?.destroy()
        }
    }
}
