/*
 * Function object holding one JeeFormula and one Long. When called with a Composer and an Int, it
 * hands all four values to one of two FormulaDrawerKt functions.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import dev.lockin.os.data.JeeFormula

class FormulaDrawerKtExternalSyntheticLambda1(
    formula: JeeFormula,
    value: Long,
    classId: Int,
) : (Any?, Any?) -> Any? {
    @JvmField
    val `$r8$classId`: Int = classId

    @JvmField
    val `f$0`: JeeFormula = formula

    @JvmField
    val `f$1`: Long = value

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val intValue = p2 as Int
        // Id 0 picks the first target, and every other id, not only 1, picks the second.
        return when (`$r8$classId`) {
            0 -> FormulaDrawerKt.`$r8$lambda$6SYHjhwbrxORIW1taBif8_No6MU`(`f$0`, `f$1`, composer, intValue)
            else -> FormulaDrawerKt.`$r8$lambda$pvR_7aoVdrwakvhmORVHtBUOdCw`(`f$0`, `f$1`, composer, intValue)
        }
    }
}
