/*
 * Holds two objects whose roles depend on which interface method is called.
 */
package app.dispatch;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class CompositeListener implements mf1, N7.a_2.a_3 {
    public final Object first;
    public final Object second;

    public CompositeListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * As an N7 listener, both fields are listeners, and the provider reaches first, then second.
     */
    @Override
    public void a(N7.b_2 provider) {
        ((N7.a_2.a_3) this.first).a(provider);
        ((N7.a_2.a_3) this.second).a(provider);
    }

    /**
     * As an mf1, the first field is the listener and the second an Exception, both passed with the
     * event to kb0.b.
     */
    @Override
    public void invoke(Object event) {
        Exception exception = (Exception) this.second;
        kb0.b(((ye_2) this.first), exception, ((af_2) event));
    }
}
