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

  val first: Any

  val second: Any

  val third: Any

  val fourth: Any

  /**
   * Fixed to id 9, whose body takes a LazyItemScope as p1 instead of a ColumnScope. vm is stored
   * in fourth and function in third, matching the casts in branch 9.
   */
  constructor(list: List<*>, state: MutableState<*>, vm: LockinViewModel,
      function: Function1<*, *>) : super() {
    this.classId = 9
    this.first = list
    this.second = state
    this.fourth = vm
    this.third = function
  }

  /**
   * Takes the second slot's value before the fourth's, the reverse of the next constructor. A
   * call whose third and fourth arguments are statically MutableState resolves here; otherwise it
   * resolves to the next one, which stores them the other way round.
   */
  constructor(first: Any, third: Any, second: MutableState<*>,
      fourth: MutableState<*>, classId: Int) : super() {
    this.classId = classId
    this.first = first
    this.third = third
    this.second = second
    this.fourth = fourth
  }

  constructor(first: Any, third: Any, fourth: Any, second: Any,
      classId: Int) : super() {
    this.classId = classId
    this.first = first
    this.third = third
    this.fourth = fourth
    this.second = second
  }

  /**
   * Fixed to id 4; each slot holds the value of the same name.
   */
  constructor(first: Context, second: MutableState<*>, third: MutableState<*>,
      fourth: MutableState<*>) : super() {
    this.classId = 4
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
  }

  /**
   * p2 must be a Composer and p3 an Int, and p1 a ColumnScope except for id 9. Ids above 9 or
   * below 0 use the last body, which expects a LocalDate, two WeekReview values and a
   * MutableIntState.
   */
  override fun invoke(p1: Any, p2: Any, p3: Any): Any = when (classId) {
    0 -> `$r8$lambda$eeV4skpNfDAcf9QkG_kp95VXxIs`(first as LocalDateTime,
        third as Function1<*, *>,
        fourth as State<*>, second as MutableState<*>,
        p1 as ColumnScope, p2 as Composer, p3 as Int)
    1 -> `$r8$lambda$UPGvJjWRjITfFzk3xFvMNsnaMoA`(first as List<*>,
        third as Function1<*, *>, fourth as LockinViewModel,
        second as Map<*, *>, p1 as ColumnScope,
        p2 as Composer, p3 as Int)
    2 -> `$r8$lambda$mdqnNgcWBOeUpOu4mMSyiAiiqaI`(first as ArrayList<*>,
        third as LockinViewModel, fourth as TourState,
        second as MutableState<*>, p1 as ColumnScope, p2 as Composer, p3 as Int)
    3 -> `$r8$lambda$cXhgUokO81mmzAULN7I53S6JzrI`(first as Context,
        third as LockinViewModel, second as MutableState<*>,
        fourth as MutableState<*>, p1 as ColumnScope, p2 as Composer,
        p3 as Int)
    // Unlike id 3, this body takes second before third, and both must be MutableState.
    4 -> `$r8$lambda$ZTyyJtkbMtfWs9MDGWUMDAfcOfY`(first as Context, second as MutableState<*>,
        third as MutableState<*>,
        fourth as MutableState<*>, p1 as ColumnScope,
        p2 as Composer, p3 as Int)
    5 -> `$r8$lambda$u_hEXtTgirrCz1vUQ_J34bTvK2k`(first as AndroidGateway,
        third as Context, second as MutableState<*>,
        fourth as MutableIntState, p1 as ColumnScope,
        p2 as Composer, p3 as Int)
    6 -> `$r8$lambda$1hDInr_zzQTuce1KdpQrylQ90LQ`(first as ArrayList<*>,
        third as LockinViewModel, fourth as String,
        second as Function0<*>, p1 as ColumnScope,
        p2 as Composer, p3 as Int)
    7 -> `$r8$lambda$Z05khJgqC6iWNNHBjSy_62N7PXs`(first as MutableFloatState,
        third as LockinViewModel,
        fourth as TopicProgress, second as MutableState<*>,
        p1 as ColumnScope, p2 as Composer, p3 as Int)
    8 -> `$r8$lambda$vyAJ881aoPBIliYJKDwGZ5YdD5s`(first as LockinViewModel,
        third as Target, second as MutableState<*>,
        fourth as MutableState<*>, p1 as ColumnScope,
        p2 as Composer, p3 as Int)
    9 -> `$r8$lambda$Jld9V08JleM6_BHeP4nrbyp_CWE`(first as List<*>, second as MutableState<*>,
        fourth as LockinViewModel, third as Function1<*, *>,
        p1 as LazyItemScope, p2 as Composer, p3 as Int)
    else -> `$r8$lambda$EXHxV8hBB7kJ2RgXNUagoKYsk4E`(first as LocalDate,
        third as WeekReview,
        fourth as WeekReview, second as MutableIntState,
        p1 as ColumnScope, p2 as Composer, p3 as Int)
  }
}
