/*
 * Holds four composable lambdas for the QR scanner dialog, each created once and kept in a static
 * field. They render "Enter Code" text, an image icon with "Pick from Gallery", "Grant Camera
 * Permission" text, and a close icon. Each field wraps a private method through
 * composableLambdaInstance with a fixed integer key. The getters return those shared instances, so
 * every caller gets the same lambda objects. Every body follows one pattern: it skips when the
 * composer reports nothing changed, otherwise it emits its content between optional trace markers.
 */
package dev.lockin.os.sync;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CloseKt;
import androidx.compose.material.icons.outlined.ImageKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$QrScannerDialogKt {
    public static final ComposableSingletons$QrScannerDialogKt INSTANCE = new ComposableSingletons$QrScannerDialogKt();
    /**
     * The integer key matches the id passed to traceEventStart in the body. The false flag marks
     * the lambda as untracked, since it captures no values.
     */
    private static Function2 lambda$_701026650 = ComposableLambdaKt.composableLambdaInstance(-701026650, false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$QrScannerDialogKt::closeIconContent);
    /**
     * The three remaining lambdas take a RowScope first, so they run as the content of a
     * row-scoped slot.
     */
    private static Function3 lambda$_682693577 = ComposableLambdaKt.composableLambdaInstance(-682693577, false,
            (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$QrScannerDialogKt::grantPermissionContent);
    private static Function3 lambda$_1693862758 = ComposableLambdaKt.composableLambdaInstance(-1693862758, false,
            (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$QrScannerDialogKt::pickFromGalleryContent);
    private static Function3 lambda$398949615 = ComposableLambdaKt.composableLambdaInstance(398949615, false,
            (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$QrScannerDialogKt::enterCodeContent);

    private ComposableSingletons$QrScannerDialogKt() {
        super();
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit enterCodeContent(RowScope scope, Composer composer, int changed) {
        // Runs the body unless the change flags show nothing relevant changed and no forced
        // recomposition is requested. In that case skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // Trace markers are emitted only while a trace is being recorded. The string names the
            // source location shown in that trace.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(398949615, changed, -1,
                        "dev.lockin.os.sync.ComposableSingletons$QrScannerDialogKt.lambda$398949615.<anonymous> (QrScannerDialog.kt:234)");
            }
            // The label uses a 12 sp font. The trailing integers are the flag masks Text reads for
            // changed and defaulted arguments.
            TextKt.Text__4IGK_g("Enter Code", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3078, 0, 131062);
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
    private static final Unit pickFromGalleryContent(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1693862758, changed, -1,
                        "dev.lockin.os.sync.ComposableSingletons$QrScannerDialogKt.lambda$-1693862758.<anonymous> (QrScannerDialog.kt:225)");
            }
            ImageVector image = ImageKt.getImage(Icons.Outlined.INSTANCE);
            Modifier.Companion companion = Modifier.Companion;
            // The contentDescription is null, so accessibility services treat the 16 dp image icon
            // as decorative and the label beside it carries the meaning.
            IconKt.Icon_ww6aTOc(image, null, SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(16)), 0L, composer,
                    432, 8);
            // A 6 dp gap separates the icon from the label.
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(6)), composer, 6);
            TextKt.Text__4IGK_g("Pick from Gallery", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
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
    private static final Unit grantPermissionContent(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-682693577, changed, -1,
                        "dev.lockin.os.sync.ComposableSingletons$QrScannerDialogKt.lambda$-682693577.<anonymous> (QrScannerDialog.kt:211)");
            }
            // The font size is passed as 0L, so this label keeps the default text size instead of
            // the 12 sp used by the other buttons.
            TextKt.Text__4IGK_g("Grant Camera Permission", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 6, 0, 131070);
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
    private static final Unit closeIconContent(Composer composer, int changed) {
        // This lambda has no RowScope parameter, so its skip check tests a different mask from the
        // row-scoped bodies.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-701026650, changed, -1,
                        "dev.lockin.os.sync.ComposableSingletons$QrScannerDialogKt.lambda$-701026650.<anonymous> (QrScannerDialog.kt:124)");
            }
            // "Close" is the description read out by accessibility services. No modifier is given,
            // so the icon keeps its default size.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Outlined.INSTANCE), "Close", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the same static instance on every call and creates nothing new.
     */
    public final Function3 getLambda$_1693862758$app() {
        return lambda$_1693862758;
    }

    public final Function3 getLambda$_682693577$app() {
        return lambda$_682693577;
    }

    public final Function2 getLambda$_701026650$app() {
        return lambda$_701026650;
    }

    public final Function3 getLambda$398949615$app() {
        return lambda$398949615;
    }
}
