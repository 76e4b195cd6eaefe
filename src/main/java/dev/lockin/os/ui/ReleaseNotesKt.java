package dev.lockin.os.ui;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReleaseNotesKt {

    /**
     * Shows the "What's new" dialog. When bit 0 of defaults is set, the version argument is
     * ignored and the title uses "3.4.44". onDismiss serves as both the dialog's dismiss request
     * and the confirm button's action.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void UpdateNotesDialog(String version, Function0<Unit> onDismiss, Composer composer,
            int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(993602732);
        int versionDefaulted = defaults & 1;
        // Compose change flags: 2 bits for version, next bits for onDismiss.
        int dirty;
        String shownVersion;
        if (versionDefaulted != 0) {
            // A defaulted version is flagged static (6), so it is never compared with the previous
            // call's value.
            dirty = changed | 6;
            shownVersion = version;
        } else if ((changed & 6) == 0) {
            shownVersion = version;
            dirty = changed | (restartComposer.changed(version) ? 4 : 2);
        } else {
            shownVersion = version;
            dirty = changed;
        }
        // onDismiss uses bits 4–5: 16 means unchanged and 32 means changed.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onDismiss) ? 32 : 16;
        }
        // The body is skipped only when both parameters are unchanged and no restart is forced.
        // For example, dirty 2 | 16 = 18 skips, while a changed version gives 4 | 16, which masks
        // to 16 and redraws.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (versionDefaulted != 0) {
                shownVersion = "3.4.44";
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(993602732, dirty, -1,
                        "dev.lockin.os.ui.UpdateNotesDialog (ReleaseNotes.kt:23)");
            }
            // shownVersion is reassigned above, so the lambda captures this effectively final copy
            // instead; Java will not let a lambda capture the reassigned variable.
            String titleVersion = shownVersion;
            // dirty >> 3 & 0xe moves onDismiss's bits 4–6 down to bits 1–3, the slot for the
            // dialog's first parameter.
            AndroidAlertDialog_androidKt.AlertDialog_Oix01E0(onDismiss,
                    ComposableLambdaKt.rememberComposableLambda(-782353052, true,
                    (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) ->
                            confirmButtonContent(onDismiss, innerComposer, innerChanged),
                    restartComposer, 54), null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(1996234976, true,
                    (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) ->
                            titleContent(titleVersion, innerComposer, innerChanged),
                    restartComposer, 54),
                    ComposableSingletons$ReleaseNotesKt.INSTANCE.getLambda$_1604085313$app(), null, 0L, 0L, 0L, 0L,
                    0.0F, null, restartComposer, dirty >> 3 & 0xe | 0x1b0030, 0, 16284);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // This copy follows the same capture rule as titleVersion. The restarted call also
            // gets the original defaults mask, so "3.4.44" is applied again.
            String restartVersion = shownVersion;
            scope.updateScope((nextComposer, nextChanged) ->
                    restart(restartVersion, onDismiss, changed, defaults, nextComposer, nextChanged));
        }
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit confirmButtonContent(Function0<Unit> onDismiss, Composer composer, int changed) {
        // This lambda has no parameters of its own. Its body is skipped only when bit 1 reports
        // unchanged and bit 0 forces nothing.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-782353052, changed, -1,
                        "dev.lockin.os.ui.UpdateNotesDialog.<anonymous> (ReleaseNotes.kt:29)");
            }
            ButtonKt.TextButton(onDismiss, null, false, null, null, null, null, null, null,
                    ComposableSingletons$ReleaseNotesKt.INSTANCE.getLambda$866406215$app(), composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit titleContent(String version, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1996234976, changed, -1,
                        "dev.lockin.os.ui.UpdateNotesDialog.<anonymous> (ReleaseNotes.kt:25)");
            }
            // Example: a defaulted version gives the title "What's new in 3.4.44".
            TextKt.Text__4IGK_g("What's new in " + version, null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit restart(String version, Function0<Unit> onDismiss, int changed, int defaults,
            Composer composer, int ignoredChanged) {
        // Setting bit 0 forces the restarted call to run its body instead of skipping it as
        // unchanged.
        UpdateNotesDialog(version, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
