/*
 * One class implements eight interfaces. The kind given at construction decides which branch
 * apply, invoke and isValid(Object) take. The other interface methods ignore kind. Static string
 * and arithmetic helpers sit alongside the interface methods.
 */
package app.dispatch;

import android.app.UiModeManager;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zziaw;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.O7_2;

import java.util.List;

import yads.h93;
import yads.mq0;
import yads.ql2;
import yads.rq0;
import yads.wq;
import yads.xq;

public final class MultiRoleAdapter implements rq0, wq, H2.m_2.a_2, H2.g_2, Z6.e_2, ValueValidator, ListValidator, FunctionWithThrowable {
    public final int kind;

    public MultiRoleAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Adds zziaw.zzA(first) to the other two values; like any Java int sum, it wraps on overflow.
     */
    public static int sumOfThree(int first, int second, int third) {
        return zziaw.zzA(first) + second + third;
    }

    /**
     * Adds seedA to the long's hash, which is the xor of its two 32-bit halves, then multiplies by
     * seedB. For example, value 5 with seeds 1 and 3 gives (5+1)*3 = 18.
     */
    public static int hashMix(int seedA, int seedB, long value) {
        return (Long.hashCode(value) + seedA) * seedB;
    }

    /**
     * Returns the builder's whole content, not just the added part. A builder holding "x", given 7
     * and ';', yields "x7;".
     */
    public static String appendIntChar(StringBuilder sb, int num, char suffix) {
        sb.append(num);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendListChar(StringBuilder sb, List items, char suffix) {
        sb.append(items);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder concatMixed(String s1, int num1, String s2, int num2, String s3) {
        return new StringBuilder(s1).append(num1).append(s2).append(num2).append(s3);
    }

    /**
     * Casts the value and calls release on its b field, whatever the kind.
     */
    @Override
    public void accept(Object value) {
        X2.I_2.b_2 holder = (X2.I_2.b_2) value;
        holder.b.release();
    }

    @Override
    public Object apply(Object value) {
        // Kind 5 returns the b field. Every other kind reads the UiModeManager through O7_2.a.
        switch (this.kind) {
            case 5: {
                return ((C3.e_2) value).b;
            }
            default: {
                return O7_2.a(((UiModeManager) value));
            }
        }
    }

    @Override
    public mq0[] createExtractors_3() {
        return h93.a();
    }

    @Override
    public xq fromBundle(Bundle bundle) {
        return ql2.a(bundle);
    }

    /**
     * Both branches only cast the listener and call getClass. That throws on null or on a wrong
     * type and otherwise does nothing.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 2: {
                ((E2.z_2.b_2) listener).getClass();
                return;
            }
            default: {
                ((O2.b_2) listener).getClass();
            }
        }
    }

    @Override
    public boolean isValid(Object value) {
        boolean valid = true;
        // Kinds 8 and 9 accept zero and above, and kind 10 needs a strictly positive long. Any
        // other kind treats the value as a Double in the closed range 0 to 1, so 0.0 and 1.0 pass,
        // while NaN fails because both comparisons are false.
        switch (this.kind) {
            case 8: {
                if(((Long) value).longValue() < 0) {
                    valid = false;
                }
                return valid;
            }
            case 9: {
                if(((Long) value).longValue() < 0) {
                    valid = false;
                }
                return valid;
            }
            case 10: {
                if(((Long) value).longValue() <= 0) {
                    valid = false;
                }
                return valid;
            }
            default: {
                double fraction = ((Double) value).doubleValue();
                if(fraction >= 0 && fraction <= 1) {
                    return valid;
                }
                return false;
            }
        }
    }

    /**
     * This constructor ignores both arguments and always sets kind to 3.
     */
    public MultiRoleAdapter(O2.b_2.a_2 listener, int kind) {
        super();
        this.kind = 3;
    }

    /**
     * Accepts any list with at least one element and rejects an empty one.
     */
    @Override
    public boolean isValid(List list) {
        return list.size() >= 1;
    }
}
