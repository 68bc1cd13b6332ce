package compose;

import J.N_2;
import J.c_2;
import J.y_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Maps one index to a list holding one (item index, constraints) pair for each slot of its
 * interval.
 */
public final class SpanItemsLambda implements Md.l_2 {
    public final N_2 spanProvider;
    public final y_2 sizeProvider;

    public SpanItemsLambda(N_2 spanProvider, y_2 sizeProvider) {
        this.spanProvider = spanProvider;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails here with NullPointerException when unboxed.
        int intValue = (Integer) obj;
        N_2.c_2 interval = spanProvider.b(intValue);
        Object slots = interval.b; // The item slots covered by this span-interval.
        ArrayList arrayList = new ArrayList<>(((List) slots).size()); // Result list of (slot-index to slot-constraint) pairs.
        int size = ((Collection) slots).size();
        int index = interval.a; // Global index of the first slot.
        int i = 0; // Running span offset.
        for (int i2 = 0; i2 < size; i2++) {
            int range = (int) ((c_2) ((List) slots).get(i2)).a; // Number of grid cells spanned by this slot.
            Integer itemKey = index;
            // i is the total span of the earlier slots. For example, spans 2, 1 and 3 give offsets
            // 0, 2 and 3.
            long slotSize = sizeProvider.a(i, range);
            v1.a_2 constraints = new v1.a_2(slotSize); // Constraints for this slot.
            arrayList.add(new xd.o_2(itemKey, constraints));
            index++;
            i += range;
        }
        return arrayList;
    }
}
