/*
 * Supplies a new DefaultConfiguration when kind is 0 and Unit for any other kind.
 */
package app.render;

import core.Unit;
import functions.Function0;

public final class SupplierAdapter implements Function0 {

    public final int kind;

    public SupplierAdapter(int dummy) {
        this.kind = dummy;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new instance is built on every call rather than shared.
                return new DefaultConfiguration();
            default:
                return Unit.INSTANCE;
        }
    }
}
