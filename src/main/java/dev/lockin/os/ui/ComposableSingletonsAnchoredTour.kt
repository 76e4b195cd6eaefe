package dev.lockin.os.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

// Button labels for the anchored tour, held as single shared composable lambda instances.
internal object ComposableSingletonsAnchoredTour {

    /**
     * The RowScope receiver matches the Material3 Button content slot, so each label can be passed
     * as button content.
     */
    val skipTutorial: @Composable (RowScope.() -> Unit) = { Text("Skip tutorial") }

    val tryIt: @Composable (RowScope.() -> Unit) = { Text("Try it") }

    val back: @Composable (RowScope.() -> Unit) = { Text("Back") }

    val exitGuide: @Composable (RowScope.() -> Unit) = { Text("Exit guide") }
}
