/*
 * Routes a no-argument call to one of twenty-nine context-bound actions. The constructor stores a
 * Context and a classId, and each invoke passes that same context to the action classId names and
 * returns its result. One instance always runs the same action, because both fields are read-only.
 */
package dev.lockin.os.ui

import android.content.Context

// Shared holder for several context-bound actions; classId picks the body to run.
class ContextActionLambda(
    val context: Context,
    val classId: Int,
) : Function0<Any?> {

    /**
     * Any classId outside 0 to 27, such as 28 or -5, reaches the else branch and runs
     * settingsFourthAction, so an unknown id never fails here. The result comes back as Any?, so
     * callers cast it themselves.
     */
    override fun invoke(): Any? {
        when (classId) {
            0 -> return focusDeskContextAction(context)
            1 -> return appAccessFirstAction(context)
            2 -> return appAccessSecondAction(context)
            3 -> return appAccessThirdAction(context)
            4 -> return flipStudyFirstAction(context)
            5 -> return flipStudySecondAction(context)
            6 -> return flipStudyThirdAction(context)
            7 -> return flipStudyFourthAction(context)
            8 -> return flipStudyFifthAction(context)
            9 -> return homeAppsFirstAction(context)
            10 -> return homeAppsSecondAction(context)
            11 -> return homeAppsThirdAction(context)
            12 -> return homeAppsFourthAction(context)
            13 -> return homeFeaturesFirstAction(context)
            14 -> return homeFeaturesSecondAction(context)
            15 -> return homeFeaturesThirdAction(context)
            16 -> return homeFeaturesFourthAction(context)
            17 -> return homeFeaturesFifthAction(context)
            18 -> return homeFeaturesSixthAction(context)
            19 -> return homeFeaturesSeventhAction(context)
            20 -> return homeFeaturesEighthAction(context)
            21 -> return homeFeaturesNinthAction(context)
            22 -> return homeFeaturesTenthAction(context)
            23 -> return homeFeaturesEleventhAction(context)
            24 -> return removalProtectionAction(context)
            25 -> return settingsFirstAction(context)
            26 -> return settingsSecondAction(context)
            27 -> return settingsThirdAction(context)
            else -> return settingsFourthAction(context)
        }
    }
}
