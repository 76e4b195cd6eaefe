/*
 * Provides three-argument functions with no captured state: the id alone picks which function
 * invoke() forwards to, after casting the arguments. Most branches forward a layout scope, a
 * Composer and an Int to functions held by the singleton objects imported here and by ones in this
 * package. Because nothing is captured, two instances with the same id behave identically. Ids 0
 * and 1 have a different shape. Id 0 takes a Long, an Int and a String, and id 1 takes an Applier,
 * a SlotWriter and a RememberManager.
 */
package dev.lockin.os

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation
import dev.lockin.os.sync.`ComposableSingletons$QrScannerDialogKt`
import dev.lockin.os.ui.`ComposableSingletons$AnchoredTourKt`
import dev.lockin.os.ui.`ComposableSingletons$AppAccessContentKt`
import dev.lockin.os.ui.ComposableSingletonsFlipStudyScreen

class `MainActivityKt$$ExternalSyntheticLambda3` : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The only state. Ids 0 to 28 have their own branch, and any other value falls through to the
     * last one.
     */
    @JvmField val `$r8$classId`: Int

    constructor(classId: Int) {
        `$r8$classId` = classId
    }

    /**
     * Returns whatever the chosen function returns, and the three arguments keep their order.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (`$r8$classId`) {
            // Branch 0 needs a Long first. A boxed Int in that position fails the cast, because an
            // Int is not a Long.
            0 -> `$r8$lambda$mwSIRJVFDHXazCf6M_h38_dZEzY`(p1 as Long, p2 as Int, p3 as String)
            // Branch 1 calls a member of Operation.TestOperation rather than a function on a
            // ComposableSingletons object.
            1 -> Operation.TestOperation.`$r8$lambda$tu_EbGAmT3wEbZht4b_q0RjfW_E`(p1 as Applier<*>, p2 as SlotWriter, p3 as RememberManager)
            // Branches 2 through 17 all take a RowScope, a Composer and an Int. They differ only
            // in which object and function they reach.
            2 -> `ComposableSingletons$MainActivityKt`.`$r8$lambda$boAuylSBjRe2W8_l5BeadP52LbI`(p1 as RowScope, p2 as Composer, p3 as Int)
            3 -> `ComposableSingletons$RestrictionActivityKt`.`$r8$lambda$1qBPbLkFf9KM2TWNGItP9VYfqAE`(p1 as RowScope, p2 as Composer, p3 as Int)
            4 -> `ComposableSingletons$RestrictionActivityKt`.`$r8$lambda$htVfYcUE3fHQ4QKxb_Ju76Izzr4`(p1 as RowScope, p2 as Composer, p3 as Int)
            5 -> `ComposableSingletons$WakeAlarmsKt`.`$r8$lambda$Yut83QdQa3gzFi3efxy7QM5ftik`(p1 as RowScope, p2 as Composer, p3 as Int)
            6 -> `ComposableSingletons$WakeAlarmsKt`.`$r8$lambda$nFp0dPiYPAlT3Duf_FLtmD4tnQ4`(p1 as RowScope, p2 as Composer, p3 as Int)
            7 -> `ComposableSingletons$WakeAlarmsKt`.`$r8$lambda$wJx5pa8ZWu9Zr79WZhi8ZIDqJWY`(p1 as RowScope, p2 as Composer, p3 as Int)
            8 -> `ComposableSingletons$WakeAlarmsKt`.`$r8$lambda$odO3RN4LBb3201A6WvAYk5CGuOE`(p1 as RowScope, p2 as Composer, p3 as Int)
            9 -> `ComposableSingletons$WakeAlarmsKt`.`$r8$lambda$U5Xxt6Easxq_s1Bt8uNrwj_87ZY`(p1 as RowScope, p2 as Composer, p3 as Int)
            10 -> `ComposableSingletons$WakeAlarmsKt`.`$r8$lambda$6HXRDeYqOQ7S9lNvUEWuVpP_lnE`(p1 as RowScope, p2 as Composer, p3 as Int)
            11 -> `ComposableSingletons$QrScannerDialogKt`.`$r8$lambda$MGs7eENGkIpwtzwFaUeWlQNYvc8`(p1 as RowScope, p2 as Composer, p3 as Int)
            12 -> `ComposableSingletons$QrScannerDialogKt`.`$r8$lambda$tPum9_hWChdaSGXmwn8XzOXM8AI`(p1 as RowScope, p2 as Composer, p3 as Int)
            13 -> `ComposableSingletons$QrScannerDialogKt`.`$r8$lambda$B3jh7cg0lfSN4dqwU0c2Lr9E8Uo`(p1 as RowScope, p2 as Composer, p3 as Int)
            14 -> `ComposableSingletons$AnchoredTourKt`.`$r8$lambda$lqyF4qy3DQTQjs34BC846_m5wCM`(p1 as RowScope, p2 as Composer, p3 as Int)
            15 -> `ComposableSingletons$AnchoredTourKt`.`$r8$lambda$82KeQB731_8zgYrmc2Jy2YuwsIc`(p1 as RowScope, p2 as Composer, p3 as Int)
            16 -> `ComposableSingletons$AnchoredTourKt`.`$r8$lambda$r4LX4ez5B7ouEVUoBQm_kLZqx2k`(p1 as RowScope, p2 as Composer, p3 as Int)
            17 -> `ComposableSingletons$AnchoredTourKt`.`$r8$lambda$rdU3AjP5jGUbM1yfit1WO9XcogQ`(p1 as RowScope, p2 as Composer, p3 as Int)
            // Branches 18 and 20 need a LazyItemScope as the first argument instead of a RowScope,
            // so a RowScope passed to them fails the cast.
            18 -> `ComposableSingletons$AppAccessContentKt`.`$r8$lambda$YSRGVXSrplp1vOFki_sZyJNgRpQ`(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            19 -> `ComposableSingletons$AppAccessContentKt`.`$r8$lambda$KwRleZ_DTuQbiskK1flwQRcv0jA`(p1 as RowScope, p2 as Composer, p3 as Int)
            20 -> `ComposableSingletons$AppAccessContentKt`.`$r8$lambda$Zy1TzxuJkM1KDcwT8WhXCcTuD6U`(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            21 -> `ComposableSingletons$AppAccessContentKt`.`$r8$lambda$TFPhege5DmAEGB2bTxncalB4hG8`(p1 as RowScope, p2 as Composer, p3 as Int)
            22 -> `ComposableSingletons$AppAccessContentKt`.`$r8$lambda$w20OsELB6r_LztRKHKMVkKln6tg`(p1 as RowScope, p2 as Composer, p3 as Int)
            23 -> `ComposableSingletons$AppAccessContentKt`.`$r8$lambda$zP230wyTNbcp3KrUx4b9WxGuYgQ`(p1 as RowScope, p2 as Composer, p3 as Int)
            24 -> `ComposableSingletons$AppAccessContentKt`.`$r8$lambda$dDpYMFqt3KPM4uQRsfZvKJf37uM`(p1 as RowScope, p2 as Composer, p3 as Int)
            25 -> `ComposableSingletons$AppAccessContentKt`.`$r8$lambda$_py3od_WcLLirBcB_7OQyvgx_Tw`(p1 as RowScope, p2 as Composer, p3 as Int)
            26 -> `ComposableSingletons$AppAccessContentKt`.`$r8$lambda$PxGKtZlm8MiThFgyZqpb4ZCUV0Y`(p1 as RowScope, p2 as Composer, p3 as Int)
            27 -> `ComposableSingletons$AppAccessContentKt`.`$r8$lambda$aHHHNs_yFZYx9AMBUCbK_4XvJSU`(p1 as RowScope, p2 as Composer, p3 as Int)
            // Every id from 29 upward reaches the FlipStudyScreen function in the else branch.
            // Giving a new branch such an id would change what existing callers using that id get.
            28 -> `ComposableSingletons$AppAccessContentKt`.`$r8$lambda$4aB9QTKPifQH6jFDWOPnDhOIt1w`(p1 as RowScope, p2 as Composer, p3 as Int)
            else -> ComposableSingletonsFlipStudyScreen.`$r8$lambda$LDybW8rWoqQlHw5SKu7Y_fsLDX8`(p1 as RowScope, p2 as Composer, p3 as Int)
        }
    }
}
