/*
 * Turns the two-argument a(source, state) call into a call on the ry callback, with the payload
 * captured at construction passed first and both arguments forwarded unchanged.
 */
package app.dispatch;

import yads.mo;
import yads.ry;
import yads.s63;
import yads.zm1;

public final class AdapterCallbackDispatcher implements zm1 {
    public final ry callback;
    public final Object payload;

    public AdapterCallbackDispatcher(ry callback, Object payload) {
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void a(mo source, s63 state) {
        this.callback.a(this.payload, source, state);
    }
}
