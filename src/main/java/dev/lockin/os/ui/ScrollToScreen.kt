package dev.lockin.os.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage
import kotlinx.coroutines.delay

internal suspend fun scrollToScreen(targetScreenId: String, pager: PagerState, vm: LockinViewModel, pages: State<List<HomePage>>) {
    // The id "home" always maps to page 0 and is never looked up in pages.
    if (targetScreenId == "home") {
        pager.animateScrollToPage(0)
        return
    }
    var idx = pages.value.indexOfFirst { it.id == targetScreenId }
    // If the id is still missing, this falls back to the last screen, or does not scroll when
    // pages is empty.
    if (idx < 0) {
        // poll the view model's pages a few more times until the target shows up
        for (attempt in 1..6) {
            delay(50)
            // Retries read vm.screens, not pages, over six 50 ms waits, about 300 ms in all.
            idx = vm.screens.value.indexOfFirst { it.id == targetScreenId }
            if (idx >= 0) break
        }
    }
    // page 0 is home, so screens start at 1
    if (idx >= 0) pager.animateScrollToPage(idx + 1)
    else if (pages.value.isNotEmpty()) pager.animateScrollToPage(pages.value.size)
}
