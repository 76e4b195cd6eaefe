/*
 * Zero-argument action over a view model and one TopicProgress, with `$classId` picking among five
 * functions. Ids 0 to 3 each have their own target, and 4 or any other value, negatives included,
 * reaches the last one.
 */
package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.TopicProgress

public class StudyAndSyllabusLambda44(
    val `$model`: LockinViewModel,
    val `$progress`: TopicProgress,
    val `$classId`: Int
) : Function0<Any?> {
  public override operator fun invoke(): Any? = when (`$classId`) {
    0 -> lambda_3HNF4OU_xJRYaBc_nTzpOIgmRl0(`$model`, `$progress`)
    1 -> lambda_ONu_aCiLJFHRPwlGlBNshe8PgHw(`$model`, `$progress`)
    2 -> lambda_TYlzp_fdjpUd0D9xlmBmtaZveNc(`$model`, `$progress`)
    3 -> lambda_A_Jzmfq9uIsQP29Rl7f_3rqlDfk(`$model`, `$progress`)
    else -> lambda_iTfGnQA70XaI5_AFZZ0XhNrw3_U(`$model`, `$progress`)
  }
}
