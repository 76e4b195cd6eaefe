/*
 * Captures a flag, and on invoke forwards it with the scope, Composer and changed flags to one of
 * two content functions. classId 0 treats the scope as a RowScope, and any other value treats it
 * as a LazyItemScope.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import kotlin.jvm.functions.Function3

// One class serves a row content lambda and a list item lambda; classId selects the call.
class HomeAndAppsLambda7(val flag: Boolean, val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts p1 to the scope type its target needs, so classId must match the receiver
     * the lambda is used with. For example, classId 0 given a LazyItemScope fails on the first
     * cast, before homeRowContent is called.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (classId) {
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                homeRowContent(
                    flag,
                    scope,
                    composer,
                    changedFlags,
                )
            }
            else -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                appAccessItemContent(
                    flag,
                    scope,
                    composer,
                    changedFlags,
                )
            }
        }
    }
}
