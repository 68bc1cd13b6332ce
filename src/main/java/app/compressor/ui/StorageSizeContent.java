/*
 * Composes a full-width Surface with the theme's large shape and onSurfaceVariant content color,
 * holding a ResolutionDialogBody built from the owner, the handler and three states. The body
 * lambda is remembered under a fixed key, so each recomposition updates its captured values rather
 * than starting a new lambda. The fields are only passed through to that body.
 */
package app.compressor.ui;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import app.events.EventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StorageSizeContent implements Function2 {
    public final SaveDialog owner;
    public final EventHandler callback;
    public final MutableState state;
    public final MutableIntState padding;
    public final MutableState unitState;

    public StorageSizeContent(SaveDialog owner, EventHandler callback, MutableState state,
            MutableIntState padding, MutableState unitState) {
        this.owner = owner;
        this.callback = callback;
        this.state = state;
        this.padding = padding;
        this.unitState = unitState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Recomposes only when the changed flags require it; otherwise skipToGroupEnd keeps the
        // previous surface.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Shape and color come from composition locals, so theme changes flow in on
            // recomposition.
            CornerBasedShape shape = ((Shapes) composer.consume(ShapesKt.LocalShapes)).large;
            long contentColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
            Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                    Modifier.Companion, 1.0F);
            MutableIntState padding = this.padding;
            MutableState unitState = this.unitState;
            SaveDialog owner = this.owner;
            MutableState state = this.state;
            EventHandler callback = this.callback;
            // A fresh ResolutionDialogBody is built whenever this body runs and is handed to the
            // remembered lambda, which keeps the latest captures.
            SurfaceKt.Surface(modifier, shape, 0L, contentColor, 0.0F, 0.0F, null,
                    ComposableLambdaKt.rememberComposableLambda(1365729959,
                            new ResolutionDialogBody(owner, callback, state, padding, unitState), composer),
                    composer, 12582918, 116);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
