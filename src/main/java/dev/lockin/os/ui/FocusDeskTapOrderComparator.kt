/*
 * Sorts QuestionTap values by ascending ordinal; a null or non-QuestionTap element throws on the
 * cast.
 */
package dev.lockin.os.ui

import dev.lockin.os.data.QuestionTap

class FocusDeskTapOrderComparator : Comparator<Any?> {
    override fun compare(value1: Any?, value2: Any?): Int {
        return compareValues((value1 as QuestionTap).ordinal, (value2 as QuestionTap).ordinal)
    }
}
