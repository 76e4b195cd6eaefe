/*
 * Binds a MutableState into a no-argument callback. classId 0 chooses one target and any other
 * value chooses the other, and each is given state.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

class HomeAndAppsLambda13(
    val classId: Int,
    val state: MutableState<*>
) : Function0<Any> {
  override fun invoke(): Any = when (classId) {
    0 -> `$r8$lambda$aBg6inZYc6D_RYRCL1mn1F9_vbk`(state)
    else -> `$r8$lambda$GomTuy6A_jisxQxaUXGK9P3oA1U`(state)
  }
}
