/*
 * Turns an Int and either a HomePage or a List into a three-argument callback whose caller
 * supplies a RowScope, a Composer and an Int; the constructor decides what f$1 holds, and invoke
 * casts it back before calling HomeFeaturesKt or ScreenWidgetsKt.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import dev.lockin.os.data.HomePage

class `HomeFeaturesKt$$ExternalSyntheticLambda2` : Function3<Any?, Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: Int
    @JvmField val `f$1`: Any?

    constructor(list: List<*>?, i: Int) {
        // The List constructor always sets id 3, which only the else branch handles; there the
        // List is passed first and the Int second, the reverse of the HomePage cases.
        `$r8$classId` = 3
        `f$1` = list
        `f$0` = i
    }

    /**
     * classId here is expected to be 0, 1 or 2, the branches that read f$1 as a HomePage.
     */
    constructor(i: Int, homePage: HomePage?, classId: Int) {
        `$r8$classId` = classId
        `f$0` = i
        `f$1` = homePage
    }

    // Runs the lambda body chosen by the class id.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p3 is cast to a non-null Int in every branch, so a null third argument throws before any
        // target runs.
        return when (`$r8$classId`) {
            0 -> HomeFeaturesKt.`$r8$lambda$JY3_5IXu8Aa1R1jlzYlp_IXHmxc`(
                `f$0`, `f$1` as HomePage?, p1 as RowScope?, p2 as Composer?, p3 as Int
            )
            1 -> HomeFeaturesKt.`$r8$lambda$ei7lXz3sxTK5SiCMsB7X_suwd9w`(
                `f$0`, `f$1` as HomePage?, p1 as RowScope?, p2 as Composer?, p3 as Int
            )
            // Only id 2 leaves HomeFeaturesKt, sending the same arguments to ScreenWidgetsKt.
            2 -> ScreenWidgetsKt.`$r8$lambda$7D0AsKpdq2TrjKmryXxZAcSjKVw`(
                `f$0`, `f$1` as HomePage?, p1 as RowScope?, p2 as Composer?, p3 as Int
            )
            else -> HomeFeaturesKt.`$r8$lambda$2S3pC0lhPrIoxI4rkgg1swFwZxk`(
                `f$1` as List<*>?, `f$0`, p1 as RowScope?, p2 as Composer?, p3 as Int
            )
        }
    }
}
