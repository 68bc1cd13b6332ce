/*
 * One class implements several callback interfaces, and the constructor's variant number picks the
 * branch each method takes. Some methods do not look at the variant: a(), hashCombine and
 * provideObjectInputStream behave the same for every instance, and both isValid overloads give the
 * same answer in every branch. The second constructor keeps none of its arguments and fixes the
 * variant at 4.
 */
package platform.compat;

import android.os.Bundle;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.List;

import checks.CheckSet;
import events.ListenerRegistry;
import listeners.EventListener;
import payloads.EventPayload;
import sources.EventSource;
import yads.d6_2;
import yads.me2;
import yads.mf1;
import yads.o20;
import yads.wq;
import yads.xq;
import yads.zn0;

public final class SwitchingValidator implements wq, mf1, ListenerRegistry.Event, CheckSet.Check,
        com.vungle.ads.internal.util.e_2.a_2, ListValidator, ValueValidator {
    public final int variant;

    public SwitchingValidator(int i) {
        this.variant = i;
    }

    public static int hashCombine(int seed, int multiplier, List list) {
        // Adds seed to the list's hash, then multiplies, and int overflow wraps; an empty list
        // hashes to 1, so seed 2 and multiplier 31 give (1 + 2) * 31 = 93.
        return (list.hashCode() + seed) * multiplier;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override // yads.wq
    public xq fromBundle(Bundle bundle) {
        // Variant 1 builds the result with d6_2, and every other variant builds it with o20.
        switch (this.variant) {
            case 1:
                return d6_2.a(bundle);
            default:
                return o20.a(bundle);
        }
    }

    @Override
    public void invoke(Object obj) {
        // Variant 3 passes the object to zn0.b as an me2; any other variant only casts it and
        // calls getClass, which throws on a wrong type or null.
        switch (this.variant) {
            case 3:
                zn0.b((me2) obj);
                return;
            default:
                ((EventListener) obj).getClass();
                return;
        }
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public boolean isValid(Object value) {
        switch (this.variant) {
            case 9:
                // value must be a non-null Long, and only zero and above pass.
                return ((Long) value).longValue() >= 0;
            default:
                return ((Long) value).longValue() >= 0;
        }
    }

    @Override // com.vungle.ads.internal.util.e_2.a_2
    public ObjectInputStream provideObjectInputStream(InputStream input) throws IOException {
        return com.vungle.ads.internal.util.e_2.a(input);
    }

    public SwitchingValidator(EventListener.EventInfo eventInfo, EventSource source, EventPayload payload) {
        this.variant = 4;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public boolean isValid(List value) {
        switch (this.variant) {
            // Every variant accepts a list only if it has at least one element; a null list throws
            // NullPointerException.
            case 7:
                return value.size() >= 1;
            case 8:
                return value.size() >= 1;
            default:
                return value.size() >= 1;
        }
    }
}
