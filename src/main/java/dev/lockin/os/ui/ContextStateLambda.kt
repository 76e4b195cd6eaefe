/*
 * Zero-argument callback over a context and a state: classId 0 calls homeFeaturesAction, 1 calls
 * schedulesAndSettingsAction1, and any other value calls schedulesAndSettingsAction2.
 */
package dev.lockin.os.ui

import android.content.Context
import androidx.compose.runtime.MutableState

class ContextStateLambda(
    val context: Context,
    val state: MutableState<*>,
    val classId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> homeFeaturesAction(context, state)
            1 -> schedulesAndSettingsAction1(context, state)
            else -> schedulesAndSettingsAction2(context, state)
        }
    }
}
