/*
 * Captures two ne2 values and a kind, and on invoke passes the kind first, then both values and
 * the argument as me2, to zn0.a.
 */
package app.dispatch;

import yads.me2;
import yads.mf1;
import yads.ne2;
import yads.zn0;

public final class MediaInfoConsumer implements mf1 {
    public final int kind;
    public final ne2 first;
    public final ne2 second;

    /**
     * Kind is the last constructor argument but the first one forwarded.
     */
    public MediaInfoConsumer(ne2 first, ne2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object obj) {
        ne2 other = this.second;
        zn0.a(this.kind, this.first, other, (me2) obj);
    }
}
