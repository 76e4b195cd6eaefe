/*
 * One-argument function object holding an id and two captured values. Each call casts both values
 * and its argument to the types that its `$r8$classId` branch expects, then hands them to one
 * function. The argument differs by id: a LazyListScope for 0, a DisposableEffectScope for 1, a
 * String for 2, a DrawScope for 4, an ActivityResult for 5, and a Boolean for 3, 6, 7 and every
 * other id.
 */
package dev.lockin.os.ui

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.LifecycleOwner
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.PdfBook
import dev.lockin.os.data.ScheduleWindow
import dev.lockin.os.data.Todo
import dev.lockin.os.data.TopicProgress

class FormulaDrawerKtExternalSyntheticLambda8(
    classId: Int,
    first: Any?,
    second: Any?,
) : (Any?) -> Any? {
    @JvmField
    val `$r8$classId`: Int = classId

    @JvmField
    val `f$0`: Any? = first

    @JvmField
    val `f$1`: Any? = second

    /**
     * The casts happen inside each branch, so values are checked only against the types of the
     * branch their id selects.
     */
    override fun invoke(p1: Any?): Any? {
        return when (`$r8$classId`) {
            // Id 0 pairs a list with a State and runs against the LazyListScope that the call
            // supplies.
            0 -> FormulaDrawerKt.`$r8$lambda$wzA3e2vt6F_NXb9_qZO8UI9aR50`(
                `f$0` as List<*>, `f$1` as State<*>,
                p1 as LazyListScope,
            )
            1 -> HomeFeaturesKt.`$r8$lambda$UGthZ27FFRGJqRkLLeRzX0p5cZQ`(
                `f$0` as LifecycleOwner,
                `f$1` as MutableIntState, p1 as DisposableEffectScope,
            )
            2 -> LibraryAndSearchKt.`$r8$lambda$rkmRUsmcJIjNdhBYAFNfaS39z6g`(
                `f$0` as LockinViewModel, `f$1` as PdfBook,
                p1 as String,
            )
            3 -> ProfileAndTasksKt.`$r8$lambda$fun806_a5bEPwBdJCF565P_kBs4`(
                `f$0` as LockinViewModel, `f$1` as Todo,
                p1 as Boolean,
            )
            4 -> QuestionsAndAnalyticsKt.`$r8$lambda$0OhRNFjm6uZE1oB7r2j8ACFViPU`(
                `f$0` as List<*>, `f$1` as List<*>,
                p1 as DrawScope,
            )
            5 -> SchedulesAndSettingsKt.`$r8$lambda$UDFBrNjMh7Uh_81_wtiWi1x8nKQ`(
                `f$0` as Context, `f$1` as MutableState<*>,
                p1 as ActivityResult,
            )
            6 -> SchedulesAndSettingsKt.`$r8$lambda$GgLCoXibEQrrO5NB3lBksE1lCxg`(
                `f$0` as LockinViewModel,
                `f$1` as ScheduleWindow, p1 as Boolean,
            )
            // Ids above 7 and negative ids fall to the WellbeingScreensKt branch below, which
            // needs a LockinViewModel, a String and a Boolean.
            7 -> StudyAndSyllabusKt.`$r8$lambda$SE1DDf_PhC_2GY5DLznvPh4VqMI`(
                `f$0` as LockinViewModel,
                `f$1` as TopicProgress, p1 as Boolean,
            )
            else -> WellbeingScreensKt.`$r8$lambda$lT9Mnizz_M4bwzFnKZGOeGkIuxo`(
                `f$0` as LockinViewModel, `f$1` as String,
                p1 as Boolean,
            )
        }
    }
}
