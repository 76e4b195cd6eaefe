/*
 * Binds onDone into a no-argument callback, where id 0 selects one target and every other id
 * selects the second.
 */
package dev.lockin.os.ui

class HomeAndAppsLambda12(
    val classId: Int,
    val onDone: () -> Unit
) : Function0<Any> {
  override fun invoke(): Any = when (classId) {
    0 -> `$r8$lambda$dW1UYPeTbNoI77fayqE2khnbPw0`(onDone)
    else -> `$r8$lambda$2HEpSuGWzJFA_hjcgmeTdj_WFVk`(onDone)
  }
}
