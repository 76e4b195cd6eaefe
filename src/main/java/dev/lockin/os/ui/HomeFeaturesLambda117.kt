/*
 * Composable callback that forwards its captured values to homeFeaturesTextContent.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer

class HomeFeaturesLambda117(
    val first: Int,
    val second: Int,
    val third: Int,
    val text: String,
) : Function2<Any?, Any?, Any?> {

    /**
     * text is passed before third, so the argument order differs from the field order.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = homeFeaturesTextContent(
        first, second, text, third, composer as Composer, changed as Int,
    )
}
