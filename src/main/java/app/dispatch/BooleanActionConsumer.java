/*
 * Captures a ye_2, a boolean and an int, and on each invoke passes them, with the incoming object
 * cast to af_2, to kb0.b.
 */
package app.dispatch;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class BooleanActionConsumer implements mf1 {
    public final ye_2 first;
    public final boolean second;
    public final int third;

    /**
     * The int comes first in the constructor but last in the forwarded call.
     */
    public BooleanActionConsumer(int third, ye_2 first, boolean second) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void invoke(Object obj) {
        kb0.b(this.first, this.second, this.third, (af_2) obj);
    }
}
