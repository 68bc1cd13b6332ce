/*
 * Wraps one of two closing events as a no-argument callback that sends it to the stored handler
 * and returns Unit.
 */
package app.compressor.ui;

import app.events.EventHandler;
import app.resize.ResizeDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StorageNavLauncher implements Function0 {
    public final int type;
    public final EventHandler callback;

    public StorageNavLauncher(EventHandler handler, int kind) {
        type = kind;
        callback = handler;
    }

    @Override
    public final Object invoke() {
        // Type 0 sends ResizeAction.Dismiss; any other value sends ResizeDialog.Close.
        switch (type) {
            case 0: {
                ResizeAction.Dismiss action = ResizeAction.Dismiss.INSTANCE;
                callback.onEvent(action);
                return Unit.INSTANCE;
            }
            default: {
                ResizeDialog.Close action = ResizeDialog.Close.INSTANCE;
                callback.onEvent(action);
                return Unit.INSTANCE;
            }
        }
    }
}
