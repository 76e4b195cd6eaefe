/*
 * One-argument callback that takes a String and passes it, along with the statement state, to one
 * of nineteen functions chosen by `$classId`. Ids 0 to 17 each have their own target, and 18 and
 * every other value, negatives included, fall to the else branch. Many instances can share one
 * statement holder and differ only in their id.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

public class StudyAndSyllabusLambda9(
    val `$classId`: Int,
    val `$statement`: MutableState<String>
) : Function1<Any?, Any?> {
  /**
   * The argument must be a non-null String; anything else makes the cast throw before any target
   * runs.
   */
  public override operator fun invoke(p1: Any?): Any? = when (`$classId`) {
    0 -> lambda_rsvTY4g23Xu534_6E2Uh0wG0udo(`$statement`, p1 as String)
    1 -> lambda_kdPnXgI_SD6kz9_GKnO09Uh5Pvo(`$statement`, p1 as String)
    2 -> lambda_l_gpJ5Ic9ExslNFytU8DC3lVsGs(`$statement`, p1 as String)
    3 -> lambda_HF6TGrDPdixqoFoE_jKCVMmn8bE(`$statement`, p1 as String)
    4 -> lambda_X0DNaXVagnph_uaYdhvzMf7SKQo(`$statement`, p1 as String)
    5 -> lambda_M_Yz5w_TMKmRi0UsO2Pi0Jqdxfo(`$statement`, p1 as String)
    6 -> lambda_5x_YjlJmN2JgThJgKcawIH_JD0w(`$statement`, p1 as String)
    7 -> lambda_L60Dp7bu40nl5jfPN4wtyNBDzjw(`$statement`, p1 as String)
    8 -> lambda_WTt5Ey7UqrXdkBw2JYkk_XXZxd0(`$statement`, p1 as String)
    9 -> lambda_QSXRFxy4fKwW9zNJl_3O_Z_Ymvw(`$statement`, p1 as String)
    10 -> lambda_pdPSYdhSym4MnW18EIB7O4AdY_w(`$statement`, p1 as String)
    11 -> lambda_ZgyCeZAt4Mwr8T1pjNbNRXHUEnA(`$statement`, p1 as String)
    12 -> lambda_KJzp1KAjT09kgdgrFcltxrIJ4b0(`$statement`, p1 as String)
    13 -> lambda_ZwCGaCuLhsauWjI_LJFxm_IOuOY(`$statement`, p1 as String)
    14 -> lambda_uitbM0prMJoD4ikl6M5VJc5VCw4(`$statement`, p1 as String)
    15 -> lambda_CbvepymzjDRXTU4hfzqhKPJLrng(`$statement`, p1 as String)
    16 -> lambda_lPheMDQLdT_njk8ClnfechUf96M(`$statement`, p1 as String)
    17 -> lambda_BNQtTgeyY13lnSIoQ1o_5M9pfao(`$statement`, p1 as String)
    else ->
        lambda_m0_jiTUvHvswkFWuLYIqAUKxgPQ(`$statement`, p1 as String)
  }
}
