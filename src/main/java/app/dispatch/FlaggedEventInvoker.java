/*
 * Captures an index, a listener and a flag so each event passed to invoke is forwarded with them
 * to kb0.a.
 */
package app.dispatch;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class FlaggedEventInvoker implements mf1 {
    public final ye_2 listener;
    public final boolean enabled;
    public final int index;

    public FlaggedEventInvoker(int index, ye_2 listener, boolean enabled) {
        super();
        this.listener = listener;
        this.enabled = enabled;
        this.index = index;
    }

    @Override
    public final void invoke(Object event) {
        int indexValue = this.index;
        ye_2 listenerValue = this.listener;
        boolean enabledValue = this.enabled;
        // Here the flag comes before the index, unlike the constructor order of index, listener,
        // flag.
        kb0.a(listenerValue, enabledValue, indexValue, ((af_2) event));
    }
}
