/*
 * One kind-driven class serves six interfaces. fromBundle and isValid(Object) branch on kind,
 * while e, report and the list check do not. Static helpers build strings for callers.
 */
package app.dispatch;

import android.os.Bundle;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.yandex.div.histogram.HistogramFilter;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import n7.n_2;
import n7.t_2;

import yads.i73;
import yads.r63;
import yads.wq;
import yads.xq;

public final class MultiRoleConfig implements wq, U4.f_2.b_2, HistogramFilter, ValueValidator, ListValidator, n7.d_2 {
    public final int kind;

    public MultiRoleConfig(int kind) {
        this.kind = kind;
    }

    public static String concatWithObject(String prefix, rg.g_2 value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Appends the three strings to whatever the builder already holds and returns its whole
     * content.
     */
    public static String joinThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Concatenates a and b and passes the result, under tag, to the logger's a method.
     */
    public static void reportConcat(String a, String b, com.applovin.impl.sdk.o_2 logger, String tag) {
        logger.a(tag, new StringBuilder(a).append(b).toString());
    }

    /**
     * Always returns the shared o7.p_2.INSTANCE, whatever container is passed.
     */
    @Override
    public Object e(t_2 container) {
        n_2<ScheduledExecutorService> registrarExecutor = ExecutorsRegistrar.a;
        return o7.p_2.INSTANCE;
    }

    @Override
    public xq fromBundle(Bundle bundle) {
        // Kind 0 builds the result through i73.a; every other kind uses r63.a.
        switch (this.kind) {
            case 0: {
                return i73.a(bundle);
            }
            default: {
                return r63.a(bundle);
            }
        }
    }

    @Override
    public boolean isValid(Object value) {
        // Kind 6 accepts 0 to 360 inclusive, so 360 passes and 361 fails. Kind 5 and all other
        // kinds accept any non-negative long. A null value throws on unboxing.
        switch (this.kind) {
            case 5: {
                if(((long) ((Long) value)) < 0) {
                    return false;
                }
                break;
            }
            case 6: {
                long longValue = ((Long) value).longValue();
                if(longValue < 0 || longValue > 360) {
                    return false;
                }
                break;
            }
            default: {
                if(((long) ((Long) value)) < 0) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Delegates the name filter to HistogramFilter.Companion.b.
     */
    @Override
    public boolean report(String name) {
        return HistogramFilter.Companion.b(name);
    }

    /**
     * Only non-empty lists pass.
     */
    @Override
    public boolean isValid(List list) {
        return list.size() >= 1;
    }
}
