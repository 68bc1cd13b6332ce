/*
 * Captures an index, a position and a ye_2 listener. Each event passed to invoke is then forwarded
 * with them to kb0.a, in the order listener, index, position, event.
 */
package app.dispatch;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class EventInvoker implements mf1 {
    public final ye_2 listener;
    public final int index;
    public final long position;

    public EventInvoker(int index, long position, ye_2 listener) {
        super();
        this.listener = listener;
        this.index = index;
        this.position = position;
    }

    @Override
    public final void invoke(Object event) {
        int indexValue = this.index;
        long positionValue = this.position;
        ye_2 listenerValue = this.listener;
        kb0.a(listenerValue, indexValue, positionValue, ((af_2) event));
    }
}
