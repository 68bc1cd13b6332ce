/*
 * Forwards invoke to kb0.b with the first field as ye_2, the second field as hm1 and the argument
 * as af_2, so the middle argument comes from the second field.
 */
package app.dispatch;

import yads.af_2;
import yads.hm1;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class ConsentResultConsumer implements mf1 {
    public final Object first;
    public final Object second;

    public ConsentResultConsumer(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object obj) {
        hm1 value = (hm1) this.second;
        af_2 target = (af_2) obj;
        kb0.b((ye_2) this.first, value, target);
    }
}
