package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

/** Click handler that passes a captured string to a state holder; [classId] selects the body. */
@Suppress("unchecked_cast")
class FocusDeskLambda51(
    val text: String,
    val state: MutableState<String>,
    val classId: Int
) : Function0<Any> {
  /**
   * Every body takes the state and then the text. Any classId above 3 or below 0 sets the topic.
   */
  override fun invoke(): Any =
      when (this.classId) {
        0 -> {
          selectFocusOption(this.state, this.text)
        }

        1 -> {
          selectQuickStudySubject(this.state, this.text)
        }

        2 -> {
          selectStudySubject(this.state, this.text)
        }

        3 -> {
          selectSyllabusSubject(this.state, this.text)
        }

        else -> {
          selectStudyTopic(this.state, this.text)
        }
      }
}
