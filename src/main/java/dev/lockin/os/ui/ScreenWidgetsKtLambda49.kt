/*
 * Binds a model and a string to one of three no-argument bodies spread over three files: id 0 runs
 * the first, id 1 the second, and every other id the last.
 */
package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel

/** Shared lambda holder; [classId] selects which body runs. */
class ScreenWidgetsKtLambda49(
    val model: LockinViewModel,
    val text: String,
    val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (classId) {
        0 -> ScreenWidgetsKt.lambdavBXnbvSOiFZZdY11ieZFXsNzGjk(model, text)
        1 -> QuestionsAndAnalyticsKt.lambdaSyX1d_FBGQoe2SQZB9ylQpUV8IU(model, text)
        else -> SchedulesAndSettingsKt.lambdapRwBxRyQ8DDJrWfTljVJvXnvJ64(model, text)
    }
}
