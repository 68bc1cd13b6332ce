/*
 * The ordering is fixed by the code given at construction. Code 0 compares two lists through
 * xe0.a. Any other code orders K3.d_2 values by their long field b, in ascending order.
 */
package app.dispatch;

import java.util.Comparator;
import java.util.List;

import yads.xe0;

// Implements java.util.Comparator — compares its two arguments; kind selects the comparison to perform.
public final class ListComparator2 implements Comparator {
    public final int kind;

    public ListComparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                List<?> list1 = (List) obj;
                List<?> list2 = (List) obj2;
                return xe0.a(list1, list2);
            default:
                K3.d_2 first = (K3.d_2) obj;
                K3.d_2 second = (K3.d_2) obj2;
                long j1 = first.b;
                long j2 = second.b;
                // Long.compare avoids the overflow that subtraction would hit, for example with b
                // values Long.MIN_VALUE and 1.
                return Long.compare(j1, j2);
        }
    }
}
