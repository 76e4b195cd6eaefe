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
  val classId: Int

  val nowHourState: Any

  val nowMinuteState: Any

  val nextAlarm: Any

  val canAccess: Any

  val openingBreakAnchorMs: Any

  val openingWarningWatchedPackage: Any

  val openingWarningDeadlineRealtimeMs: Any

  val openingWarningSecondsLeft: Any

  val viewModel: Any

  /**
   * Fixed to id 2. Values land in slots whose names do not match them, for example vm in
   * nowMinuteState and context in viewModel. Branch 2 of invoke reads the same slots back, so both
   * sides must change together.
   */
  constructor(vm: LockinViewModel, alarm: WakeAlarm, context: Context, action: Function0<*>,
      firstIntState: MutableIntState, secondIntState: MutableIntState, firstState: MutableState<*>,
      secondState: MutableState<*>, thirdState: MutableState<*>) : super() {
    this.classId = 2
    this.nowMinuteState = vm
    this.nowHourState = alarm
    this.nextAlarm = firstIntState
    this.canAccess = secondIntState
    this.openingBreakAnchorMs = firstState
    this.openingWarningWatchedPackage = secondState
    this.openingWarningSecondsLeft = thirdState
    this.viewModel = context
    this.openingWarningDeadlineRealtimeMs = action
  }

  /**
   * Stores each argument in the slot of the same name. The id alone decides which casts invoke
   * applies, so a value of the wrong type is not caught here but throws ClassCastException at
   * invoke.
   */
  constructor(nowHourState: Any, nowMinuteState: Any, nextAlarm: MutableState<*>,
      canAccess: State<*>, openingBreakAnchorMs: Any, openingWarningWatchedPackage: MutableState<*>,
      openingWarningDeadlineRealtimeMs: Any, openingWarningSecondsLeft: MutableState<*>,
      viewModel: MutableState<*>, classId: Int) : super() {
    this.classId = classId
    this.nowHourState = nowHourState
    this.nowMinuteState = nowMinuteState
    this.nextAlarm = nextAlarm
    this.canAccess = canAccess
    this.openingBreakAnchorMs = openingBreakAnchorMs
    this.openingWarningWatchedPackage = openingWarningWatchedPackage
    this.openingWarningDeadlineRealtimeMs = openingWarningDeadlineRealtimeMs
    this.openingWarningSecondsLeft = openingWarningSecondsLeft
    this.viewModel = viewModel
  }

  /**
   * Fixed to id 0. Several values cross over: gatesSatisfied goes to
   * openingWarningDeadlineRealtimeMs, today to openingWarningSecondsLeft, blockedExemptAppLabels
   * to openingWarningWatchedPackage and appLabels to viewModel.
   */
  constructor(id: String, vm: LockinViewModel, onComplete: Function1<*, *>,
      gateway: AndroidGateway, todaysTargets: List<*>, gatesSatisfied: Function0<*>,
      today: LocalDateTime, blockedExemptAppLabels: List<*>,
      appLabels: Map<*, *>) : super() {
    this.classId = 0
    this.nowHourState = id
    this.nowMinuteState = vm
    this.nextAlarm = onComplete
    this.canAccess = gateway
    this.openingBreakAnchorMs = todaysTargets
    this.openingWarningDeadlineRealtimeMs = gatesSatisfied
    this.openingWarningSecondsLeft = today
    this.openingWarningWatchedPackage = blockedExemptAppLabels
    this.viewModel = appLabels
  }

  /**
   * p1 must be a Composer and p2 an Int. Every slot is cast on each call, so a mismatch fails here
   * rather than at construction. Ids other than 0, 1 and 2 use the last body, which expects a
   * CoroutineScope and a RemovalProtection in the first two slots.
   */
  override fun invoke(p1: Any, p2: Any): Any = when (classId) {
    0 -> `$r8$lambda$_tecDV5ZFbAAHVDEw9CTPPU1xxk`(nowHourState as String,
        nowMinuteState as LockinViewModel,
        nextAlarm as Function1<*, *>,
        canAccess as AndroidGateway, openingBreakAnchorMs as List<*>,
        openingWarningDeadlineRealtimeMs as Function0<*>,
        openingWarningSecondsLeft as LocalDateTime,
        openingWarningWatchedPackage as List<*>,
        viewModel as Map<*, *>, p1 as Composer, p2 as Int)
    1 -> `$r8$lambda$fmLFJ3VB90bw1euXRgs43tUEGe0`(nowHourState as MutableState<*>,
        nowMinuteState as MutableState<*>,
        nextAlarm as MutableState<*>, canAccess as State<*>,
        openingBreakAnchorMs as InstalledApp,
        openingWarningWatchedPackage as MutableState<*>,
        openingWarningDeadlineRealtimeMs as FocusPlanStore,
        openingWarningSecondsLeft as MutableState<*>,
        viewModel as MutableState<*>, p1 as Composer, p2 as Int)
    2 -> `$r8$lambda$nC0dILSEgjjDfBASzw_sRLQLZYQ`(nowMinuteState as LockinViewModel,
        nowHourState as WakeAlarm, nextAlarm as MutableIntState,
        canAccess as MutableIntState, openingBreakAnchorMs as MutableState<*>,
        openingWarningWatchedPackage as MutableState<*>,
        openingWarningSecondsLeft as MutableState<*>,
        viewModel as Context,
        openingWarningDeadlineRealtimeMs as Function0<*>, p1 as Composer, p2 as Int)
    else -> `$r8$lambda$Y6drCqJYrBrQESsBXEPB1ZpDSTo`(nowHourState as CoroutineScope,
        nowMinuteState as RemovalProtection, nextAlarm as MutableState<*>,
        canAccess as MutableState<*>, openingBreakAnchorMs as MutableState<*>,
        openingWarningWatchedPackage as MutableState<*>,
        openingWarningDeadlineRealtimeMs as MutableState<*>,
        openingWarningSecondsLeft as MutableIntState,
        viewModel as MutableState<*>, p1 as Composer, p2 as Int)
  }
}
