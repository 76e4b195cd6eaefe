/*
 * Turns a captured Int into a no-argument function, forwarding it to one of three functions chosen
 * by id: 0, 1, or any other value.
 */
package dev.lockin.os

import androidx.compose.foundation.`$r8$lambda$7Cg_I7SgEilmp3PBTY5ZabbXMaY`
import dev.lockin.os.ui.`$r8$lambda$AQ48s51U75BdTtj6NUDuCDSw98w`

class `MainActivityKt$$ExternalSyntheticLambda37` : Function0<Any?> {
    @JvmField val `$r8$classId`: Int
    /**
     * Fixed at construction, so every invoke() passes the same value. The constructor takes it
     * before the id.
     */
    @JvmField val `f$0`: Int

    constructor(value: Int, classId: Int) {
        `$r8$classId` = classId
        `f$0` = value
    }

    override fun invoke(): Any? {
        return when (`$r8$classId`) {
            0 -> `$r8$lambda$SshV7KMJiOE93GUK3JLa_12F8l8`(`f$0`)
            1 -> `$r8$lambda$7Cg_I7SgEilmp3PBTY5ZabbXMaY`(`f$0`)
            else -> `$r8$lambda$AQ48s51U75BdTtj6NUDuCDSw98w`(`f$0`)
        }
    }
}
