/*
 * Packs four different three-argument bodies into one class. Each public constructor fixes classId
 * and stores its arguments in the shared untyped slots in its own order, and invoke casts the
 * slots back and forwards them, with its three arguments appended, to the matching body. A
 * constructor's slot layout and the casts in its case must agree, because a mismatch only shows up
 * at invoke as a ClassCastException. Bodies 0, 2 and 3 take a column scope, a composer and an int;
 * body 1 takes two ints and a float.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.Topic
import dev.lockin.os.data.TopicProgress
import java.time.LocalDate

/** Shared lambda holder; each constructor fixes [classId] and decides what the untyped slots hold. */
class ScreenWidgetsKtLambda45 private constructor(
    val classId: Int,
    val first: Any?,
    val second: Any?,
    val model: LockinViewModel,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Id 0 puts the list in first, the function in second, the strings in third and fourth, and
     * the state in fifth.
     */
    constructor(
        list: ArrayList<*>,
        function: () -> Any?,
        model: LockinViewModel,
        s: String,
        s1: String,
        state: State<*>,
    ) : this(
        0,
        list,
        function,
        model,
        s,
        s1,
        state
    )

    /**
     * Id 1 stores the feedback in first but the list in second and the callback in fifth, so case
     * 1 reads them back in that crossed order.
     */
    constructor(
        feedback: HapticFeedback,
        model: LockinViewModel,
        s: String,
        s1: String,
        list: List<*>,
        function: (Any?) -> Any?,
    ) : this(
        1,
        feedback,
        list,
        model,
        s,
        s1,
        function
    )

    /**
     * Id 2 puts the topic in first and the function in second; case 2 swaps them back so the body
     * sees the constructor's order.
     */
    constructor(
        function: () -> Any?,
        topic: Topic,
        progress: TopicProgress,
        state: MutableFloatState,
        model: LockinViewModel,
        state1: MutableState<*>,
    ) : this(
        2,
        topic,
        function,
        model,
        progress,
        state,
        state1
    )

    /**
     * Id 3 keeps the date in second, places state2 in fourth and state1 in fifth; case 3 restores
     * the order state1, date, state2.
     */
    constructor(
        state: MutableState<*>,
        model: LockinViewModel,
        s: String,
        state1: State<*>,
        date: LocalDate,
        state2: State<*>,
    ) : this(
        3,
        state,
        date,
        model,
        s,
        state2,
        state1
    )

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        return when (classId) {
            0 -> ScreenWidgetsKt.lambdaE3o1eXnTOyxjr5CiAsvvAAVLjDE(
                first as ArrayList<*>,
                second as () -> Any?,
                model,
                third as String,
                fourth as String,
                fifth as State<*>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int,
            )

            1 -> LauncherWidgetBox7131.lambdabYhec6nGWiFncZWgn0WGW1bnqPU(
                first as HapticFeedback,
                model,
                third as String,
                fourth as String,
                second as List<*>,
                fifth as (Any?) -> Any?,
                p1 as Int,
                p2 as Int,
                p3 as Float,
            )

            2 -> StudyAndSyllabusKt.lambdaNpS1rfwH0cIVYXg2CrfE_QK_FZs(
                second as () -> Any?,
                first as Topic,
                third as TopicProgress,
                fourth as MutableFloatState,
                model,
                fifth as MutableState<*>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int,
            )

            else -> WellbeingScreensKt.lambdaeTnprZTiCNhw9_6jylAAiPT2_dA(
                first as MutableState<*>,
                model,
                third as String,
                fifth as State<*>,
                second as LocalDate,
                fourth as State<*>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int,
            )
        }
    }
}
