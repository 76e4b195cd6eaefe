/*
 * Adapts one MutableState into a one-argument callback: the caller passes the new value, and
 * classId routes the state and the value to one of thirty handlers. Most handlers take the value
 * as a String, but classId 12, 17 and 21 take a Boolean, so the type the value must have depends
 * on the id chosen when the callback is built.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

/**
 * classId and state are fixed at construction, so every call on one instance reaches the same
 * handler with the same state object.
 */
class StateInputCallback(
    private val classId: Int,
    private val state: MutableState<Any?>
) : Function1<Any?, Any?> {
    /**
     * The cast runs on every call, so passing a Boolean to a String id, or null to any id, throws
     * before the handler runs.
     */
    override fun invoke(p1: Any?): Any? =
        when (classId) {
            0 -> onStudyQueryChange(
                state,
                p1 as String
            )

            1 -> onQuestionTextChange(
                state,
                p1 as String
            )

            2 -> onQuestionAnswerChange(
                state,
                p1 as String
            )

            3 -> onQuestionOptionChange(
                state,
                p1 as String
            )

            4 -> onQuestionTopicChange(
                state,
                p1 as String
            )

            5 -> onQuestionSourceChange(
                state,
                p1 as String
            )

            6 -> onQuestionNoteChange(
                state,
                p1 as String
            )

            7 -> onQuestionTagChange(
                state,
                p1 as String
            )

            8 -> onQuestionFilterChange(
                state,
                p1 as String
            )

            9 -> onQuestionSearchChange(
                state,
                p1 as String
            )

            10 -> onAnalyticsRangeChange(
                state,
                p1 as String
            )

            11 -> onAnalyticsFilterChange(
                state,
                p1 as String
            )

            // This is one of the three Boolean cases: for example, classId 12 invoked with true
            // calls onQuestionToggle(state, true).
            12 -> onQuestionToggle(
                state,
                p1 as Boolean
            )

            13 -> onAnalyticsQueryChange(
                state,
                p1 as String
            )

            14 -> onQuickStudyInputChange(
                state,
                p1 as String
            )

            15 -> onProtectionCodeChange(
                state,
                p1 as String
            )

            16 -> onProtectionConfirmChange(
                state,
                p1 as String
            )

            // This is also a Boolean case, so a String value here fails the cast.
            17 -> onProtectionToggle(
                state,
                p1 as Boolean
            )

            18 -> onScheduleNameChange(
                state,
                p1 as String
            )

            19 -> onScheduleStartChange(
                state,
                p1 as String
            )

            20 -> onScheduleEndChange(
                state,
                p1 as String
            )

            // This is the last Boolean case, and ids 22 onward take String values again.
            21 -> onScheduleToggle(
                state,
                p1 as Boolean
            )

            22 -> onSettingsNameChange(
                state,
                p1 as String
            )

            23 -> onSettingsValueChange(
                state,
                p1 as String
            )

            24 -> onSettingsLimitChange(
                state,
                p1 as String
            )

            25 -> onSyllabusNameChange(
                state,
                p1 as String
            )

            26 -> onSyllabusUnitChange(
                state,
                p1 as String
            )

            27 -> onSyllabusTopicChange(
                state,
                p1 as String
            )

            // Ids 0 to 28 are each matched, and 29, 30 or any negative id reach
            // onSyllabusSearchChange.
            28 -> onSyllabusNoteChange(
                state,
                p1 as String
            )

            else -> onSyllabusSearchChange(
                state,
                p1 as String
            )
        }
}
