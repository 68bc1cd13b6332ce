/*
 * Groups several small behaviours behind one class, selected by kind. isValid applies a per-kind
 * range check. The factory, bundle and extractor methods each return what a single helper gives
 * back. The static helpers are pure arithmetic and string building.
 */
package app.dispatch;

import analytics.PlaybackListener;

import android.os.Bundle;

import com.yandex.div.histogram.util.Cancelable;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import common.ListenerGroup;

import components.ComponentLookup;
import components.InstanceFactory;

import java.util.concurrent.ScheduledExecutorService;

import media.TrackFormat;

import player.ReuseEvaluation;

import yads.mq0;
import yads.o73;
import yads.rq0;
import yads.tv0;
import yads.wq;
import yads.xq;

public final class ConfigValidator implements wq, rq0, ListenerGroup.Event, Cancelable, ValueValidator, ListValidator, InstanceFactory {
    /**
     * Chooses the isValid branch. Kinds 5, 6 and 8 have their own checks, and every other value,
     * including 3, uses the positive Long check.
     */
    public final int kind;

    public ConfigValidator(int kind) {
        this.kind = kind;
    }
    /**
     * Ignores all three arguments and fixes kind at 3, so isValid on such an instance takes the
     * default Long branch.
     */
    public ConfigValidator(PlaybackListener.EventInfo s, TrackFormat v, ReuseEvaluation e) {
        kind = 3;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false. For example, seed 0, multiplier 31
     * and flag true give 1231 * 31 = 38161. Large inputs wrap around silently in int arithmetic.
     */
    public static int computeHash(int seed, int multiplier, boolean flag) {
        return (seed + Boolean.hashCode(flag)) * multiplier;
    }

    /**
     * Index counts from the end starting at 1: index 1 returns the last element. Index 0 or an
     * index larger than the size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int index, java.util.ArrayList list) {
        return list.get(list.size() - index);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * For example, (3, 10, " of ", ".") appends "3 of 10." to the builder.
     */
    public static void appendAll(int count, int total, String sep1, String sep2, StringBuilder sb) {
        sb.append(count);
        sb.append(sep1);
        sb.append(total);
        sb.append(sep2);
    }

    @Override
    public mq0[] createExtractors_3() {
        return tv0.a();
    }

    @Override
    public Object create(ComponentLookup t) {
        Object a = com.google.firebase.concurrent.ExecutorsRegistrar.a.get();
        return (ScheduledExecutorService) a;
    }

    @Override
    public xq fromBundle(Bundle bundle) {
        return o73.a(bundle);
    }

    /**
     * Only casts the argument. Anything that is not a PlaybackListener throws ClassCastException;
     * otherwise nothing happens.
     */
    @Override
    public void invoke(Object obj) {
        PlaybackListener ll = (PlaybackListener) obj;
    }

    /**
     * Kind 5 needs a Double strictly above 0, kind 6 a non-empty String, kind 8 a Double in [0, 1]
     * inclusive, and any other kind a Long above 0. For example, 0.0 fails kind 5 but passes kind
     * 8. A null value throws NullPointerException when it is unboxed.
     */
    @Override
    public boolean isValid(Object d) {
        Object validator = d;
        switch (kind) {
            case 5 -> {
                return ((Double) validator > 0.0);
            }
            case 6 -> {
                return ((String) validator).length() >= 1;
            }
            case 8 -> {
                return ((Double) validator >= 0.0) && ((Double) validator <= 1.0);
            }

            default -> {
                return (Long) validator > (long) 0;
            }
        }
    }

    /**
     * Accepts any list with at least one element.
     */
    @Override
    public boolean isValid(java.util.List list) {
        return list.size() >= 1;
    }
}
