/*
 * Sends one call shape, a RowScope with a Composer and an Int, to one of thirty fixed targets
 * picked by an integer given at construction. A caller creates an instance with a classId, then
 * invokes it as an ordinary three-argument function. invoke matches the id and forwards every
 * argument unchanged to the chosen target. Targets sit in five ComposableSingletons objects, each
 * reached by a contiguous block of ids, so the id alone fixes which object and which member run.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

// Dispatches to the row-scoped composable lambda selected by [classId].
internal class ComposableSingletonsReleaseNotesKtExternalSyntheticLambda0(val classId: Int) : Function3<RowScope, Composer, Int, Unit> {
        /**
         * Does nothing itself besides the dispatch and returns Unit in every branch, so whatever
         * is laid out in the row comes from the selected target, with rowScope passed as its
         * scope.
         */
        override fun invoke(
            rowScope: RowScope,
            composer: Composer,
            changed: Int,
        ) {
            // classId is a val, so an instance reaches the same target on every call. Ids are
            // matched by exact value, and callers that hold a fixed id depend on this numbering,
            // so renumbering the values changes what they draw.
            when (this.classId) {
                // Id 0 is the only target in ComposableSingletons$ReleaseNotesKt, the object the
                // class name echoes; the remaining ids point into four other objects.
                0 -> `ComposableSingletons$ReleaseNotesKt`.`$r8$lambda$wgtB8rLSxaHQ90pn7OcafO2B0lI`(
                    rowScope,
                    composer,
                    changed,
                )

                // Ids 1 through 12, twelve targets, all go to
                // ComposableSingletons$LibraryAndSearchKt, the largest block in this when.
                1 -> `ComposableSingletons$LibraryAndSearchKt`.`$r8$lambda$yaUKH71lIJbPfA_crbAE5_BJJYY`(
                    rowScope,
                    composer,
                    changed,
                )

                2 -> `ComposableSingletons$LibraryAndSearchKt`.`$r8$lambda$Kw3kTTiDhlb2JC_vX_tC9X4FJGw`(
                    rowScope,
                    composer,
                    changed,
                )

                3 -> `ComposableSingletons$LibraryAndSearchKt`.`$r8$lambda$z07TzLZQdnLSWAcwZ5WVXJls0so`(
                    rowScope,
                    composer,
                    changed,
                )

                4 -> `ComposableSingletons$LibraryAndSearchKt`.`$r8$lambda$7xow_5fhZsEjJQk7jDsJE08Tres`(
                    rowScope,
                    composer,
                    changed,
                )

                // Each branch passes the Int exactly as received; this class never reads or alters
                // it, so any flags it carries reach the target intact.
                5 -> `ComposableSingletons$LibraryAndSearchKt`.`$r8$lambda$SpL5StlOgwf0rJxO5yqhQZTKjng`(
                    rowScope,
                    composer,
                    changed,
                )

                6 -> `ComposableSingletons$LibraryAndSearchKt`.`$r8$lambda$DBykpe844v8Prj2kBbGab0UMnG8`(
                    rowScope,
                    composer,
                    changed,
                )

                // With classId 7, matching passes ids 0 to 6 and stops here, at the seventh
                // LibraryAndSearch target.
                7 -> `ComposableSingletons$LibraryAndSearchKt`.`$r8$lambda$Q_Xw5aEy5xrYFb9ZJTd1AZ8xRbs`(
                    rowScope,
                    composer,
                    changed,
                )

                8 -> `ComposableSingletons$LibraryAndSearchKt`.`$r8$lambda$_hbUBkNtzTDTSfGo7mCH6TXgu5I`(
                    rowScope,
                    composer,
                    changed,
                )

                9 -> `ComposableSingletons$LibraryAndSearchKt`.`$r8$lambda$AWInqDRcyqLXQksuSyqcbzntg_s`(
                    rowScope,
                    composer,
                    changed,
                )

                10 -> `ComposableSingletons$LibraryAndSearchKt`.`$r8$lambda$5wVzpDj02jfEnuuMwXYaKDuijag`(
                    rowScope,
                    composer,
                    changed,
                )

                11 -> `ComposableSingletons$LibraryAndSearchKt`.`$r8$lambda$HZZmaMHyFg77vweJBVf0WAF2HBk`(
                    rowScope,
                    composer,
                    changed,
                )

                // 12 closes the LibraryAndSearch block; the next id switches objects.
                12 -> `ComposableSingletons$LibraryAndSearchKt`.`$r8$lambda$ARJmWYulS8GoW1DN6_KWuSy7NeY`(
                    rowScope,
                    composer,
                    changed,
                )

                // Ids 13 through 15, three targets, go to ComposableSingletons$ProfileAndTasksKt.
                13 -> `ComposableSingletons$ProfileAndTasksKt`.`$r8$lambda$_OtT9vc7GwVC_lmGFYyN9piAK_U`(
                    rowScope,
                    composer,
                    changed,
                )

                14 -> `ComposableSingletons$ProfileAndTasksKt`.`$r8$lambda$R2L5KMKsW6E_2zejExDATREHVJ0`(
                    rowScope,
                    composer,
                    changed,
                )

                15 -> `ComposableSingletons$ProfileAndTasksKt`.`$r8$lambda$MjfnNmPjeFCM3tGjIzpV91nMk4E`(
                    rowScope,
                    composer,
                    changed,
                )

                // Ids 16 through 22, seven targets, go to
                // ComposableSingletons$QuestionsAndAnalyticsKt.
                16 -> `ComposableSingletons$QuestionsAndAnalyticsKt`.`$r8$lambda$AhCApxKagBKKNUsE3Y5pFFjcoaM`(
                    rowScope,
                    composer,
                    changed,
                )

                17 -> `ComposableSingletons$QuestionsAndAnalyticsKt`.`$r8$lambda$r7121sZB3pjCnhxq4D9aBG5jepw`(
                    rowScope,
                    composer,
                    changed,
                )

                18 -> `ComposableSingletons$QuestionsAndAnalyticsKt`.`$r8$lambda$B4RgCw_VzrbvE_L_YR22n_RagzU`(
                    rowScope,
                    composer,
                    changed,
                )

                19 -> `ComposableSingletons$QuestionsAndAnalyticsKt`.`$r8$lambda$6vK_EAyCFHwJLKDjNKd1NCKsclI`(
                    rowScope,
                    composer,
                    changed,
                )

                20 -> `ComposableSingletons$QuestionsAndAnalyticsKt`.`$r8$lambda$VzSPUZD2P_slulhQ_ddXerYCkuM`(
                    rowScope,
                    composer,
                    changed,
                )

                21 -> `ComposableSingletons$QuestionsAndAnalyticsKt`.`$r8$lambda$vK_9jPRz2r_vZfsp0b3ecJtvFm0`(
                    rowScope,
                    composer,
                    changed,
                )

                22 -> `ComposableSingletons$QuestionsAndAnalyticsKt`.`$r8$lambda$tuG0nl0kEF3esJjifd1BLlKkdo4`(
                    rowScope,
                    composer,
                    changed,
                )

                // Ids 23 through 28 go to ComposableSingletons$RemovalProtectionPanelKt. The else
                // branch below also calls that object, so it owns seven targets.
                23 -> `ComposableSingletons$RemovalProtectionPanelKt`.`$r8$lambda$mskL7enGPaMFRoUiOJYWmDsa0sE`(
                    rowScope,
                    composer,
                    changed,
                )

                24 -> `ComposableSingletons$RemovalProtectionPanelKt`.`$r8$lambda$LyKgkx_iCJDn7keB41zg1DDk6S4`(
                    rowScope,
                    composer,
                    changed,
                )

                25 -> `ComposableSingletons$RemovalProtectionPanelKt`.`$r8$lambda$whD4cEKlm11tV05_0uKQ5i6F3SU`(
                    rowScope,
                    composer,
                    changed,
                )

                26 -> `ComposableSingletons$RemovalProtectionPanelKt`.`$r8$lambda$jL0ZSPATaa2uvt_vbAgnme_2sYo`(
                    rowScope,
                    composer,
                    changed,
                )

                27 -> `ComposableSingletons$RemovalProtectionPanelKt`.`$r8$lambda$vIEofgWVKotj9aLkBAya257JInI`(
                    rowScope,
                    composer,
                    changed,
                )

                // 28 is the highest explicit id. Any other value, such as 29 or -1, skips every
                // branch and reaches the else call, so a new target needs its own branch here or
                // its id would land on that fallback.
                28 -> `ComposableSingletons$RemovalProtectionPanelKt`.`$r8$lambda$7KwqH0cXFGhT5TOmtAddrABhbV8`(
                    rowScope,
                    composer,
                    changed,
                )

                else -> `ComposableSingletons$RemovalProtectionPanelKt`.`$r8$lambda$4nstHIYJbkSfvERcSpdUQvwuGAw`(
                    rowScope,
                    composer,
                    changed,
                )
            }
        }
    }
