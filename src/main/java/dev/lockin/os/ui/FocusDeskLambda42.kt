/*
 * Runs one of eleven actions, chosen by classId, over five untyped slots named first to fifth. The
 * constructors fill those slots in different orders. Each branch of invoke casts the slots back to
 * the types its target function takes, so the constructor used and the branch it feeds must agree
 * on what each slot holds. Nothing checks that pairing when the object is built. A mismatch throws
 * only when invoke runs the cast.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.HomePage
import dev.lockin.os.data.PdfBook
import dev.lockin.os.data.Question
import dev.lockin.os.data.SessionDetail

/**
 * Click handler holding five captured values; [classId] selects which body runs.
 * Each constructor stores its arguments in its own slot order.
 */
@Suppress("unchecked_cast")
class FocusDeskLambda42 : Function0<Any> {
  /**
   * Set by every constructor. Values 0 to 9 pick a branch, and any other value runs
   * submitSyllabusForm.
   */
  val classId: Int
  /**
   * Slots are declared in this order but filled in other orders. Only the cast in the chosen
   * branch decides what each slot must hold.
   */
  val first: Any?
  val second: Any?
  val fifth: Any?
  val third: Any?
  val fourth: Any?

  constructor(
      state: MutableState<*>,
      state1: MutableState<*>,
      state2: MutableState<*>,
      state3: MutableState<*>,
      state4: MutableState<*>
  ) {
    // Branch 8 reads third, fourth, fifth, first and second, which are state, state1, state2,
    // state3 and state4. So resetRemovalProtectionForm gets the five states in the order they were
    // passed here.
    this.classId = 8
    this.third = state
    this.fourth = state1
    this.fifth = state2
    this.first = state3
    this.second = state4
  }

  override fun invoke(): Any =
      when (this.classId) {
        0 -> {
          // These generic casts check only that the slot is a MutableState, so a state of another
          // value type may fail later, where its value is read.
          var save: MutableState<Boolean> = this.third as MutableState<Boolean>
          var title: MutableState<Boolean> = this.fourth as MutableState<Boolean>
          var docSel: MutableState<Int> = this.fifth as MutableState<Int>
          saveFocusSessionEdit(first as LockinViewModel, second as FocusSession, save, title, docSel)
        }

        // Fed by the PdfBook constructor, which stores book in second and model in first, as read
        // below.
        1 -> {
          var book: PdfBook = second as PdfBook
          var model: LockinViewModel = first as LockinViewModel
          var isOnline: MutableState<Boolean> = third as MutableState<Boolean>
          var showOfflineBank: MutableState<Boolean> = fourth as MutableState<Boolean>
          var page: MutableIntState = fifth as MutableIntState
          LibraryAndSearchPdfScreenLambda.openPdfPage(
            book,
            model,
            isOnline,
            showOfflineBank,
            page)
        }

        // Reads the slots straight from first to fifth, the plain layout of the constructor whose
        // arguments run value to value4.
        2 -> {
          advanceTourStep(
            first as TourState,
            second as Function0<Int>,
            third as SoftwareKeyboardController?,
            fourth as Function1<Int, Unit>,
            fifth as Function1<Int, Unit>)
        }

        // Reads the layout of the constructor that takes classId first: model in first, value in
        // second, value1 in fifth and the two states in third and fourth.
        3 -> {
          saveSessionDetail(
            first as LockinViewModel,
            second as FocusSession,
            fifth as SessionDetail,
            third as MutableState<Boolean>,
            fourth as MutableState<Boolean>)
        }

        4 -> {
          fillHomeFields(
            first as String,
            second as String,
            third as MutableState<String>,
            fourth as MutableState<String>,
            fifth as MutableState<Boolean>)
        }

        // With the constructor that takes the model first and classId last, value1 lands in fourth
        // and text in fifth. So the second HomePage comes from fourth.
        5 -> {
          moveHomePage(
            first as LockinViewModel,
            second as HomePage,
            fourth as HomePage,
            fifth as String,
            third as MutableState<Boolean>)
        }

        6 -> {
          reorderHomePages(
            first as LockinViewModel,
            second as HomePage,
            fifth as HomePage,
            third as MutableState<Boolean>,
            fourth as MutableState<Boolean>)
        }

        // With the constructor that takes one value and four states, state3 lands in second and is
        // passed last here.
        7 -> {
          editQuestion(
            first as Question,
            third as MutableState<Boolean>,
            fourth as MutableState<Boolean>,
            fifth as MutableState<Boolean>,
            second as MutableState<Boolean>)
        }

        8 -> {
          resetRemovalProtectionForm(
            third as MutableState<String>,
            fourth as MutableState<String>,
            fifth as MutableState<String>,
            first as MutableState<String>,
            second as MutableState<String>)
        }

        9 -> {
          saveScreenWidget(
            first as LockinViewModel,
            second as String,
            fourth as String,
            fifth as String,
            third as MutableState<Boolean>)
        }

        else -> {
          // Any classId outside 0 to 9 reaches here, expecting the model in first and four string
          // or boolean states.
          submitSyllabusForm(
            first as LockinViewModel,
            third as MutableState<String>,
            fourth as MutableState<String>,
            fifth as MutableState<String>,
            second as MutableState<Boolean>)
        }
      }

  /**
   * The caller chooses the branch. The states go to third and fourth and value1 to fifth, the
   * layout that branches 0, 3 and 6 read.
   */
  constructor(
      classId: Int,
      state: MutableState<*>,
      state1: MutableState<*>,
      model: LockinViewModel,
      value: Any?,
      value1: Any?
  ) {
    this.classId = classId
    this.first = model
    this.second = value
    this.fifth = value1
    this.third = state
    this.fourth = state1
  }

  /**
   * Fills every slot, with value1 in fourth and text in fifth, matching what branches 5 and 9
   * read.
   */
  constructor(
      model: LockinViewModel,
      value: Any?,
      value1: Any?,
      text: String,
      state: MutableState<*>,
      classId: Int
  ) {
    this.classId = classId
    this.first = model
    this.second = value
    this.fourth = value1
    this.fifth = text
    this.third = state
  }

  constructor(
      book: PdfBook,
      model: LockinViewModel,
      state: MutableState<*>,
      state1: MutableState<*>,
      pageState: MutableIntState
  ) {
    this.classId = 1
    this.second = book
    this.first = model
    this.third = state
    this.fourth = state1
    this.fifth = pageState
  }

  /**
   * The fourth state goes to second, not fifth, matching branch 7 and the final branch.
   */
  constructor(
      value: Any?,
      state: MutableState<*>,
      state1: MutableState<*>,
      state2: MutableState<*>,
      state3: MutableState<*>,
      classId: Int
  ) {
    this.classId = classId
    this.first = value
    this.third = state
    this.fourth = state1
    this.fifth = state2
    this.second = state3
  }

  constructor(
      value: Any?,
      value1: Any?,
      value2: Any?,
      value3: Any?,
      value4: Any?,
      classId: Int
  ) {
    this.classId = classId
    this.first = value
    this.second = value1
    this.third = value2
    this.fourth = value3
    this.fifth = value4
  }
}
