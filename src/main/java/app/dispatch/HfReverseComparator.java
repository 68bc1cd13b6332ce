/*
 * A Comparator that orders hf0 elements using hf0.b instead of hf0.a.
 */
package app.dispatch;

import java.util.Comparator;

import yads.hf0;

public final class HfReverseComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return hf0.b(((hf0) o1), ((hf0) o2));
    }
}
