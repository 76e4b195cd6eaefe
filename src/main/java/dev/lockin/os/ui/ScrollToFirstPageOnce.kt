/*
 * Animates the given pager to page index zero and returns once the animation ends.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.scrollToFirstPageOnce(pager: PagerState) {
    pager.animateScrollToPage(0)
}
