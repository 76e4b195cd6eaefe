/*
 * Draws a guided tour over the app: a dimmed scrim with a spotlight cut out around the current
 * step's target, tap-absorbing shields around that hole, and a coach card with the step text and
 * buttons. Screens mark controls with tourTarget. It writes each control's rounded window bounds
 * into the shared TourState under its id, and scrolls the requested one clear of the card.
 * GuidedAppTour reads those bounds back, shifts them into its own coordinates and places the
 * spotlight. The card reports its height into TourState so both sides can leave room for it. In
 * practice mode the overlay shrinks to a top banner and the real app stays usable until the user
 * continues. Step changes go through go, which leaves practice, clamps the index and then
 * navigates.
 */
package dev.lockin.os.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

/**
 * Null when no tour is running; tourTarget then returns its modifier unchanged.
 */
internal val LocalTour = staticCompositionLocalOf<TourState?> { null }
/**
 * Defaults to true; when a provider sets it false, targets on that page neither publish bounds nor
 * scroll.
 */
internal val LocalTourPageVisible = staticCompositionLocalOf { true }

/**
 * Full-screen overlay for the step at state.index. onPage receives the new index on each step
 * change made through go, onNavigate the page to show, and onDismiss ends the tour.
 */
@Composable
internal fun GuidedAppTour(
    state: TourState,
    onDismiss: () -> Unit,
    onNavigate: (TourPage) -> Unit,
    onPage: (Int) -> Unit,
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val density = LocalDensity.current
    // Window position and size of the overlay Box, used to shift targets' window bounds into local
    // coordinates and to size the shields.
    var origin by remember { mutableStateOf(Offset.Zero) }
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Keyed on the index, so each new step starts out locating before the effect below has run.
    var locating by remember(state.index) { mutableStateOf(true) }
    val step = state.step
    // A fresh scroll position per step id, so the card text opens at its top on each step.
    val coachScroll = remember(step.id) { ScrollState(0) }
    // Back first leaves practice mode, then steps back one step, and only on the first step ends
    // the tour.
    BackHandler {
        if (state.practicing) {
            state.practicing = false
            keyboard?.hide()
            onNavigate(step.page)
        } else if (state.index > 0) {
            state.go(keyboard, onPage, onNavigate, state.index - 1)
        } else {
            onDismiss()
        }
    }
    // Runs on every step change and whenever practice ends. It navigates to the step's page, then
    // for 2.2 s keeps the card at the bottom and shows "Finding the control…" rather than the
    // not-visible note, while the page scrolls and reports bounds. Entering practice relaunches
    // it, but it does nothing then.
    LaunchedEffect(state.index, state.practicing) {
        if (!state.practicing) {
            locating = true
            onNavigate(step.page)
            delay(2_200)
            locating = false
        }
    }
    Box(
        Modifier
            .fillMaxSize()
            .onGloballyPositioned { origin = it.positionInWindow() }
            .onSizeChanged { size = it }
            .testTag("interactive_tour"),
        contentAlignment = Alignment.TopStart,
    ) {
        if (state.practicing) {
            Surface(
                Modifier
                    .align(Alignment.TopCenter)
                    .statusBarsPadding()
                    // Measured with its margins: in practice the screens start this far down, clear below it.
                    .onSizeChanged { state.practiceHeight = with(density) { it.height.toDp() } }
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .widthIn(max = 560.dp)
                    .testTag("tour_practice"),
                shape = RoundedCornerShape(16.dp),
                color = MaterialTheme.colorScheme.primaryContainer,
                shadowElevation = 6.dp,
            ) {
                Column(Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
                    // A step with no entry in completed counts as not done.
                    Text(if (state.completed[step.id] == true) "Action completed" else "Practice: ${step.title}", fontWeight = FontWeight.Bold)
                    Text("You're using the real app. Saved changes are real.", style = MaterialTheme.typography.bodySmall)
                    Row {
                        // Same steps as the practice branch of the back handler: hide the
                        // keyboard, leave practice, return to the step's page.
                        TextButton({ keyboard?.hide(); state.practicing = false; onNavigate(step.page) }) { Text("Continue tutorial (${state.index + 1}/${AppTour.INSTANCE.steps.size})") }
                        TextButton(onDismiss) { Text("End tour") }
                    }
                }
            }
        } else {
            val cardPx = with(density) { state.cardHeight.toPx() }
            // Part of the overlay left above a bottom card. Example: overlay 2000px and card 600px
            // give 1400px. A located target spanning 1500–1600px ends below 1400 and starts below
            // 600, so the card moves to the top. The spotlight becomes 1495–1605, clipped to
            // 600–2000.
            val renderHeight = (size.height - cardPx).coerceAtLeast(0f)
            // Bounds of 1px or less in either dimension count as not located; the rest are shifted
            // from window to overlay coordinates.
            val measured = state.bounds[step.id]?.takeIf { it.width > 1f && it.height > 1f }?.translate(-origin.x, -origin.y)
            // A located target the page could not bring above the card (the bar's More, a low
            // button on a short page) gets the card at the top when it lies clear below it there.
            val cardOnTop = !locating && measured != null && measured.bottom > renderHeight && measured.top >= cardPx
            // Target bounds padded by 5px, clipped to the area the coach card leaves.
            val spotlight = measured?.let {
                // After clipping, a spotlight of 4px or less in either dimension is dropped.
                Rect(
                    (it.left - 5).coerceAtLeast(0f),
                    (it.top - 5).coerceAtLeast(if (cardOnTop) cardPx else 0f),
                    (it.right + 5).coerceAtMost(size.width.toFloat()),
                    (it.bottom + 5).coerceAtMost(if (cardOnTop) size.height.toFloat() else renderHeight),
                ).takeIf { r -> r.width > 4f && r.height > 4f }
            }
            // The even-odd fill makes the spotlight rectangle a hole in the full-size one, so the
            // 80% black scrim covers everything but the target, which gets a 2dp outline.
            Canvas(Modifier.fillMaxSize().testTag("tour_scrim")) {
                val cutout = Path().apply {
                    fillType = PathFillType.EvenOdd
                    addRect(Rect(Offset.Zero, this@Canvas.size))
                    spotlight?.let { addRoundRect(RoundRect(it, CornerRadius(12.dp.toPx()))) }
                }
                drawPath(cutout, Color.Black.copy(alpha = 0.8f))
                spotlight?.let { drawRoundRect(Mint, it.topLeft, it.size, CornerRadius(12.dp.toPx()), style = Stroke(2.dp.toPx())) }
            }
            val width = with(density) { size.width.toDp() }
            // With no spotlight one shield covers the whole overlay; otherwise four bands cover
            // all but the hole.
            if (spotlight == null) {
                Box(Modifier.fillMaxSize().tourShield())
            } else {
                Box(Modifier.width(width).height(with(density) { spotlight.top.toDp() }).tourShield())
                Box(Modifier.offset(0.dp, with(density) { spotlight.bottom.toDp() }).width(width).height(with(density) { (size.height - spotlight.bottom).coerceAtLeast(0f).toDp() }).tourShield())
                // The side strips span only the spotlight's rows, so they do not overlap the top
                // and bottom bands.
                Box(Modifier.offset(0.dp, with(density) { spotlight.top.toDp() }).width(with(density) { spotlight.left.toDp() }).height(with(density) { (spotlight.bottom - spotlight.top).toDp() }).tourShield())
                Box(Modifier.offset(with(density) { spotlight.right.toDp() }, with(density) { spotlight.top.toDp() }).width(with(density) { (size.width - spotlight.right).coerceAtLeast(0f).toDp() }).height(with(density) { (spotlight.bottom - spotlight.top).toDp() }).tourShield())
                // Sits exactly over the hole and only labels it for accessibility; unlike the
                // shields it has no click handler.
                Box(
                    Modifier
                        .offset(with(density) { spotlight.left.toDp() }, with(density) { spotlight.top.toDp() })
                        .size(with(density) { (spotlight.right - spotlight.left).toDp() }, with(density) { (spotlight.bottom - spotlight.top).toDp() })
                        .testTag("tour_spotlight")
                        .semantics { contentDescription = "Highlighted: ${step.title}" },
                )
            }
            // Drawn after the shields, so it lies above them where they overlap. Its height is 46%
            // of the overlay, kept within 200–320dp: 800dp gives 368dp, clamped to 320dp; 400dp
            // gives 184dp, raised to 200dp. The measured height goes into state.cardHeight, which
            // sets cardPx on the next pass and the scroll margin in tourTarget.
            Card(
                Modifier
                    .align(if (cardOnTop) Alignment.TopCenter else Alignment.BottomCenter)
                    .then(if (cardOnTop) Modifier.statusBarsPadding() else Modifier)
                    .fillMaxWidth()
                    .height((with(density) { size.height.toDp() } * 0.46f).coerceIn(200.dp, 320.dp))
                    .onSizeChanged { state.cardHeight = with(density) { it.height.toDp() } }
                    .testTag("tour_coach"),
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            ) {
                Column(Modifier.navigationBarsPadding().padding(horizontal = 16.dp, vertical = 10.dp).verticalScroll(coachScroll), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text("GUIDED TOUR · ${state.index + 1} / ${AppTour.INSTANCE.steps.size}", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
                    Text(step.title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.semantics { heading(); liveRegion = LiveRegionMode.Polite })
                    Text(step.explanation, style = MaterialTheme.typography.bodySmall)
                    Text(step.task, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodySmall)
                    // Shown only without a spotlight: during the locating delay it reports the
                    // search, and afterwards it says the target could not be placed.
                    if (spotlight == null) Text(if (locating) "Finding the control…" else "Not visible in your layout. Try it to explore, or continue. Removed widgets can be restored with Add widget.", style = MaterialTheme.typography.labelSmall)
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Switches to the practice banner; the effect above sees practicing and
                        // skips navigation.
                        OutlinedButton({ state.practicing = true }, Modifier.weight(1f)) { Text("Try it") }
                        // On the last step the primary button ends the tour instead of advancing.
                        Button({ if (state.index == AppTour.INSTANCE.steps.lastIndex) onDismiss() else state.go(keyboard, onPage, onNavigate, state.index + 1) }, Modifier.weight(1f)) { Text(if (state.index == AppTour.INSTANCE.steps.lastIndex) "Finish" else "Next") }
                    }
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        // Disabled on the first step; go would clamp -1 to 0 in any case.
                        TextButton({ state.go(keyboard, onPage, onNavigate, state.index - 1) }, enabled = state.index > 0) { Text("Back") }
                        TextButton(onDismiss) { Text("Skip tour") }
                    }
                }
            }
        }
    }
}

/**
 * Marks the node as the target for id while a tour is running, enabled and on a visible page. It
 * publishes the node's window bounds into state.bounds, and scrolls it into view when
 * state.requestedId equals id.
 */
internal fun Modifier.tourTarget(id: String): Modifier = composed {
    val state = LocalTour.current
    if (state == null || !state.enabled || !LocalTourPageVisible.current) return@composed this
    val requester = remember { BringIntoViewRequester() }
    // Identity token for this call site, so that of two nodes sharing an id only the current
    // registrant clears the entry on dispose.
    val owner = remember { Any() }
    DisposableEffect(state, id) {
        onDispose {
            // Compared by reference: if another node has since claimed the id, its owner and
            // bounds are left in place.
            if (state.owners[id] === owner) {
                state.owners.remove(id)
                state.bounds.remove(id)
            }
        }
    }
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Card height in pixels, the extra space requested below the target. For example, a 120px
    // target with a 900px card asks for a 1020px area from the target's own top.
    val cardPx = with(LocalDensity.current) { state.cardHeight.toPx() }
    // The requested area reaches a card's height below the target, so the target is scrolled to
    // end above the coach card. This is relaunched when the card or the target changes size.
    LaunchedEffect(state.requestedId, cardPx, size) { if (state.requestedId == id) requester.bringIntoView(Rect(0f, 0f, size.width.toFloat(), size.height + cardPx)) }
    bringIntoViewRequester(requester)
        .onSizeChanged { size = it }
        .onGloballyPositioned { coords ->
            val r = coords.boundsInWindow()
            // Rounded to whole pixels, so sub-pixel shifts do not produce a new value; the map is
            // written only when the rounded rectangle differs.
            val stable = Rect(r.left.roundToInt().toFloat(), r.top.roundToInt().toFloat(), r.right.roundToInt().toFloat(), r.bottom.roundToInt().toFloat())
            // Claimed on every placement, so the node with this id that was positioned last owns
            // it.
            state.owners[id] = owner
            if (state.bounds[id] != stable) state.bounds[id] = stable
        }
        .testTag("tour_target_$id")
}

// Barriers around the spotlight: they swallow taps and are hidden from accessibility.
private fun Modifier.tourShield() = clickable(onClickLabel = "Use tutorial controls") {}.clearAndSetSemantics { }


/**
 * Hides the keyboard, leaves practice and clamps target into the step range before reporting it:
 * -1 becomes 0, and one past the end becomes the last index. index is set before step is read, so
 * onNavigate gets the new step's page. The LaunchedEffect in GuidedAppTour then navigates again
 * and runs the locating delay.
 */
private fun TourState.go(keyboard: SoftwareKeyboardController?, onPage: (Int) -> Unit, onNavigate: (TourPage) -> Unit, target: Int) {
    keyboard?.hide()
    practicing = false
    index = target.coerceIn(AppTour.INSTANCE.steps.indices)
    onPage(index)
    onNavigate(step.page)
}
