/*
 * Composes a Slider bound to a float state: the current value is read from counter, and changes
 * are written back through a cached FloatStateSetter. The remaining fields, together with counter,
 * go into a ParagraphParams composable lambda given to the slider, so the slider and that lambda
 * share the same interaction source, colors and text setup.
 */
package app.compressor.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import app.draggable.FloatStateSetter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StorageHeaderContent implements Function2 {
    public final SliderColors colors;
    public final MutableInteractionSource interactionSource;
    public final MutableFloatState counter;
    public final TextMeasurer textMeasurer;
    public final TextStyle textStyle;
    public final long size;

    public StorageHeaderContent(long size, MutableInteractionSource interactionSource, SliderColors colors,
            TextMeasurer textMeasurer, TextStyle textStyle, MutableFloatState counter) {
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.counter = counter;
        this.textMeasurer = textMeasurer;
        this.textStyle = textStyle;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            MutableFloatState counter = this.counter;
            // Reading the float here subscribes this scope to counter, so any change to it
            // recomposes the slider with the new value.
            float value = counter.getFloatValue();
            // Only the top edge is padded, by 30 dp; start, end and bottom stay at 0.
            Modifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(
                    Modifier.Companion, 0.0F, 30, 0.0F, 0.0F, 13);
            Object remembered = composer.rememberedValue();
            // Remembered with no key, the setter is created once for this slot and keeps writing
            // to the first counter instance even if a different one is passed later.
            if (remembered == Composer.Companion.Empty) {
                remembered = new FloatStateSetter(counter, 6);
                composer.updateRememberedValue(remembered);
            }
            Function1 onChange = (Function1) remembered;
            SliderColors colors = this.colors;
            TextStyle textStyle = this.textStyle;
            long size = this.size;
            MutableInteractionSource interactionSource = this.interactionSource;
            TextMeasurer textMeasurer = this.textMeasurer;
            // The same interaction source goes to the slider and to ParagraphParams, so the lambda
            // sees the same press and drag interactions as the slider; steps is 0, so the value
            // moves continuously.
            SliderKt.Slider(value, onChange, modifier, false, null, colors, interactionSource, 0,
                    ComposableLambdaKt.rememberComposableLambda(198714159,
                            new ParagraphParams(size, interactionSource, colors, textMeasurer, textStyle, counter),
                            composer),
                    null, null, composer, 102236592, 0, 1688);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
