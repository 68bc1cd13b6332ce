/*
 * Holds one object and on invoke passes it as a ce2, with the argument cast to me2, to zn0.g.
 */
package app.dispatch;

import yads.ce2;
import yads.me2;
import yads.mf1;
import yads.zn0;

public final class ConsentConsumer implements mf1 {
    public final Object first;

    public ConsentConsumer(Object obj) {
        this.first = obj;
    }

    @Override
    public void invoke(Object obj) {
        zn0.g((ce2) this.first, (me2) obj);
    }
}
