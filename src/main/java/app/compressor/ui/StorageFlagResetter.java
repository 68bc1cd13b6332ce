/*
 * A no-argument callback that writes false into the stored state and returns Unit.
 */
package app.compressor.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StorageFlagResetter implements Function0 {
    public final int type;
    public final MutableState state;

    public StorageFlagResetter(MutableState state, int kind) {
        type = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches perform the same write, so type has no effect on the outcome and any int
        // is accepted.
        switch (type) {
            case 0: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
