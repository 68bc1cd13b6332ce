package app.presenter;

import app.convert.Option;

import collections.ImmutableLists;

import functions.CallbackFunction;

import text.TextDefaults;

/**
 * Supplies one of three values picked by index: a failure, the default text settings, or the crop
 * ratio list.
 */
public final class AspectRatioProvider implements CallbackFunction {
    public final int index;

    public AspectRatioProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Index 0 has no fallback value and always throws.
                throw new IllegalStateException("Language must be provided");
            case 1:
                return TextDefaults.DEFAULT;
            default:
                Option.Fixed fixed = new Option.Fixed("1:1", 1.0f);
                Option.Fixed fixed2 = new Option.Fixed("4:5", 0.8f);
                Option.Fixed fixed3 = new Option.Fixed("9:16", 0.5625f);
                Option.Fixed fixed4 = new Option.Fixed("16:9", 1.7777778f);
                // Free comes first; each fixed ratio is width over height, for example 16:9 =
                // 1.7777778 and 9:16 = 0.5625.
                return ImmutableLists.of(new Option[]{Option.Free.INSTANCE, fixed, fixed2, fixed3, fixed4, new Option.Fixed("4:3", 1.3333334f), new Option.Fixed("3:4", 0.75f), new Option.Fixed("3:2", 1.5f), new Option.Fixed("2:1", 2.0f)});
        }
    }
}
