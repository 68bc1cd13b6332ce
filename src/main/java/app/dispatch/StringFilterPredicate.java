/*
 * Casts each input to String and returns rd0.a's verdict for it.
 */
package app.dispatch;

import yads.og2;
import yads.rd0;

public final class StringFilterPredicate implements og2 {
    @Override
    public final boolean apply(Object obj) {
        return rd0.a((String) obj);
    }
}
