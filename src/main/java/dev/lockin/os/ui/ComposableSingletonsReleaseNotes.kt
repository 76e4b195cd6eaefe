/*
 * Holds two composable lambdas: a RowScope label reading "Got it", and a scrollable column listing
 * each entry of ReleaseNotes.INSTANCE.changes as a bulleted line.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsReleaseNotes {
    val gotItLabel: @Composable
    (androidx.compose.foundation.layout.RowScope.() -> Unit) = @Composable {
        androidx.compose.material3.Text("Got it")
    }

    val changeList: @Composable
    (() -> Unit) = @Composable {
        // Scroll state is remembered across recompositions, so long lists stay scrollable.
        androidx.compose.foundation.layout.Column(
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
            modifier = Modifier.verticalScroll(rememberScrollState()),
        ) {
            // An empty change list renders an empty column.
            for (feature in ReleaseNotes.INSTANCE.changes) {
                androidx.compose.material3.Text("\u2022 $feature")
            }
        }
    }
}
