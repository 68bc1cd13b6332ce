/*
 * Shows the label of one size unit as text in the theme's labelMedium style, skipping the work
 * when the composer reports nothing changed.
 */
package app.compressor.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import app.convert.SizeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StorageUnitLabel implements Function2 {
    public final SizeUnit unit;

    public StorageUnitLabel(SizeUnit unit) {
        this.unit = unit;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The typography is read from a composition local, so a theme change restyles the
            // label on recomposition; every other Text parameter takes null or zero.
            TextKt.Text(unit.getLabel(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, ((Typography) composer.consume(TypographyKt.LocalTypography)).labelMedium, composer, 0, 0,
                    65534);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
