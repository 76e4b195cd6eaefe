package dev.lockin.os.ui

import dev.lockin.os.AndroidGateway

/**
 * classId 0 runs the first body; any other value runs the second, with identical arguments.
 */
class HomeFeaturesKtExternalSyntheticLambda52(
    val gateway: AndroidGateway,
    val text: String,
    val classId: Int
) : Function0<Any?> {
  // classId selects which lambda body runs with the captured values.
  public override fun invoke(): Any? = when (this.classId) {
    0 -> homeFeaturesLambda15(gateway, text)
    else -> appAccessContentLambda1(gateway, text)
  }
}
