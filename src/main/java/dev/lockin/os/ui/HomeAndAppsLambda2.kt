/*
 * Holds up to nine captured values for a two-argument lambda whose invoke takes a Composer and an
 * Int. Each constructor fills the slots and sets classId. invoke then casts the slots back to the
 * types its branch expects before calling that branch's target. Two constructors fix ids 0 and 2
 * and spread their parameters across slots. The general constructor stores each argument in its
 * same-named slot under any id.
 */
package dev.lockin.os.ui

import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import dev.lockin.os.AndroidGateway
import dev.lockin.os.FocusPlanStore
import dev.lockin.os.InstalledApp
import dev.lockin.os.LockinViewModel
import dev.lockin.os.RemovalProtection
import dev.lockin.os.data.WakeAlarm

import java.time.LocalDateTime

import kotlinx.coroutines.CoroutineScope

// classId picks the lambda body; the captured values share these untyped slots.
class HomeAndAppsLambda2 : Function2<Any, Any, Any> {
  /**
   * This is fixed per instance, and only the general constructor can set ids other than 0 and 2.
   */
  val classId: Int

  /**
   * Slots are typed Any, so a value of the wrong type is accepted here. It fails with a
   * ClassCastException only when invoke casts it.
   */
  val first: Any

  val second: Any

  val third: Any

  val fourth: Any

  val fifth: Any

  val sixth: Any

  val seventh: Any

  val eighth: Any

  val ninth: Any

  /**
   * Fixed to id 2. Values land in slots out of parameter order, for example vm in second and
   * context in ninth. Branch 2 of invoke reads the same slots back, so both sides must change
   * together.
   */
  constructor(vm: LockinViewModel, alarm: WakeAlarm, context: Context, action: Function0<*>,
      firstIntState: MutableIntState, secondIntState: MutableIntState, firstState: MutableState<*>,
      secondState: MutableState<*>, thirdState: MutableState<*>) : super() {
    this.classId = 2
    this.second = vm
    this.first = alarm
    this.third = firstIntState
    this.fourth = secondIntState
    this.fifth = firstState
    this.sixth = secondState
    this.eighth = thirdState
    this.ninth = context
    this.seventh = action
  }

  /**
   * This constructor keeps each argument in its own slot, so the branch that classId picks must
   * find the types it casts to. For example, id 1 casts fifth to InstalledApp and seventh to
   * FocusPlanStore.
   */
  constructor(first: Any, second: Any, third: MutableState<*>,
      fourth: State<*>, fifth: Any, sixth: MutableState<*>,
      seventh: Any, eighth: MutableState<*>,
      ninth: MutableState<*>, classId: Int) : super() {
    this.classId = classId
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
    this.sixth = sixth
    this.seventh = seventh
    this.eighth = eighth
    this.ninth = ninth
  }

  /**
   * Fixed to id 0. Several values cross over: gatesSatisfied goes to seventh, today to eighth,
   * blockedExemptAppLabels to sixth and appLabels to ninth.
   */
  constructor(id: String, vm: LockinViewModel, onComplete: Function1<*, *>,
      gateway: AndroidGateway, todaysTargets: List<*>, gatesSatisfied: Function0<*>,
      today: LocalDateTime, blockedExemptAppLabels: List<*>,
      appLabels: Map<*, *>) : super() {
    this.classId = 0
    this.first = id
    this.second = vm
    this.third = onComplete
    this.fourth = gateway
    this.fifth = todaysTargets
    this.seventh = gatesSatisfied
    this.eighth = today
    this.sixth = blockedExemptAppLabels
    this.ninth = appLabels
  }

  /**
   * Ids other than 0, 1 and 2 reach the else branch. That branch casts first to CoroutineScope,
   * second to RemovalProtection and eighth to MutableIntState.
   */
  override fun invoke(p1: Any, p2: Any): Any = when (classId) {
    // Reading seventh, eighth and sixth in that order hands the target its arguments in the same
    // order as the id-0 constructor's parameters.
    0 -> `$r8$lambda$_tecDV5ZFbAAHVDEw9CTPPU1xxk`(first as String,
        second as LockinViewModel,
        third as Function1<*, *>,
        fourth as AndroidGateway, fifth as List<*>,
        seventh as Function0<*>,
        eighth as LocalDateTime,
        sixth as List<*>,
        ninth as Map<*, *>, p1 as Composer, p2 as Int)
    1 -> `$r8$lambda$fmLFJ3VB90bw1euXRgs43tUEGe0`(first as MutableState<*>,
        second as MutableState<*>,
        third as MutableState<*>, fourth as State<*>,
        fifth as InstalledApp,
        sixth as MutableState<*>,
        seventh as FocusPlanStore,
        eighth as MutableState<*>,
        ninth as MutableState<*>, p1 as Composer, p2 as Int)
    // Here context and action are passed last, after the five states, although the id-2
    // constructor takes them third and fourth.
    2 -> `$r8$lambda$nC0dILSEgjjDfBASzw_sRLQLZYQ`(second as LockinViewModel,
        first as WakeAlarm, third as MutableIntState,
        fourth as MutableIntState, fifth as MutableState<*>,
        sixth as MutableState<*>,
        eighth as MutableState<*>,
        ninth as Context,
        seventh as Function0<*>, p1 as Composer, p2 as Int)
    else -> `$r8$lambda$Y6drCqJYrBrQESsBXEPB1ZpDSTo`(first as CoroutineScope,
        second as RemovalProtection, third as MutableState<*>,
        fourth as MutableState<*>, fifth as MutableState<*>,
        sixth as MutableState<*>,
        seventh as MutableState<*>,
        eighth as MutableIntState,
        ninth as MutableState<*>, p1 as Composer, p2 as Int)
  }
}
