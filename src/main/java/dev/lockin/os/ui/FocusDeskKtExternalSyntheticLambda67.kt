/*
 * Carries a view model and four MutableStates and forwards a Composer-and-Int call to one of two
 * functions. classId 0 picks the first function and any other value picks the second, and both
 * receive identical arguments.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import dev.lockin.os.LockinViewModel

class FocusDeskKtExternalSyntheticLambda67(
    val model: LockinViewModel,
    val first: MutableState<Long?>,
    val second: MutableState<String?>,
    val third: MutableState<String?>,
    val fourth: MutableState<Boolean?>,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.classId) {
            0 -> `$r8$lambda$FZl8X9V_Ks2RZFcN8VK73W_d5EA`(this.model, this.first, this.second, this.third, this.fourth, p1 as Composer, p2 as Int)
            else -> `$r8$lambda$GKPcz8ekgb0NTKbQOD6P6CUgRDM`(this.model, this.first, this.second, this.third, this.fourth, p1 as Composer, p2 as Int)
        }
    }
}
