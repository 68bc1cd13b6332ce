/*
 * Replays one DropdownTextField call with every argument stored at construction, so the composable
 * can run again with only a new composer supplied. The fields mirror that call's parameters in
 * order, followed by its two flag words.
 */
package app.compressor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StorageProgressWrapper implements Function2 {
    public final ComposableLambda title;
    public final Modifier modifier;
    public final Function2 content;
    public final ComposableLambda subtitle;
    public final Shape shape;
    public final long textSize;
    public final float lineHeight;
    public final long color;
    public final long background;
    public final long shadow;
    public final long spacing;
    public final int flagsA;
    public final int flagsB;

    public StorageProgressWrapper(ComposableLambda title, Modifier modifier, Function2 content,
            ComposableLambda subtitle, Shape shape, long textSize, float lineHeight, long color,
            long background, long shadow, long spacing, int flagsA, int flagsB) {
        this.title = title;
        this.modifier = modifier;
        this.content = content;
        this.subtitle = subtitle;
        this.shape = shape;
        this.textSize = textSize;
        this.lineHeight = lineHeight;
        this.color = color;
        this.background = background;
        this.shadow = shadow;
        this.spacing = spacing;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only flagsA gets the low bit set before updateChangedFlags, which marks the replayed
        // call as forced; flagsB passes through updateChangedFlags without that bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(flagsB);
        ComposableLambda title = this.title;
        ComposableLambda subtitle = this.subtitle;
        long background = this.background;
        long shadow = this.shadow;
        // The long and float values are forwarded untouched, so their meaning is whatever
        // DropdownTextField gives those positions.
        DropdownMenusKt.DropdownTextField(title, modifier, content, subtitle, shape, textSize, lineHeight, color,
                background, shadow, spacing, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
