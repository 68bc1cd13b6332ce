/*
 * A Comparator over List elements that delegates each comparison to the static ef0.a.
 */
package app.dispatch;

import java.util.Comparator;
import java.util.List;

import yads.ef0;

public final class ListComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ef0.a(((List) first), ((List) second));
    }
}
