/*
 * Wraps one captured Int so that it can stand where a two-argument function of a Composer and an
 * Int is expected. When invoked, it forwards the Int and both arguments to one of ten functions
 * chosen by classId.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer

class HomeFeaturesKtExternalSyntheticLambda36(
    val value: Int,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
  // classId selects which lambda body runs with the captured value.
  public override fun invoke(p1: Any?, p2: Any?): Any? = when (this.classId) {
    // Each branch passes value first, then p1 and p2 after casting them. Every classId outside 0
    // to 8, such as 9 or -1, reaches the final branch.
    0 -> homeFeaturesLambda1(value, p1 as Composer, p2 as Int)
    1 -> homeFeaturesLambda2(value, p1 as Composer, p2 as Int)
    2 -> homeFeaturesLambda3(value, p1 as Composer, p2 as Int)
    3 -> libraryAndSearchLambda1(value, p1 as Composer, p2 as Int)
    4 -> quickStudyStartDialogLambda1(value, p1 as Composer, p2 as Int)
    5 -> quickStudyStartDialogLambda2(value, p1 as Composer, p2 as Int)
    6 -> studyAndSyllabusLambda1(value, p1 as Composer, p2 as Int)
    7 -> studyAndSyllabusLambda2(value, p1 as Composer, p2 as Int)
    8 -> studyAndSyllabusLambda3(value, p1 as Composer, p2 as Int)
    else -> studyAndSyllabusLambda4(value, p1 as Composer, p2 as Int)
  }
}
