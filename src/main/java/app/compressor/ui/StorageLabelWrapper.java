/*
 * Replays one ResolutionCard call with the arguments stored at construction, taking only the
 * composer from the caller.
 */
package app.compressor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StorageLabelWrapper implements Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final Float icon;
    public final ComposableLambda textStyle;
    public final Function0 onClick;
    public final int flagsA;
    public final int flagsB;

    public StorageLabelWrapper(String title, String subtitle, String description, Float icon,
            ComposableLambda textStyle, Function0 onClick, int flagsA, int flagsB) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.icon = icon;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is set on flagsA before updateChangedFlags adjusts it, which marks the
        // replayed call as forced; flagsB goes to ResolutionCard unchanged as its second flag
        // word.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
        ComposableLambda textStyle = this.textStyle;
        Function0 onClick = this.onClick;
        int flagsB = this.flagsB;
        ResolutionCardKt.ResolutionCard(title, subtitle, description, icon, textStyle, onClick,
                composer, changed, flagsB);
        return Unit.INSTANCE;
    }
}
