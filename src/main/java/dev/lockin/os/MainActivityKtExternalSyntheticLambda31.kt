/*
 * Binds a Destination to a function that takes a Composer and an Int, choosing between two
 * functions by id; both receive the same Destination, Composer and Int.
 */
package dev.lockin.os

import androidx.compose.runtime.Composer

class `MainActivityKt$$ExternalSyntheticLambda31` : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: Destination

    constructor(destination: Destination, classId: Int) {
        `$r8$classId` = classId
        `f$0` = destination
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The arguments are cast once, before the branch choice, because both branches take them
        // in the same order. Any id other than 0 runs the second function.
        val composer = p1 as Composer
        val changed = p2 as Int
        return when (`$r8$classId`) {
            0 -> `$r8$lambda$oCRBTr6RY8M_3MKTfKbD1XNP2n0`(`f$0`, composer, changed)
            else -> `$r8$lambda$22fYqxPW6NHj1ICwW3ZN93pWL8Q`(`f$0`, composer, changed)
        }
    }
}
