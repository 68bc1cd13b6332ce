/*
 * Orders two zr values by delegating to bf1.a, so ordering and ties follow that method.
 */
package app.dispatch;

import java.util.Comparator;

import yads.bf1;
import yads.zr;

public final class PriorityComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return bf1.a((zr) a, (zr) b);
    }
}
