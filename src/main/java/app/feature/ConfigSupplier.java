/*
 * Supplies one of two objects, chosen by the int kind fixed at construction. Kind 0 builds a new
 * AppConfig that holds a single '-' separator, and any other kind returns a new StateFactory state
 * that starts at Boolean.FALSE.
 */
package app.feature;

import state.StateFactory;
import functions.CallbackFunction;
import app.ui.layout.LayoutSpec;
import base.Unit;

public final class ConfigSupplier implements CallbackFunction {
    public final /* synthetic */ int kind;

    public /* synthetic */ ConfigSupplier(int i) {
        this.kind = i;
    }

    @Override // functions.CallbackFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LayoutSpec spec = new LayoutSpec(0);
                AppConfig.Builder builder = new AppConfig.Builder(spec);
                // The separator is added between begin and end on the same builder, and build runs
                // only after end.
                ConfigDsl.SCOPE.begin(builder);
                ItemsDsl.addSeparator(builder, '-');
                ConfigDsl.SCOPE.end(builder);
                Unit unit = Unit.INSTANCE;
                return new AppConfig(builder.build());
            default:
                return StateFactory.create(Boolean.FALSE);
        }
    }
}
