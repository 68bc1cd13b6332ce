/*
 * Replays one OutlinedButton call with the stored enabled flag, label, content and click action,
 * taking only the composer at call time.
 */
package app.compressor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StorageStatusWrapper implements Function2 {
    public final boolean enabled;
    public final String label;
    public final Function2 content;
    public final Function0 onClick;
    public final int flagsA;
    public final int flagsB;

    public StorageStatusWrapper(boolean enabled, String label, Function2 content,
            Function0 onClick, int flagsA, int flagsB) {
        this.enabled = enabled;
        this.label = label;
        this.content = content;
        this.onClick = onClick;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flagsA gets the low bit set before updateChangedFlags, which marks the replayed call as
        // forced; flagsB is passed on unchanged as the second flag word.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
        Function0 onClick = this.onClick;
        int flagsB = this.flagsB;
        ComponentsKt.OutlinedButton(enabled, label, content, onClick, composer, changed, flagsB);
        return Unit.INSTANCE;
    }
}
