package app.compressor.ui;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the current value of an int state to a one-argument callback on each invoke, reading the
 * value at call time rather than when the handler was built.
 */
public final class StorageSelectionHandler implements Function0 {
    public final Function1 onSelect;
    public final MutableIntState counter;

    public StorageSelectionHandler(Function1 onSelect, MutableIntState counter) {
        this.onSelect = onSelect;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        Integer integer = counter.getValue();
        onSelect.invoke(integer);
        return Unit.INSTANCE;
    }
}
