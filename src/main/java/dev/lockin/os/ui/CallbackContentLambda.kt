/*
 * Dispatches one Function2 type to eight callback-only UI bodies: classId, fixed at construction,
 * picks the body, and invoke hands it onClick plus the composer and change flags it receives.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer

// Shared holder for several callback-only composable lambdas; classId picks the body to run.
class CallbackContentLambda(
    val classId: Int,
    val onClick: Function0<Unit>,
) : Function2<Any?, Any?, Any?> {

    /**
     * Casts throw ClassCastException unless p1 is a Composer and p2 an Int; any classId outside 0
     * to 6, such as 7 or -1, runs studyThirdButton.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        when (classId) {
            0 -> return focusDeskButtonContent(onClick, composer, changed)
            1 -> return homeFeaturesFirstButton(onClick, composer, changed)
            2 -> return homeFeaturesSecondButton(onClick, composer, changed)
            3 -> return releaseNotesContent(onClick, composer, changed)
            4 -> return settingsButtonContent(onClick, composer, changed)
            5 -> return studyFirstButton(onClick, composer, changed)
            6 -> return studySecondButton(onClick, composer, changed)
            else -> return studyThirdButton(onClick, composer, changed)
        }
    }
}
