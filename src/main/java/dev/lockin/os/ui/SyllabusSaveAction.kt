/*
 * Captures a list, the view model and a map so that a call with no arguments hands all three to
 * one of five syllabus save functions picked by classId.
 */
package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel

class SyllabusSaveAction(
    private val list: List<Any?>,
    private val model: LockinViewModel,
    private val map: Map<Any?, Any?>,
    private val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            0 -> saveSyllabusChanges(
                list,
                model,
                map
            )

            1 -> saveSyllabusProgress(
                list,
                model,
                map
            )

            2 -> saveSyllabusScores(
                list,
                model,
                map
            )

            // classId 0 to 3 each select their own function, and 4 or any other value selects
            // saveSyllabusOrder.
            3 -> saveSyllabusTargets(
                list,
                model,
                map
            )

            else -> saveSyllabusOrder(
                list,
                model,
                map
            )
        }
}
