/*
 * A Comparator that orders hf0 elements using the static hf0.a.
 */
package app.dispatch;

import java.util.Comparator;

import yads.hf0;

public final class HfOrderComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return hf0.a(((hf0) o1), ((hf0) o2));
    }
}
