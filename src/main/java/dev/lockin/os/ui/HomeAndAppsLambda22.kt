/*
 * Pairs a HapticFeedback with an action into a no-argument callback. classId picks one of eight
 * targets, and each target is handed both values in the same order.
 */
package dev.lockin.os.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback

class HomeAndAppsLambda22(
    val hapticFeedback: HapticFeedback,
    val action: Function0<*>,
    val classId: Int
) : Function0<Any> {
  /**
   * Ids 0 to 6 are explicit, and any other id runs the else target.
   */
  override fun invoke(): Any = when (classId) {
    0 -> `$r8$lambda$eh6yMRoGfr8g_oUtYhJLa_d3oyg`(hapticFeedback, action)
    1 -> `$r8$lambda$YfUXj_MccNut_qFI4xtc24lb6ew`(hapticFeedback, action)
    2 -> `$r8$lambda$5TpPjGIt0qHTkKC7G5BeTHJBPXo`(hapticFeedback, action)
    3 -> `$r8$lambda$D3wZ0a2Q_2l6Lt_yzxm0tjrUANk`(hapticFeedback, action)
    4 -> `$r8$lambda$nsETtmRTx1HXaBvadgfrzdRrCnU`(hapticFeedback, action)
    5 -> `$r8$lambda$XEY2yk23wRmDvc3_N5np22nAlCE`(hapticFeedback, action)
    6 -> `$r8$lambda$bT71JkEFXrcG6g8JEysnOz_EdEA`(hapticFeedback, action)
    else -> `$r8$lambda$mm6xslytnI9HE3JrMsqzQmZSMCs`(hapticFeedback, action)
  }
}
