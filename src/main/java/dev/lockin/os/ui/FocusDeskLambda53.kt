package dev.lockin.os.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Semantics block using a captured string; [classId] selects which body runs. */
@Suppress("unchecked_cast")
class FocusDeskLambda53(val text: String, val classId: Int) :
    Function1<SemanticsPropertyReceiver, Any> {
  /**
   * Any classId other than 0 applies chart semantics to the receiver.
   */
  override fun invoke(receiver: SemanticsPropertyReceiver): Any =
      when (this.classId) {
        0 -> {
          focusDeskSemantics(this.text, receiver)
        }

        else -> {
          chartSemantics(this.text, receiver)
        }
      }
}
