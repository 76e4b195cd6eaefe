/*
 * Dispatches a one-argument call to one of thirty targets chosen by the classId given at
 * construction, casting the argument to the type that target expects. Cases 1 through 15 hand a
 * SQLiteConnection to functions on LockinDao_Impl, and cases 16 to 18 go to UnlockRules and
 * SyncManager. The rest reach functions in this package or another class in it.
 */
package dev.lockin.os.ui

import android.content.Context

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection

import dev.lockin.os.data.JeeFormula
import dev.lockin.os.data.LockinDao_Impl
import dev.lockin.os.data.QuestionTap
import dev.lockin.os.domain.UnlockRules
import dev.lockin.os.sync.SyncManager

import kotlin.random.Random
import kotlin.text.MatchResult

class FocusDeskKtExternalSyntheticLambda7(val classId: Int) : Function1<Any?, Any?> {
    /**
     * Each numbered case casts p1 before calling, so an argument of the wrong type, or a null for
     * the Float, Byte and Int cases, throws here. The final branch does no cast and never reads
     * p1, so it succeeds for any input. Its sum cannot overflow: nextInt(2147418112) returns at
     * most 2147418111, and adding 65536 gives exactly 2147483647.
     */
    override operator fun invoke(p1: Any?): Any? = when (classId) {
        0 -> `$r8$lambda$ibWiYNIZfz7E0VepW0tJoqwLHbg`(p1 as Float)
        1 -> LockinDao_Impl.`$r8$lambda$VDP3LNU4lt9f5UrgM2DHd1QHqxk`(p1 as SQLiteConnection)
        2 -> LockinDao_Impl.`$r8$lambda$ls7K5FQDqTNu8kgXBlX8_4xbrOk`(p1 as SQLiteConnection)
        3 -> LockinDao_Impl.`$r8$lambda$bG4sXXMBx_3oCjiY8uwwgoWPlSI`(p1 as SQLiteConnection)
        4 -> LockinDao_Impl.`$r8$lambda$GCXUSxqo14Xy74EGNUnHuWMItB4`(p1 as SQLiteConnection)
        5 -> LockinDao_Impl.`$r8$lambda$KNMtGFjEmwOA5wZLn2z6glJurBM`(p1 as SQLiteConnection)
        6 -> LockinDao_Impl.`$r8$lambda$_s0OLKeuQZXWwOqnC_8AdqatKtU`(p1 as SQLiteConnection)
        7 -> LockinDao_Impl.`$r8$lambda$oyXFlHoIc6AoC2ZIlPTh6U0nUss`(p1 as SQLiteConnection)
        8 -> LockinDao_Impl.`$r8$lambda$yMJGjp3hfxC57NItL9zRRMcW73I`(p1 as SQLiteConnection)
        9 -> LockinDao_Impl.`$r8$lambda$b9xurqIk7IKL5w0iHsRinsAU0tg`(p1 as SQLiteConnection)
        10 -> LockinDao_Impl.`$r8$lambda$jRBMypAgg7_hGO6FhVdaPWiLqEk`(p1 as SQLiteConnection)
        11 -> LockinDao_Impl.`$r8$lambda$gQiY3ekwYe4OjUhNrZ9xaQDLZKc`(p1 as SQLiteConnection)
        12 -> LockinDao_Impl.`$r8$lambda$dJ5Aqi9dpNR6W30kAJL2qqfz5RE`(p1 as SQLiteConnection)
        13 -> LockinDao_Impl.`$r8$lambda$2qLTe0lX0tRmVUoFbBSAcDTabXg`(p1 as SQLiteConnection)
        14 -> LockinDao_Impl.`$r8$lambda$fW1sZE8ug3QRhgTcZsmVoRBcd8g`(p1 as SQLiteConnection)
        15 -> LockinDao_Impl.`$r8$lambda$ztZTOKU8W6JTFBi2wAk7jOH_lIQ`(p1 as SQLiteConnection)
        16 -> UnlockRules.`$r8$lambda$G9vxgQRuwEATPPD3obp1Sa0vkGM`(p1 as MatchResult)
        17 -> UnlockRules.`$r8$lambda$Ar_wRIjnC5_8bfBLOgBNCQFYCQk`(p1 as String)
        // The argument arrives boxed and the cast only unboxes it, so only a Byte passes; an Int
        // holding the same number fails.
        18 -> SyncManager.`$r8$lambda$db6xQAkLkI_EM4tLeDaRoMttAvQ`(p1 as Byte)
        19 -> `$r8$lambda$Ht8Hf9u8uhlPx2odw77sJ7W_HhY`(p1 as SemanticsPropertyReceiver)
        20 -> `$r8$lambda$yoE1vCMAeKRRZk5dggoyzK1zYf4`(p1 as SemanticsPropertyReceiver)
        21 -> `ComposableSingletons$SchedulesAndSettingsKt`.`$r8$lambda$Fyp4SW87jimg1t8eRaQwhe_pw3k`(p1 as Context)
        22 -> `$r8$lambda$Hzq_CD7G1gsjdiSXTQFHkQBOXOw`(p1 as String)
        23 -> `$r8$lambda$vDvoPYHcyA8YtpKDoeY1DXjZ3X4`(p1 as QuestionTap)
        24 -> `$r8$lambda$uNXJNtTQJTiZnaNj5pfFT_MYvgs`(p1 as JeeFormula)
        25 -> `$r8$lambda$mNvOCxiSOOEGOV8CEjUupWYLmiY`(p1 as String)
        26 -> `$r8$lambda$q_bB3629ld_GdpZTkJIaVxfxy24`(p1 as Int)
        27 -> `$r8$lambda$7ILR81RrMMa_f_TbKKVEo1n7WGs`(p1 as String)
        28 -> `$r8$lambda$0ChVQicbUgai9KXpU0DkSmvIAZY`(p1 as Int)
        // Ignores its argument; yields a random value in [65536, Int.MAX_VALUE]
        else -> Random.nextInt(2147418112) + 65536
    }
}
