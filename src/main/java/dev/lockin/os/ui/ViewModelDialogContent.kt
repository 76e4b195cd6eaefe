/*
 * Captures the view model, a text, two actions that take no arguments and an Int of flags. A call
 * with a Composer and an Int passes all of them to studySessionDialogContent for classId 0, or to
 * studySessionDialogButtons otherwise.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import dev.lockin.os.LockinViewModel

class ViewModelDialogContent(
    private val model: LockinViewModel,
    private val text: String,
    private val firstAction: Function0<Any?>,
    private val secondAction: Function0<Any?>,
    private val flags: Int,
    private val classId: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * p2 must be a non-null Int, and flags is a separate captured value rather than this argument.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (classId) {
            0 -> studySessionDialogContent(
                model,
                text,
                firstAction,
                secondAction,
                flags,
                p1 as Composer,
                p2 as Int
            )

            else -> studySessionDialogButtons(
                model,
                text,
                firstAction,
                secondAction,
                flags,
                p1 as Composer,
                p2 as Int
            )
        }
}
