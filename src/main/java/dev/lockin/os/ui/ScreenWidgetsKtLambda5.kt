/*
 * Holds two composable bodies that take a composer and an int. Each constructor sorts its values
 * into the typed Int slots third, fourth and seventh and into the untyped slots. invoke then casts
 * them back, so each body gets the constructor's arguments in their original order.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import dev.lockin.os.LockinViewModel

/** Shared composable lambda holder; each constructor fixes [classId] and decides what the untyped slots hold. */
class ScreenWidgetsKtLambda5 private constructor(
    val classId: Int,
    val first: Any?,
    val second: Any?,
    val third: Int,
    val fourth: Int,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Int,
) : (Any?, Any?) -> Any? {

    /**
     * For id 0, the Int arguments first, second and third land in slots third, fourth and seventh,
     * and the strings go to first and second.
     */
    constructor(
        s: String,
        s1: String,
        first: Int,
        second: Int,
        list: List<*>,
        model: LockinViewModel,
        third: Int,
    ) : this(
        0,
        s,
        s1,
        first,
        second,
        list,
        model,
        third
    )

    /**
     * Id 1 takes its three ints first, and case 1 also passes them first, followed by the three
     * states and the list.
     */
    constructor(
        first: Int,
        second: Int,
        third: Int,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        list: SnapshotStateList<*>,
    ) : this(
        1,
        state,
        state1,
        first,
        second,
        state2,
        list,
        third
    )

    /**
     * Both arguments are cast to non-null types, so a null or wrongly typed composer or int throws
     * before either body runs.
     */
    override fun invoke(composer: Any?, intValue: Any?): Any? {
        return when (classId) {
            0 -> ScreenWidgetsKt.lambdaNJFqP5tziojEtBpYBQ5LZnnf9L8(
                first as String,
                second as String,
                third,
                fourth,
                fifth as List<*>,
                sixth as LockinViewModel,
                seventh,
                composer as Composer,
                intValue as Int,
            )

            else -> StudyAndSyllabusKt.lambdam3GyKdHXNiz9_SEzkz11NoZTwm4(
                third,
                fourth,
                seventh,
                first as MutableState<*>,
                second as MutableState<*>,
                fifth as MutableState<*>,
                sixth as SnapshotStateList<*>,
                composer as Composer,
                intValue as Int,
            )
        }
    }
}
