/*
 * Holds one captured MutableState and forwards a two-argument call to one of thirty top-level
 * functions in this package, chosen by the integer classId fixed at construction. Each target
 * receives the same state, followed by the call's arguments cast to Composer and Int, so a single
 * class serves many call sites that differ only in which function they reach.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Both properties are read only by invoke: classId picks the target, and state is passed through
 * unchanged as the first argument.
 */
class FocusDeskKtExternalSyntheticLambda61(
    val classId: Int,
    val state: MutableState<*>
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns whatever the chosen function returns. The casts are checked at call time, so passing
     * anything other than a Composer and a non-null Int throws before the target runs. Cases 0
     * through 28 each name one function, and every other classId, negative ones included, reaches
     * the final branch; for example, classId 29 and classId -1 both call the same target.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
        0 -> `$r8$lambda$XKRftCRgpTVwqZco6nnRpP8NgkQ`(state, p1 as Composer, p2 as Int)
        1 -> `$r8$lambda$L6rgf55UUDbH_UI8LQ_IEyy6jHk`(state, p1 as Composer, p2 as Int)
        2 -> `$r8$lambda$PzjgtYPL1ofeZcDZn2H_oGwyQYM`(state, p1 as Composer, p2 as Int)
        3 -> `$r8$lambda$zy9SKPB3Qe6jXacMIwIS_z45JUM`(state, p1 as Composer, p2 as Int)
        4 -> `$r8$lambda$x2sSmMQXYJr9EBdmkyHCow5nCds`(state, p1 as Composer, p2 as Int)
        5 -> `$r8$lambda$G0LA68mdTgBZ6l4ikO6drMCUh5Y`(state, p1 as Composer, p2 as Int)
        6 -> `$r8$lambda$Atk_jgeMh1k4cgJ3iuG0tpl49y4`(state, p1 as Composer, p2 as Int)
        7 -> `$r8$lambda$Ymy2qcmxPh56OKSoH2R_zxEJmXw`(state, p1 as Composer, p2 as Int)
        8 -> `$r8$lambda$dxKpYUZwYC5Ioaw3ls4BsHTrz5k`(state, p1 as Composer, p2 as Int)
        9 -> `$r8$lambda$5l24WV_3bV4Zp0q1q0BMdUEbyHw`(state, p1 as Composer, p2 as Int)
        10 -> `$r8$lambda$VFXzkMonmUzXxhYyGsi8tk1AqY4`(state, p1 as Composer, p2 as Int)
        11 -> `$r8$lambda$h1jWWD2ogY_fkgnnjnaNj_1Rz14`(state, p1 as Composer, p2 as Int)
        12 -> `$r8$lambda$n9anR55hteqWc53u4_xF3BbmlaU`(state, p1 as Composer, p2 as Int)
        13 -> `$r8$lambda$M1YplWlmyjQ5FsmMuQ_NR5WRuT0`(state, p1 as Composer, p2 as Int)
        14 -> `$r8$lambda$_KaHZ4yH5CpYbqSoFb3d8zGZP7Q`(state, p1 as Composer, p2 as Int)
        15 -> `$r8$lambda$ny_C36Lsm0cMuYA37fekaVXwoLQ`(state, p1 as Composer, p2 as Int)
        16 -> `$r8$lambda$slL1S6EazdFFxTWYkrrPGiBZLac`(state, p1 as Composer, p2 as Int)
        17 -> `$r8$lambda$08PMbJkk8tgOIdxsJCYl8briG4I`(state, p1 as Composer, p2 as Int)
        18 -> `$r8$lambda$U2gGh5Jmg_8G5UGC2OzzTU3Im9U`(state, p1 as Composer, p2 as Int)
        19 -> `$r8$lambda$Pem_2KPkqG9Zy_YouFpCBkuVyDA`(state, p1 as Composer, p2 as Int)
        20 -> `$r8$lambda$tY5JBoj63MbOLsPj6Xue7hTUce8`(state, p1 as Composer, p2 as Int)
        21 -> `$r8$lambda$ZoabM0rAKXBjdWkHqHoOazgZIJo`(state, p1 as Composer, p2 as Int)
        22 -> `$r8$lambda$B55oMS6kRIndBiXwCkk0joj1oCw`(state, p1 as Composer, p2 as Int)
        23 -> `$r8$lambda$SZF2BQkuUOnxj28LBX9m2JU9BPM`(state, p1 as Composer, p2 as Int)
        24 -> `$r8$lambda$TYat1zjMcwNe_DR1WJiMmHDvBYw`(state, p1 as Composer, p2 as Int)
        25 -> `$r8$lambda$ZXe0KpXLt2r_m7GWSoEmE4fP0Hg`(state, p1 as Composer, p2 as Int)
        26 -> `$r8$lambda$lEJMsCiwA3_o_78k_E7RcBpJ5Q8`(state, p1 as Composer, p2 as Int)
        27 -> `$r8$lambda$IODT3RA7v08bQirrO6Zeo9gGVc0`(state, p1 as Composer, p2 as Int)
        28 -> `$r8$lambda$fad54QBst6KDdEj3UexO2uPuk_8`(state, p1 as Composer, p2 as Int)
        else -> `$r8$lambda$L0K3Rg_KMpqw0Fo5WsByz8HU3_w`(state, p1 as Composer, p2 as Int)
    }
}
