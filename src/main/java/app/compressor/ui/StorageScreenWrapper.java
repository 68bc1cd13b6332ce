/*
 * Replays one IntegerPicker call with the stored arguments, supplying only the composer at call
 * time.
 */
package app.compressor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.cropper.PickerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StorageScreenWrapper implements Function2 {
    public final int flags;
    public final PickerState state;
    public final Function0 action;
    public final Function1 onChange;
    /**
     * This int serves as the replayed call's flag word: it is passed to IntegerPicker, with the
     * low bit set, as its changed flags.
     */
    public final int modifier;

    public StorageScreenWrapper(int flags, PickerState state, Function0 action, Function1 onChange,
            int modifier) {
        this.flags = flags;
        this.state = state;
        this.action = action;
        this.onChange = onChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(modifier | 1);
        ComponentsKt.IntegerPicker(flags, state, action, onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
