/*
 * Wraps a captured one-argument function as a no-argument callback: invoke picks one of eleven
 * targets by classId and passes function to it as the only argument.
 */
package dev.lockin.os.ui

class HomeAndAppsLambda0(
    val function: Function1<*, *>,
    val classId: Int
) : Function0<Any> {
  /**
   * Ids 0 to 9 each have their own target. Any other value, negative ones included, falls through
   * to the else target.
   */
  override fun invoke(): Any = when (classId) {
    0 -> `$r8$lambda$HdSoddokQC07yIBpkyBagr1qLWE`(function)
    1 -> `$r8$lambda$fJO1V0BCm82qrNDGwFenioazDMk`(function)
    2 -> `$r8$lambda$LRtQn4au8uWmuSynvQDMQ1_I90w`(function)
    3 -> `$r8$lambda$uVUO_sYEanRmJQyPPjkI2rqbm0o`(function)
    4 -> `$r8$lambda$HzFZPjBcvFS3DQo7FqhMeBy7kdc`(function)
    5 -> `$r8$lambda$2v5EX3fFnweNznq1zZ5KWJYBkqs`(function)
    6 -> `$r8$lambda$6XL8a6LYC9I91h_QD7CsyReZ1fo`(function)
    7 -> `$r8$lambda$4q8XbkC_pLh0Fh6TycvwBTOSPYE`(function)
    8 -> `$r8$lambda$M1OAa46Pw33Q0FAsxg4xIe3cW0s`(function)
    9 -> `$r8$lambda$esJHeRFzwpXC56_vBrzRzLS9SYo`(function)
    else -> `$r8$lambda$2CRjdmhD_OPro1NhS3zHmaqDBDo`(function)
  }
}
