/*
 * Turns a ScrollState into a one-argument callback over a Float, choosing between two targets by
 * classId.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.ScrollState

class HomeAndAppsLambda41(
    val scrollState: ScrollState,
    val classId: Int
) : Function1<Any, Any> {
  override fun invoke(p1: Any): Any {
    // A non-Float argument throws ClassCastException here, before any target runs.
    val float = p1 as Float
    return when (classId) {
      0 -> `$r8$lambda$QCnhHRF6ldix46s4c0B3GeKf374`(scrollState, float)
      else -> `$r8$lambda$w2CFZJvw7t_uZxno4Cvm9XkhNOE`(scrollState, float)
    }
  }
}
