package dev.lockin.os.ui

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import dev.lockin.os.AndroidGateway
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.Target
import dev.lockin.os.data.TopicProgress
import dev.lockin.os.domain.WeekReview

import java.time.LocalDate
import java.time.LocalDateTime

// classId picks the lambda body; the captured values share these untyped slots.
class HomeAndAppsLambda4 : Function3<Any, Any, Any, Any> {
  val classId: Int

  val subject: Any

  val notifications: Any

  val productive: Any

  val formView: Any

  /**
   * Fixed to id 9, whose body takes a LazyItemScope as p1 instead of a ColumnScope. vm is stored
   * in formView and function in productive, matching the casts in branch 9.
   */
  constructor(list: List<*>, state: MutableState<*>, vm: LockinViewModel,
      function: Function1<*, *>) : super() {
    this.classId = 9
    this.subject = list
    this.notifications = state
    this.formView = vm
    this.productive = function
  }

  /**
   * Takes notifications third and formView fourth, the reverse of the next constructor. A call
   * whose third and fourth arguments are statically MutableState resolves here; otherwise it
   * resolves to the next one, which stores them the other way round.
   */
  constructor(subject: Any, productive: Any, notifications: MutableState<*>,
      formView: MutableState<*>, classId: Int) : super() {
    this.classId = classId
    this.subject = subject
    this.productive = productive
    this.notifications = notifications
    this.formView = formView
  }

  constructor(subject: Any, productive: Any, formView: Any, notifications: Any,
      classId: Int) : super() {
    this.classId = classId
    this.subject = subject
    this.productive = productive
    this.formView = formView
    this.notifications = notifications
  }

  /**
   * Fixed to id 4; each slot holds the value of the same name.
   */
  constructor(subject: Context, notifications: MutableState<*>, productive: MutableState<*>,
      formView: MutableState<*>) : super() {
    this.classId = 4
    this.subject = subject
    this.notifications = notifications
    this.productive = productive
    this.formView = formView
  }

  /**
   * p2 must be a Composer and p3 an Int, and p1 a ColumnScope except for id 9. Ids above 9 or
   * below 0 use the last body, which expects a LocalDate, two WeekReview values and a
   * MutableIntState.
   */
  override fun invoke(p1: Any, p2: Any, p3: Any): Any = when (classId) {
    0 -> `$r8$lambda$eeV4skpNfDAcf9QkG_kp95VXxIs`(subject as LocalDateTime,
        productive as Function1<*, *>,
        formView as State<*>, notifications as MutableState<*>,
        p1 as ColumnScope, p2 as Composer, p3 as Int)
    1 -> `$r8$lambda$UPGvJjWRjITfFzk3xFvMNsnaMoA`(subject as List<*>,
        productive as Function1<*, *>, formView as LockinViewModel,
        notifications as Map<*, *>, p1 as ColumnScope,
        p2 as Composer, p3 as Int)
    2 -> `$r8$lambda$mdqnNgcWBOeUpOu4mMSyiAiiqaI`(subject as ArrayList<*>,
        productive as LockinViewModel, formView as TourState,
        notifications as MutableState<*>, p1 as ColumnScope, p2 as Composer, p3 as Int)
    3 -> `$r8$lambda$cXhgUokO81mmzAULN7I53S6JzrI`(subject as Context,
        productive as LockinViewModel, notifications as MutableState<*>,
        formView as MutableState<*>, p1 as ColumnScope, p2 as Composer,
        p3 as Int)
    // Unlike id 3, this body takes notifications before productive, and both must be MutableState.
    4 -> `$r8$lambda$ZTyyJtkbMtfWs9MDGWUMDAfcOfY`(subject as Context, notifications as MutableState<*>,
        productive as MutableState<*>,
        formView as MutableState<*>, p1 as ColumnScope,
        p2 as Composer, p3 as Int)
    5 -> `$r8$lambda$u_hEXtTgirrCz1vUQ_J34bTvK2k`(subject as AndroidGateway,
        productive as Context, notifications as MutableState<*>,
        formView as MutableIntState, p1 as ColumnScope,
        p2 as Composer, p3 as Int)
    6 -> `$r8$lambda$1hDInr_zzQTuce1KdpQrylQ90LQ`(subject as ArrayList<*>,
        productive as LockinViewModel, formView as String,
        notifications as Function0<*>, p1 as ColumnScope,
        p2 as Composer, p3 as Int)
    7 -> `$r8$lambda$Z05khJgqC6iWNNHBjSy_62N7PXs`(subject as MutableFloatState,
        productive as LockinViewModel,
        formView as TopicProgress, notifications as MutableState<*>,
        p1 as ColumnScope, p2 as Composer, p3 as Int)
    8 -> `$r8$lambda$vyAJ881aoPBIliYJKDwGZ5YdD5s`(subject as LockinViewModel,
        productive as Target, notifications as MutableState<*>,
        formView as MutableState<*>, p1 as ColumnScope,
        p2 as Composer, p3 as Int)
    9 -> `$r8$lambda$Jld9V08JleM6_BHeP4nrbyp_CWE`(subject as List<*>, notifications as MutableState<*>,
        formView as LockinViewModel, productive as Function1<*, *>,
        p1 as LazyItemScope, p2 as Composer, p3 as Int)
    else -> `$r8$lambda$EXHxV8hBB7kJ2RgXNUagoKYsk4E`(subject as LocalDate,
        productive as WeekReview,
        formView as WeekReview, notifications as MutableIntState,
        p1 as ColumnScope, p2 as Composer, p3 as Int)
  }
}
