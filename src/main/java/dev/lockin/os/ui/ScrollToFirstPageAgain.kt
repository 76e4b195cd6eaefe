/*
 * Suspends while the pager animates to its first page, index zero.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.scrollToFirstPageAgain(pager: PagerState) {
    pager.animateScrollToPage(0)
}
