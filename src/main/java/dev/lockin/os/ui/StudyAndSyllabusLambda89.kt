/*
 * Two-argument call that takes a Composer and an Int and holds only a loading flag state. Ids 0 to
 * 2 each have their own target, and 3 or any other value goes to the last of the four.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

public class StudyAndSyllabusLambda89(
    val `$classId`: Int,
    val `$loading`: MutableState<Boolean>
) : Function2<Any?, Any?, Any?> {
  public override operator fun invoke(p1: Any?, p2: Any?): Any? = when (`$classId`) {
    0 -> lambda_zQLb4ZldIqd6TXK05UtaA0O5_eY(`$loading`, p1 as Composer, p2 as Int)
    1 -> lambda_xfmNFxbANCtS9jarpqLeDBj4KC4(`$loading`, p1 as Composer, p2 as Int)
    2 -> lambda_m3qCN9DIqe5CBpdqhsXUC1kH4dA(`$loading`, p1 as Composer, p2 as Int)
    else ->
        lambda_rfwFHlMySLf20dB51gLWOrGGw8g(`$loading`, p1 as Composer, p2 as Int)
  }
}
