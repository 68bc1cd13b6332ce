/*
 * Returns a default chosen by kind: kind 0 gives a new all-zero Insets, kind 1 a new
 * DebugDataState, and every other kind the shared Unit.INSTANCE. Only kinds 0 and 1 create a new
 * object per call.
 */
package ui.layout.internal;

import debugoverlay.DebugDataState;
import functions.CallbackFunction;
import base.Unit;

public final class DefaultValueSupplier implements CallbackFunction {
    public final /* synthetic */ int kind;

    public /* synthetic */ DefaultValueSupplier(int i) {
        this.kind = i;
    }

    @Override // functions.CallbackFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new Insets(0, 0, 0, 0);
            case 1:
                return new DebugDataState();
            default:
                return Unit.INSTANCE;
        }
    }
}
