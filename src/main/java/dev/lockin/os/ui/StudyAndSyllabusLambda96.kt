/*
 * Two-argument call that takes a Composer and an Int and passes twelve captured values to a single
 * function, with no `$classId` branching. The three Int counts are copied in at construction and
 * stay fixed for this instance, so new counts need a new instance. The state fields are shared
 * holders whose contents can change between calls.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import dev.lockin.os.LockinViewModel

public class StudyAndSyllabusLambda96(
    val `$connectedDevices`: SnapshotStateList<Map<String, Any?>>,
    val `$model`: LockinViewModel,
    val `$stores`: Int,
    val `$otherDevices`: Int,
    val `$otherBytes`: Int,
    val `$onDone`: () -> Unit,
    val `$myCode`: MutableState<String>,
    val `$codeInput`: MutableState<String>,
    val `$errorMessage`: MutableState<String?>,
    val `$isPairing`: MutableState<Boolean>,
    val `$copied`: MutableState<Boolean>,
    val `$now`: MutableState<Long>
) : Function2<Any?, Any?, Any?> {
  /**
   * The argument order differs from the field order: `$model` comes first, and `$connectedDevices`
   * comes sixth, after `$onDone`.
   */
  public override operator fun invoke(p1: Any?, p2: Any?): Any? =
      lambda_6vo3MuoRbNbE3hiV9HDMvb37BKs(`$model`, `$stores`, `$otherDevices`, `$otherBytes`,
      `$onDone`, `$connectedDevices`, `$myCode`, `$codeInput`, `$errorMessage`, `$isPairing`,
      `$copied`, `$now`, p1 as Composer, p2 as Int)
}
