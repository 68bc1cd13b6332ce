/*
 * Groups several small behaviours behind one class, selected by kind. isValid applies a per-kind
 * check. Other methods build a height calculator, parse a bundle through a helper, or only
 * type-check a listener. The static helpers do integer arithmetic and string building.
 */
package app.dispatch;

import analytics.PlaybackListener;

import android.os.Bundle;
import android.view.ViewGroup;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ParsingValidatorsKt;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;

import common.ListenerGroup;

import yads.bf0;
import yads.mn0;
import yads.wq;
import yads.xq;

public final class ValidatorFactory implements wq, mn0, ListenerGroup.Event, HeightCalculatorFactory, ValueValidator, ListValidator {
    /**
     * Selects the isValid branch. Kinds 5, 6 and 8 have their own checks, and every other value,
     * including 2, uses the non-negative Long check.
     */
    public final int kind;

    public ValidatorFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores both arguments and fixes kind at 2.
     */
    public ValidatorFactory(PlaybackListener.EventInfo v, Exception e) {
        this.kind = 2;
    }

    /**
     * Multiplies before dividing, and int division truncates toward zero. For example, (7, 3, 2,
     * 1) gives 21 / 2 + 1 = 11. A bias of 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int scale, int bias, int other) {
        return value * scale / bias + other;
    }

    public static String appendChar(String prefix, char suffix) {
        return prefix + suffix;
    }

    /**
     * Subtracts before dividing, truncating toward zero. For example, (10, 4, 3, 1) gives 6 / 3 +
     * 1 = 3, and (1, 4, 3, 0) gives -1. A scale of 0 throws ArithmeticException.
     */
    public static int computeOffset(int value, int bias, int scale, int offset) {
        return (value - bias) / scale + offset;
    }

    @Override
    public xq fromBundle(Bundle bundle) {
        return bf0.a(bundle);
    }

    @Override
    public ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(ViewGroup viewPager, HeightCalculatorFactory.MeasureTabHeightFn p1, HeightCalculatorFactory.GetTabCountFn c) {
        return new DynamicCardHeightCalculator(viewPager, p1, c);
    }

    /**
     * Only casts the argument and checks it for null. A wrong type throws ClassCastException, and
     * null throws NullPointerException.
     */
    @Override
    public void invoke(Object message) {
        PlaybackListener wrap = (PlaybackListener) message;
        wrap.getClass();
    }

    /**
     * Kind 5 and the default both accept a Long of 0 or more. Kind 8 accepts a Double in [0, 1].
     * Kind 6 accepts a String that starts with a letter or underscore followed only by letters,
     * digits or underscores, so "_a1" passes and "1a" fails.
     */
    @Override
    public boolean isValid(Object value) {
        Object validator = value;
        switch (kind) {
            case 5 -> {
                return ((Long) value >= 0);
            }
            case 6 -> {
                return ParsingValidatorsKt.doesMatch(((String) value), "^[a-zA-Z_][a-zA-Z0-9_]*$");
            }
            case 8 -> {
                return ((Double) value >= 0.0) && ((Double) value <= 1.0);
            }

            default -> {
                return (Long) value >= 0;
            }
        }
    }

    /**
     * Accepts only lists with two or more elements.
     */
    @Override
    public boolean isValid(java.util.List list) {
        return list.size() >= 2;
    }
}
