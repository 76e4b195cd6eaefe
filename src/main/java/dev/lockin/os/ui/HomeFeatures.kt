/*
 * Shows the home screen as a chip row above a horizontal pager, where pager page 0 is "home" and
 * page i is stored screen i-1. Tapping a chip or making a new screen only sets a pending target
 * id. A LaunchedEffect then scrolls to that id once the stored list contains it. saveNotePage
 * separately writes a note page through the view model's dao.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

suspend fun saveNotePage(vm:LockinViewModel,page:HomePage,title:String,note:String){
 // A blank or whitespace-only title is stored as "Notes"; every other field comes from the given
 // page.
 vm.dao.save(page.copy(title=title.ifBlank{"Notes"},note=note))
}

/** Home: a pager of screens, "home" first and then every screen in its stored order. */
@Composable
fun HomeFeatures(model: LockinViewModel, open: (String) -> Unit) {
    val pages = model.screens.collectAsState()
    // The count lambda reads the live list, so the pager always has one page more than there are
    // stored screens.
    val pager = rememberPagerState { pages.value.size + 1 }
    val dragState = remember { ScreenDragState() }
    // A screen is turned to once the stored pages hold it (a new one shows up a moment after its save).
    var target by remember { mutableStateOf<String?>(null) }
    // This reruns whenever target or the list changes, and it clears target only after scrolling,
    // so an id not yet stored stays pending.
    LaunchedEffect(target, pages.value) { target?.takeIf { it == "home" || pages.value.any { p -> p.id == it } }?.let { scrollToScreen(it, pager, model, pages); target = null } }
    val toScreen: (String) -> Unit = { target = it }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            (listOf("home" to "🏠 Screen 1 (Home Dashboard)") + pages.value.map { it.id to it.title }).forEachIndexed { i, (id, title) ->
                FilterChip(pager.currentPage == i, { toScreen(id) }, { Text(title) })
            }
            // The id is made before the work starts, so the new screen can be targeted right away.
            TextButton({ val id = LockinViewModel.id(); model.work { createNewScreen(model, id, pages) }; toScreen(id) }) { Text("New screen") }
        }
        // Pages are keyed by id, so index 2 maps to pages[1].id, and an index past the list falls
        // back to the index itself.
        HorizontalPager(pager, Modifier.weight(1f), key = { if (it == 0) "home" else pages.value.getOrNull(it - 1)?.id ?: it }) { index ->
            val page = pages.value.getOrNull(index - 1)
            ScreenWidgetsScreen(model, page?.id ?: "home", page, index, pager, dragState, open, toScreen)
        }
    }
}
