/*
 * Supplies one of three unrelated values by index. Index 0 always throws to signal a missing
 * language value, index 1 returns the default text style, and any other index builds the list of
 * aspect ratio choices.
 */
package app.presenter;

import app.convert.Option;

import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.jvm.functions.Function0;


public final class AspectRatioProvider implements Function0<Object> {
    public final int index;

    public AspectRatioProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                throw new IllegalStateException("Language must be provided");
            case 1:
                return androidx.compose.ui.text.TextStyle.Companion.getDefault();
            default:
                // Each Fixed pairs width divided by height with its label. For example, 9:16 gives
                // 9 / 16 = 0.5625 and 16:9 gives 16 / 9 ≈ 1.7777778.
                Option.Fixed fixed = new Option.Fixed(1.0f, "1:1");
                Option.Fixed fixed2 = new Option.Fixed(0.8f, "4:5");
                Option.Fixed fixed3 = new Option.Fixed(0.5625f, "9:16");
                Option.Fixed fixed4 = new Option.Fixed(1.7777778f, "16:9");
                // Free comes first, followed by eight fixed ratios in a fixed order. A new list is
                // built on every call.
                return ExtensionsKt.persistentListOf(new Option[]{Option.Free.INSTANCE, fixed, fixed2, fixed3, fixed4, new Option.Fixed(1.3333334f, "4:3"), new Option.Fixed(0.75f, "3:4"), new Option.Fixed(1.5f, "3:2"), new Option.Fixed(2.0f, "2:1")});
        }
    }
}
