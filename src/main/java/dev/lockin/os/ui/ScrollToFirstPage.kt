/*
 * Animates the pager back to page zero, suspending until the scroll finishes.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.scrollToFirstPage(pager: PagerState) {
    pager.animateScrollToPage(0)
}
