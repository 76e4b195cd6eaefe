/*
 * Holds fixed pieces of UI as top-level composable lambdas that take no arguments, so each draws
 * the same text and icons wherever it is placed. Most are a single Text or Icon, and the last
 * stacks three icon-and-text rows. Emphasis uses mint and secondary lines use the theme's
 * onSurfaceVariant, so those lines follow the active color scheme.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.NotificationsOff
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * As a top-level val, this lambda is created once and shared by every caller; the padding leaves
 * room around the bold 10sp text.
 */
internal val deepLockdownBadge: @Composable () -> Unit = {
    Text(
        "DEEP LOCKDOWN",
        color = mint,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

/**
 * Unlike the shield row icons, this one has a content description, so accessibility services can
 * announce it as Close.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Close, contentDescription = "Close")
}

/**
 * No color is passed, so the text takes its color from the surrounding style and content color
 * defaults.
 */
internal val stopwatchLabel: @Composable () -> Unit = {
    Text("\u23f1\ufe0f Stopwatch", fontWeight = FontWeight.SemiBold)
}

// Summary of what the deep study shield does while a session runs.
internal val deepStudyShieldInfo: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Header row: a 16dp icon and 12sp bold mint text, larger than the 14dp icons and 11sp
        // text in the rows below.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null because the text beside it carries the meaning, so screen
            // readers skip the icon.
            Icon(
                Icons.Outlined.Shield,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = mint,
            )
            Text(
                "Deep Study Shield Active",
                color = mint,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Outlined.NotificationsOff,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                "All notifications silenced automatically",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp,
            )
        }
        // Same layout, sizes and colors as the row above, so both secondary lines align under the
        // header.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Outlined.Lock,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                "Your chosen app limits stay active during study",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp,
            )
        }
    }
}
