/*
 * Waits 80 ms, then animates the pager to the current page count plus one.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import dev.lockin.os.data.HomePage
import kotlinx.coroutines.delay

internal suspend fun scrollToAppendedScreen(pager: PagerState, pages: State<List<HomePage>>) {
    delay(80)
    // Three pages give target page 4.
    pager.animateScrollToPage(pages.value.size + 1) // home is at 0
}
