/*
 * Supplies composable content from five captured values and the Composer and Int given at call
 * time, dispatching on variant to tour step, home page, home list, home state or widget list
 * bodies. Each branch casts the captures to its own types, so the values and the variant must be
 * chosen together.
 */
package dev.lockin.os.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage
import java.util.ArrayList
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** Composable content with five captured values; [variant] picks which body runs. */
class ComposableContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val variant: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes variant 1 and moves the lambda to the end: the view model, home page, context and
     * state take first to fourth, and function0 takes fifth.
     */
    constructor(function0: Function0<*>, lockinViewModel: LockinViewModel, homePage: HomePage, context: Context, mutableState: MutableState<*>) : this(lockinViewModel, homePage, context, mutableState, function0, 1)

     override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
          0 -> {
            tourStepContent(first as TourState, second as TourStep, third as SoftwareKeyboardController, fourth as Function1<*, *>, fifth as Function0<*>, p1 as Composer, p2 as Int)
          }
          1 -> {
            // Reading fifth first restores the constructor's parameter order for homePageContent.
            homePageContent(fifth as Function0<*>, first as LockinViewModel, second as HomePage, third as Context, fourth as MutableState<Any>, p1 as Composer, p2 as Int)
          }
          2 -> {
            homePageListContent(first as List<*>, second as HomePage, third as LockinViewModel, fourth as MutableState<Any>, fifth as MutableState<Any>, p1 as Composer, p2 as Int)
          }
          3 -> {
            homePageLabeledListContent(first as List<*>, second as HomePage, third as LockinViewModel, fourth as String, fifth as MutableState<Any>, p1 as Composer, p2 as Int)
          }
          4 -> {
            homeStatesContent(first as MutableState<Any>, second as MutableState<Any>, third as MutableState<Any>, fourth as MutableState<Any>, fifth as Context, p1 as Composer, p2 as Int)
          }
          else -> {
            // Unlike variants 2 and 3, which accept any List, this branch needs an ArrayList in
            // first; variant 5 and unlisted numbers come here.
            widgetListContent(first as ArrayList<*>, second as LockinViewModel, third as String, fourth as String, fifth as MutableState<Any>, p1 as Composer, p2 as Int)
          }
        }
    }
}
