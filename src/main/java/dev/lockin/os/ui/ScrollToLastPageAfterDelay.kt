/*
 * Waits 60 ms, then animates the pager to the index one past the home page count.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import dev.lockin.os.data.HomePage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.scrollToLastPageAfterDelay(
    pager: PagerState,
    pages: State<List<HomePage>>,
) {
    // The page list is read only after this pause, so changes made during it are counted.
    delay(60)
    // Three pages give target index 4.
    pager.animateScrollToPage(pages.value.size + 1)
}
