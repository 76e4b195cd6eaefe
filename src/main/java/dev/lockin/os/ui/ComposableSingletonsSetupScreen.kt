/*
 * Holds six Composable row-content lambdas, each drawing one fixed Text label for the setup
 * screen. Each is a val set once when the object is initialized, so every use shares one lambda
 * instance.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shared row-content lambdas with the text labels used on the setup screen.
 */
internal object `ComposableSingletons$SetupScreenKt` {
    /**
     * The RowScope receiver lets these lambdas be passed wherever content of that type is
     * expected.
     */
    internal val `lambda$-254447591`: @Composable RowScope.() -> Unit = {
        Text("Choose Home app")
    }

    internal val `lambda$748183042`: @Composable RowScope.() -> Unit = {
        Text("Enable Accessibility")
    }

    internal val `lambda$627353860`: @Composable RowScope.() -> Unit = {
        Text("Enable Usage access")
    }

    internal val `lambda$2093937249`: @Composable RowScope.() -> Unit = {
        Text("Finish setup & start tutorial")
    }

    /**
     * Back and Next share the same type as the labels above.
     */
    internal val `lambda$-853732377`: @Composable RowScope.() -> Unit = {
        Text("Back")
    }

    internal val `lambda$-294737344`: @Composable RowScope.() -> Unit = {
        Text("Next")
    }
}
