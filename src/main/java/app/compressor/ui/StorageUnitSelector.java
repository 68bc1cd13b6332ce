/*
 * On invoke, passes the stored unit to the selection callback and then sets the state to false.
 */
package app.compressor.ui;

import androidx.compose.runtime.MutableState;
import app.convert.SizeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StorageUnitSelector implements Function0 {
    public final Function1 onSelect;
    public final SizeUnit unit;
    public final MutableState state;

    public StorageUnitSelector(Function1 onSelect, SizeUnit unit, MutableState state) {
        this.onSelect = onSelect;
        this.unit = unit;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // onSelect runs before the state is set to false, so it sees the state's earlier value.
        onSelect.invoke(unit);
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
