/*
 * Holds one ScreenDragState and, when called, hands it to one of four drag actions chosen by kind.
 */
package dev.lockin.os.ui

class HomeFeaturesLambda103(
    val dragState: ScreenDragState,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Kind 3, and any value above 2 or below 0, runs the nested-box action.
        return when (kind) {
            0 -> homeScreenDragAction(dragState)
            1 -> launcherWidgetBoxDragAction(dragState)
            2 -> launcherWidgetBoxInnerDragAction(dragState)
            else -> launcherWidgetBoxNestedDragAction(dragState)
        }
    }
}
