/*
 * Turns Compose text units and colors into Android spans on a Spannable. The two converters give a
 * TextUnit in pixels relative to a current font size. Each set method attaches one
 * SPAN_EXCLUSIVE_EXCLUSIVE span and adds none for the color 16L, a null locale list or a size that
 * is neither sp nor em.
 */
package app.text.spans

import android.os.LocaleList
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import locale.LocaleListWrapper
import kotlin.math.roundToInt

internal object SpanUtils {
    /**
     * Unspecified falls back to fontSize; em scales it, so 1.5em at 20px gives 30px; sp goes
     * through the density, and any other type gives NaN.
     */
    internal fun TextUnit.toPixels(fontSize: Float, unitsAdapter: Density): Float =
        if (this == TextUnit.Unspecified) {
            fontSize
        } else {
            when (this.type) {
                TextUnitType.Sp -> with(unitsAdapter) { this@toPixels.toPx() }
                TextUnitType.Em -> this.value * fontSize
                else -> Float.NaN
            }
        }

    /**
     * There is no Unspecified fallback here, so Unspecified gives NaN. Above a font scale of 1.05,
     * sp divides by fontSize in sp: with density 2, scale 1.2 and fontSize 48px that is 20sp, so
     * 10sp gives 48 × 10/20 = 24px, the same as toPx.
     */
    internal fun TextUnit.toScaleFactor(fontSize: Float, unitsAdapter: Density): Float =
        when (this.type) {
            TextUnitType.Sp -> if (unitsAdapter.fontScale > 1.05) {
                fontSize * (this.value / with(unitsAdapter) { fontSize.toSp() }.value)
            } else with(unitsAdapter) { this@toScaleFactor.toPx() }
            TextUnitType.Em -> fontSize * this.value
            else -> Float.NaN
        }

    // The packed color is converted to an ARGB integer for the span
    internal fun Spannable.setColorSpan(color: Long, whentoset: Int, end: Int) {
        // Other values are read as unsigned packed Compose colors; whentoset is the span start.
        if (color != 16L) {
            val argbColor = Color(color.toULong()).toArgb()

            this.setSpan(
                // SPAN (what)
                ForegroundColorSpan(argbColor),
                // SPAN (start)
                whentoset,
                // SPAN (end)
                end,
                // SPAN (spanFlags)
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    internal fun Spannable.setSizeSpan(
        size: TextUnit,
        unitsAdapter: Density,
        start: Int,
        end: Int,
    ) {
        when (size.type) {
            // dip is false, so the size is in pixels: 12sp at density 2 and font scale 1 becomes
            // 24px, rounded to the nearest int.
            TextUnitType.Sp -> {
                this.setSpan(
                    // SPAN (what)
                    AbsoluteSizeSpan(with(unitsAdapter) { size.toPx() }.roundToInt(), false),
                    // SPAN (start)
                    start,
                    // SPAN (end)
                    end,
                    // SPAN (spanFlags)
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Em becomes a multiplier of the surrounding size, so 1.5 gives 150%; any other unit
            // adds no span.
            TextUnitType.Em -> {
                this.setSpan(
                    // SPAN (what)
                    RelativeSizeSpan(size.value),
                    // SPAN (start)
                    start,
                    // SPAN (end)
                    end,
                    // SPAN (spanFlags)
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    internal fun Spannable.setLocaleSpan(localeList: LocaleListWrapper?, start: Int, end: Int) {
        if (localeList != null) {
            val locales =
                localeList.locales.map { it.locale }.toTypedArray()
            // LocaleList throws on repeated locales, so the wrapper's list must not contain
            // duplicates.
            val localist = LocaleList(*locales)

            this.setSpan(
                // SPAN (what)
                LocaleSpan(localist),
                // SPAN (start)
                start,
                // SPAN (end)
                end,
                // SPAN (spanFlags)
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * This form fixes the flags. The inner call passes four arguments, so it resolves to
     * Spannable's own setSpan rather than calling itself.
     */
    internal fun Spannable.setSpan(
        span: Any,
        start: Int,
        end: Int
    ) {
        this.setSpan(
            // SPAN (what)
            span,
            // SPAN (start)
            start,
            // SPAN (end)
            end,
            // SPAN (spanFlags)
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

}
