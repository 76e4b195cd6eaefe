/*
 * Wraps one MutableIntState as a one-argument callback whose argument type depends on the id: a
 * Boolean for HomeFeaturesKt or a nullable String for LibraryAndSearchKt.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableIntState

class `HomeFeaturesKt$$ExternalSyntheticLambda20`(classId: Int, mutableIntState: MutableIntState?) :
    Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: MutableIntState? = mutableIntState

    // Runs the lambda body chosen by the class id.
    override fun invoke(p1: Any?): Any? {
        // Only id 0 casts to Boolean; every other id treats the argument as String?, so a null
        // passes there but throws for id 0.
        return when (`$r8$classId`) {
            0 -> {
                val booleanValue = p1 as Boolean
                HomeFeaturesKt.`$r8$lambda$VuI4sG4MTnpy8SOhwMwecMhdWe4`(`f$0`, booleanValue)
            }
            else -> LibraryAndSearchKt.`$r8$lambda$tlRXJm86OsurMxprmZ_TgDpk1_Y`(`f$0`, p1 as String?)
        }
    }
}
