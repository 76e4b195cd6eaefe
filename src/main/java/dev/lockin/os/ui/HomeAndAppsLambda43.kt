/*
 * Binds a MutableState and a one-argument function into a no-argument callback with two targets
 * chosen by classId.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

class HomeAndAppsLambda43(
    val classId: Int,
    val state: MutableState<*>,
    val function: Function1<*, *>
) : Function0<Any> {
  override fun invoke(): Any = when (classId) {
    // Both targets take function before state, the reverse of the constructor's order.
    0 -> `$r8$lambda$Tt8NR_tbD0TrVI9iz_dow4kHqdw`(function, state)
    else -> `$r8$lambda$pRm_rev69POqGy8V7gQ1_N6E1kA`(function, state)
  }
}
