/*
 * Composes a full-width Surface styled from the current theme, with the large shape and
 * onSurfaceVariant as the content color. The surface content is a PageScreenContent of kind 1 for
 * the owner and handler. That content lambda is remembered under a fixed key, so recomposition
 * updates its captured values in place.
 */
package app.compressor.ui;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import app.events.EventHandler;
import app.editor.presenter.PageScreenContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StorageListContent implements Function2 {
    public final StrategyItem owner;
    public final EventHandler callback;

    public StorageListContent(StrategyItem owner, EventHandler callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Both theme values are read through composition locals, so a theme change reaches
            // this surface on the next recomposition.
            CornerBasedShape shape = ((Shapes) composer.consume(ShapesKt.LocalShapes)).large;
            long contentColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
            Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                    Modifier.Companion, 1.0F);
            EventHandler callback = this.callback;
            StrategyItem owner = this.owner;
            // A new PageScreenContent is built each time this body runs and is handed to the
            // remembered lambda, which keeps the latest owner and handler.
            SurfaceKt.Surface(modifier, shape, 0L, contentColor, 0.0F, 0.0F, null,
                    ComposableLambdaKt.rememberComposableLambda(-451480665,
                            new PageScreenContent(1, owner, callback), composer),
                    composer, 12582918, 116);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
