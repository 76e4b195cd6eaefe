/*
 * Binds one MutableState into a no-argument callback that can reach thirty different targets.
 * classId alone decides which target runs. Every target receives the same state as its only
 * argument, so the targets can differ only in what they do with that one state.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

class HomeAndAppsLambda21(
    val classId: Int,
    val state: MutableState<*>
) : Function0<Any> {
  /**
   * Ids 0 to 28 map one-to-one onto their own targets, while 29 and above, and any negative id,
   * all run the else target.
   */
  override fun invoke(): Any = when (classId) {
    0 -> `$r8$lambda$VEFwrMnADiIO7O2Bvm1ILXtjaS0`(state)
    1 -> `$r8$lambda$_WpTVBPPFqVR44wTV4mdWYNNcf8`(state)
    2 -> `$r8$lambda$lxsu1MwP_vdCb9lBJRZcL18wgps`(state)
    3 -> `$r8$lambda$rtXIW1tb7dx0qjFCSX9dr6uoXKs`(state)
    4 -> `$r8$lambda$luvVvaHLRljn7CJDmAOzu5B3Wew`(state)
    5 -> `$r8$lambda$VyBPbyUgSfZJEeM4ItwXupR1CM4`(state)
    6 -> `$r8$lambda$4e8bIZrBPuPS3x7KdCgBXXLFoN8`(state)
    7 -> `$r8$lambda$9WAqDy_0yrM_RTpWz5hTBDPag0c`(state)
    8 -> `$r8$lambda$TwpZ6fh36D_9YKmPBO1ju3Jmsng`(state)
    9 -> `$r8$lambda$DmetC8_Rp6ot6rcOZimRmZ39_1E`(state)
    10 -> `$r8$lambda$JTGy20DG8SwGd7W_KiWrnkUl2hU`(state)
    11 -> `$r8$lambda$gupdL4yjKGOIuQ5cXzqmabe2z3o`(state)
    12 -> `$r8$lambda$_JUVLCAanAoi2TC4NvjktT3ucCQ`(state)
    13 -> `$r8$lambda$x7Cxj26CTRE_CtRydNiSAAqdPmA`(state)
    14 -> `$r8$lambda$vOG_0rO3m8zsNfj5_19Ih5u0Cec`(state)
    15 -> `$r8$lambda$57e4ecoOcw45BdKE0x3syZPsDJI`(state)
    16 -> `$r8$lambda$CUXaxXLX1bB8ckVvAX1ib1oDZ1I`(state)
    17 -> `$r8$lambda$ryTvMuei2HJty8sgsF_7rR93rx8`(state)
    18 -> `$r8$lambda$Ka_iNAT7Pu23X8osriMV8iCZkWs`(state)
    19 -> `$r8$lambda$JNZ_V5rI3Sv8slKyUKzqW8dTZbs`(state)
    20 -> `$r8$lambda$qopJvfFm15uFwaUB1NTywwWs_Z0`(state)
    21 -> `$r8$lambda$6cZkAsPLWXa6uK2ppU9vV_tpUrQ`(state)
    22 -> `$r8$lambda$p4ZERG2g5NtMxlsPY6_b49_oRoM`(state)
    23 -> `$r8$lambda$2SaKhYMU1q7e7G70YHdtTb8FACE`(state)
    24 -> `$r8$lambda$ajK9NaZAxoS_A0IuKHrwGJMyT_A`(state)
    25 -> `$r8$lambda$NK6qEmT2BeQj_Gy9fSMsBraPgcI`(state)
    26 -> `$r8$lambda$QMoruwbFHDlBvSGsBzb__WCWQpU`(state)
    27 -> `$r8$lambda$P02GohGW_QDCQpZpWCGbAZqUkb4`(state)
    // Id 28 is the last explicit case, so a new target needs a case inserted before else to get
    // its own id.
    28 -> `$r8$lambda$gvYI3_VvZzjRYGCJkQq9bz633TE`(state)
    else -> `$r8$lambda$tV4sSGob_HM9Lo7kA2nvrkxFAG0`(state)
  }
}
