package dev.lockin.os.ui

import android.content.Context

// Shared holder for several context-bound actions; classId picks the body to run.
class ContextActionLambda(
    val fragmentContextParam: Context,
    val classId: Int,
) : Function0<Any?> {

    /**
     * Ids 0 to 27 each select one action, and its result is returned as is. The primary
     * constructor accepts any Int, so any other value, negative or above 27, runs
     * settingsFourthAction.
     */
    override fun invoke(): Any? {
        when (classId) {
            0 -> return focusDeskContextAction(fragmentContextParam)
            1 -> return appAccessFirstAction(fragmentContextParam)
            2 -> return appAccessSecondAction(fragmentContextParam)
            3 -> return appAccessThirdAction(fragmentContextParam)
            4 -> return flipStudyFirstAction(fragmentContextParam)
            5 -> return flipStudySecondAction(fragmentContextParam)
            6 -> return flipStudyThirdAction(fragmentContextParam)
            7 -> return flipStudyFourthAction(fragmentContextParam)
            8 -> return flipStudyFifthAction(fragmentContextParam)
            9 -> return homeAppsFirstAction(fragmentContextParam)
            10 -> return homeAppsSecondAction(fragmentContextParam)
            11 -> return homeAppsThirdAction(fragmentContextParam)
            12 -> return homeAppsFourthAction(fragmentContextParam)
            13 -> return homeFeaturesFirstAction(fragmentContextParam)
            14 -> return homeFeaturesSecondAction(fragmentContextParam)
            15 -> return homeFeaturesThirdAction(fragmentContextParam)
            16 -> return homeFeaturesFourthAction(fragmentContextParam)
            17 -> return homeFeaturesFifthAction(fragmentContextParam)
            18 -> return homeFeaturesSixthAction(fragmentContextParam)
            19 -> return homeFeaturesSeventhAction(fragmentContextParam)
            20 -> return homeFeaturesEighthAction(fragmentContextParam)
            21 -> return homeFeaturesNinthAction(fragmentContextParam)
            22 -> return homeFeaturesTenthAction(fragmentContextParam)
            23 -> return homeFeaturesEleventhAction(fragmentContextParam)
            24 -> return removalProtectionAction(fragmentContextParam)
            25 -> return settingsFirstAction(fragmentContextParam)
            26 -> return settingsSecondAction(fragmentContextParam)
            // 27 is the last explicit id. Adding an action means giving it a new id here before
            // the else branch.
            27 -> return settingsThirdAction(fragmentContextParam)
            else -> return settingsFourthAction(fragmentContextParam)
        }
    }
}
