/*
 * Turns one of two fixed events into a no-argument callback: each invoke sends a single event to
 * the stored handler and returns Unit, with type choosing which event.
 */
package app.compressor.ui;

import app.convert.ResizeMode;
import app.events.EventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StorageActionLauncher implements Function0 {
    public final int type;
    public final EventHandler callback;

    public StorageActionLauncher(EventHandler handler, int kind) {
        type = kind;
        callback = handler;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the dismiss event; every other type, negative values included, selects
        // the Original resize mode.
        switch (type) {
            case 0: {
                ResolutionEvent.Dismiss event = ResolutionEvent.Dismiss.INSTANCE;
                callback.onEvent(event);
                return Unit.INSTANCE;
            }
            default: {
                ResizeModeEvent.Select event = new ResizeModeEvent.Select(ResizeMode.Original.INSTANCE);
                callback.onEvent(event);
                return Unit.INSTANCE;
            }
        }
    }
}
