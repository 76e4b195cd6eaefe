/*
 * Animates the pager to the page after idx, so 2 goes to 3.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToNextPage(pager: PagerState, idx: Int) {
    pager.animateScrollToPage(idx + 1)
}
