/*
 * Implements several small callback interfaces in one class, with kind choosing the behaviour
 * where a method varies. The double operator returns its input unchanged, and the capability query
 * always answers true. The list check passes any non-empty list. The value check accepts
 * non-negative longs for kinds 9 and 10 and only positive longs for every other kind. Three static
 * helpers add lengths or append formatted text.
 */
package app.render;

import com.google.android.gms.internal.measurement.zzlm;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

import analytics.PlaybackListener;
import decoder.Counters;
import graphics.Values;
import listeners.Listeners;
import math.DoubleOperator;
import support.Capability;
import yads.iz;
import yads.ok0;

public final class ValidatorAdapter implements DoubleOperator, iz, Capability.Query, ListValidator, ValueValidator, Listeners.Event {
    public final int kind;

    /**
     * The two typed constructors ignore their arguments and only set kind to 3 or 4.
     */
    public ValidatorAdapter(PlaybackListener.EventTime spanEntity, long duration) {
        kind = 3;
    }

    public ValidatorAdapter(PlaybackListener.EventTime classification, Counters validationLevel) {
        kind = 4;
    }

    public ValidatorAdapter(int dummy) {
        this.kind = dummy;
    }

    public static int encodedSizePlus(int value, int first, int second) {
        // Adds the two extra counts to the encoded size computed for value.
        return zzlm.zzz(value) + first + second;
    }

    public static int lengthPlus(int first, int second, String text) {
        // Returns the string length plus both numbers, so "abc" with 2 and 1 gives 6.
        return text.length() + first + second;
    }

    public static void appendFormatted(long value, String suffix, StringBuilder builder) {
        // The formatted value is written before the suffix.
        builder.append((Object) Values.format(value));
        builder.append(suffix);
    }

    
    @Override
    public boolean isSupported() {
        return true;
    }

    
    @Override
    public void accept(Object target) {
        ((ok0) target).b();
    }

    
    @Override
    public double apply(double d) {
        return d;
    }

    
    @Override
    public void invoke(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
        switch (this.kind) {
            case 3:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    
    @Override
    public boolean isValid(Object v) {
        // Kinds 9 and 10 accept zero and every other kind rejects it, so 0 is valid for kind 9 but
        // not for kind 3; a non-Long value fails the cast.
        switch (this.kind) {
            case 10:
                long l = (Long)v;
                if (l >= 0) {
                    return true;
                }
                return false;
            case 9:
                long l2 = (Long)v;
                if (l2 >= 0) {
                    return true;
                }
                return false;
            default:
                long l3 = (Long)v;
                if (l3 > 0) {
                    return true;
                }
                return false;
        }
    }

    
    @Override
    public boolean isValid(List list) {
        // An empty list is rejected, and any list with one or more elements passes.
        if (list.size() >= 1) {
            return true;
        }
        return false;
    }
}
