/*
 * Animates the pager to the page after idx, so idx 2 lands on page 3.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.scrollToPageAfter(pager: PagerState, idx: Int) {
    pager.animateScrollToPage(idx + 1)
}
