/*
 * Scrolls the pager one page past idx, so idx 0 scrolls to page 1.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.scrollToPageAfterAgain(pager: PagerState, idx: Int) {
    pager.animateScrollToPage(idx + 1)
}
