/*
 * Captures a String, a Long and two Ints. When called with a Composer and an Int, it forwards them
 * to the FlashcardScreen function, with text and number placed ahead of the two Ints even though
 * the constructor takes them last.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer

class ThemeKtExternalSyntheticLambda2(
    firstInt: Int,
    secondInt: Int,
    number: Long,
    text: String
) : Function2<Any?, Any?, Any?> {
    val text: String = text
    val number: Long = number
    val firstInt: Int = firstInt
    val secondInt: Int = secondInt

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return ThemeKt.`FlashcardScreen$lambda$1`(
            this.text,
            this.number,
            this.firstInt,
            this.secondInt,
            p1 as Composer,
            p2 as Int
        )
    }
}
