/*
 * Holds private, stateless Compose fragments: icons, short labels and small rows of styled text
 * that serve as slot content for screen-arrangement controls such as reordering, moving an item to
 * another screen, hiding it, drag-release hints, prev/next chips and dialog buttons. Each fragment
 * reads only MaterialTheme colours or the package colours mint and amber, so any of them can be
 * called in any order from any composition. The RowScope extensions can only be invoked inside a
 * RowScope receiver, which Material 3 Button content lambdas provide.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material.icons.automirrored.outlined.DriveFileMove as AutoMirroredDriveFileMove
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.DriveFileMove
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The 16 dp size and spoken description match lambda-8, and lambda-2 and lambda-12 are the
 * matching down arrows.
 */
@Composable
private fun `lambda-1`() = Icon(imageVector = Icons.Outlined.KeyboardArrowUp, contentDescription = "Move up", modifier = Modifier.size(16.dp))

@Composable
private fun `lambda-2`() = Icon(imageVector = Icons.Outlined.KeyboardArrowDown, contentDescription = "Move down", modifier = Modifier.size(16.dp))

/**
 * This is the non-mirrored icon, so unlike lambda-19 it does not flip in right-to-left layouts.
 */
@Composable
private fun `lambda-3`() = Icon(imageVector = Icons.Outlined.DriveFileMove, contentDescription = "Move to another screen", modifier = Modifier.size(14.dp), tint = MaterialTheme.colorScheme.primary)

/**
 * The error tint sets this hide action apart from the primary-tinted move action next to it.
 */
@Composable
private fun `lambda-4`() = Icon(imageVector = Icons.Outlined.Close, contentDescription = "Hide from screen", modifier = Modifier.size(14.dp), tint = MaterialTheme.colorScheme.error)

// Intentionally renders nothing
@Composable
private fun `lambda-5`() = Unit

/**
 * No colour or style is set, so the text takes the content colour and text style of its enclosing
 * button.
 */
@Composable
private fun RowScope.`lambda-6`() = Text(text = "Cancel")

/**
 * The text is fixed to Color.Black rather than a theme colour, so it stays black in dark theme,
 * unlike the Prev hint in lambda-9, which uses onPrimary.
 */
@Composable
private fun `lambda-7`() = Row(modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
    Text(text = "Release to move to Next Screen ➔", color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
}

@Composable
private fun `lambda-8`() = Icon(imageVector = Icons.Outlined.KeyboardArrowUp, contentDescription = "Move up", modifier = Modifier.size(16.dp))

/**
 * onPrimary is the theme colour meant for content drawn on primary, so this hint reads correctly
 * only over a primary-coloured surface.
 */
@Composable
private fun `lambda-9`() = Row(modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
    Text(text = "⬅ Release to move to Prev Screen", color = MaterialTheme.colorScheme.onPrimary, fontSize = 12.sp, fontWeight = FontWeight.Bold)
}

/**
 * A null contentDescription marks the arrow as decorative, so its meaning for accessibility has to
 * come from the element that hosts it.
 */
@Composable
private fun `lambda-10`() = Icon(imageVector = Icons.Outlined.KeyboardArrowUp, contentDescription = null)

@Composable
private fun `lambda-11`() = Icon(imageVector = Icons.Outlined.KeyboardArrowDown, contentDescription = null)

@Composable
private fun `lambda-12`() = Icon(imageVector = Icons.Outlined.KeyboardArrowDown, contentDescription = "Move down", modifier = Modifier.size(16.dp))

/**
 * The chip's width is 5 + text + 2 + 12 + 5 dp, because spacedBy adds a 2 dp gap between the label
 * and the 12 dp arrow and the padding adds 5 dp on each side.
 */
@Composable
private fun `lambda-13`() = Row(modifier = Modifier.padding(horizontal = 5.dp, vertical = 3.dp), horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
    Text(text = "Next", color = mint, fontSize = 10.sp, fontWeight = FontWeight.Bold)
    Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowForward, contentDescription = "Next Screen", modifier = Modifier.size(12.dp), tint = mint)
}

/**
 * RowScope arrives as a parameter instead of a receiver, and with(scope) makes it the receiver, so
 * callers pass their own row scope. The label's leading "+" repeats the Add icon drawn before it.
 */
@Composable
private fun `lambda-14`(scope: RowScope) = with(scope) {
    Icon(imageVector = Icons.Outlined.Add, contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(modifier = Modifier.width(6.dp))
    Text(text = "+ Create New Screen & Move Here")
}

@Composable
private fun `lambda-15`() = Icon(imageVector = Icons.Outlined.Close, contentDescription = "Close")

/**
 * This mirrors lambda-13 with the icon placed before the text and primary used instead of mint.
 */
@Composable
private fun `lambda-16`() = Row(modifier = Modifier.padding(horizontal = 5.dp, vertical = 3.dp), horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
    Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Prev Screen", modifier = Modifier.size(12.dp), tint = MaterialTheme.colorScheme.primary)
    Text(text = "Prev", color = MaterialTheme.colorScheme.primary, fontSize = 10.sp, fontWeight = FontWeight.Bold)
}

/**
 * This has the same text and colour as lambda-7, with tighter 12/6 dp padding for a more compact
 * pill.
 */
@Composable
private fun `lambda-17`() = Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
    Text(text = "Release to move to Next Screen ➔", color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
}

@Composable
private fun `lambda-18`() = Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
    Text(text = "⬅ Release to move to Prev Screen", color = MaterialTheme.colorScheme.onPrimary, fontSize = 12.sp, fontWeight = FontWeight.Bold)
}

@Composable
private fun `lambda-19`() = Icon(imageVector = Icons.AutoMirrored.Outlined.AutoMirroredDriveFileMove, contentDescription = "Move to screen", modifier = Modifier.size(13.dp), tint = MaterialTheme.colorScheme.primary)

@Composable
private fun RowScope.`lambda-20`() = Text(text = "Done")

@Composable
private fun RowScope.`lambda-21`() = Text(text = "🏠 Screen 1 (Home Dashboard)")

/**
 * The amber colour and 11 sp size make this reset action stand out from the plain Cancel and Done
 * labels.
 */
@Composable
private fun RowScope.`lambda-22`() = Text(text = "Reset Layout", color = amber, fontSize = 11.sp)

@Composable
private fun `lambda-23`() = Icon(imageVector = Icons.Outlined.Close, contentDescription = "Remove", modifier = Modifier.size(13.dp), tint = MaterialTheme.colorScheme.error)

// Intentionally renders nothing
@Composable
private fun `lambda-24`() = Unit

@Composable
private fun RowScope.`lambda-25`() = Text(text = "Cancel")

/**
 * Without a size modifier the icon takes the Material 3 default of 24 dp, which is larger than the
 * 13 to 16 dp icons above.
 */
@Composable
private fun `lambda-26`() = Icon(imageVector = Icons.Outlined.Close, contentDescription = null, tint = MaterialTheme.colorScheme.error)
