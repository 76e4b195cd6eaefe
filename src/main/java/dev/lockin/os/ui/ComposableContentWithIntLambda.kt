/*
 * Supplies composable content from four captured values plus a fixed int, handing them with the
 * call-time Composer and Int to tour overlay, schedule window or widget bodies, or to two Compose
 * library functions. Both secondary constructors reorder their arguments into the primary fields,
 * and variants 3, 4 and 5 read the fields back in their constructor's order.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.ScheduleWindow
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function5

/** Composable content with four captured values and an int; [variant] picks which body runs. */
class ComposableContentWithIntLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val intArg: Int,
    val variant: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes variant 5, which reaches the else branch; str, the view model, str2 and state become
     * first to fourth.
     */
    constructor(str: String, intArg: Int, lockinViewModel: LockinViewModel, str2: String, state: State<*>) : this(str, lockinViewModel, str2, state, intArg, 5)

    /**
     * When the fourth argument is statically a Function0, Kotlin picks this more specific overload
     * over the primary one, which moves the function into second, the slot that variants 0, 3 and
     * 4 read as a Function0.
     */
    constructor(first: Any?, third: Any?, fourth: Any?, function0: Function0<*>, intArg: Int, variant: Int) : this(first, function0, third, fourth, intArg, variant)

     override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
          0 -> {
            tourOverlayContent(first as TourState, second as Function0<*>, third as Function1<*, *>, fourth as Function1<*, *>, intArg, p1 as Composer, p2 as Int)
          }
          1 -> {
            BasicTextContextMenuProviderKt.`$r8$lambda$PrU9vEVxms4h0_hecWXwKWvFU_E`(first as Modifier, second as ProvidableCompositionLocal<*>, third as Function5<*, *, *, *, *, *>, fourth as Function2<*, *, *>, intArg, p1 as Composer, p2 as Int)
          }
          2 -> {
            // Only first is cast here; second, third and fourth go through uncast.
            ComposableLambdaImpl.`$r8$lambda$O5TPxPLQ3eX8eqa0jsggcUyyr5k`(first as ComposableLambdaImpl, second, third, fourth, intArg, p1 as Composer, p2 as Int)
          }
          3 -> {
            // Passing second last restores the order first, third, fourth, function0 that the
            // constructor above takes.
            scheduleWindowContent(first as LockinViewModel, third as ScheduleWindow, fourth as String, second as Function0<*>, intArg, p1 as Composer, p2 as Int)
          }
          4 -> {
            widgetSectionContent(first as String, third as List<*>, fourth as LockinViewModel, second as Function0<*>, intArg, p1 as Composer, p2 as Int)
          }
          else -> {
            // intArg sits between first and second, matching the parameter order of the
            // String-first constructor.
            widgetStateContent(first as String, intArg, second as LockinViewModel, third as String, fourth as State<Any>, p1 as Composer, p2 as Int)
          }
        }
    }
}
