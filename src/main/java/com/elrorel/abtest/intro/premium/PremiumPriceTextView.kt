/*
 * Captures the text color and pixel text size after inflation and re-applies both on each attach,
 * undoing changes made to them in between.
 */
package com.elrorel.abtest.intro.premium

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

class PremiumPriceTextView constructor(
    context: Context,
    attrs: AttributeSet?,
) : androidx.appcompat.widget.AppCompatTextView(
    context,
    attrs,
    android.R.attr.textViewStyle
) {
    private var textColors: android.content.res.ColorStateList? = null
    private var textSize = 0f

    override fun onFinishInflate() {
        super.onFinishInflate()
        textColors = getTextColors()
        textSize = getTextSize()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        textColors?.let { setTextColor(it) }
        // getTextSize returned pixels, so COMPLEX_UNIT_PX restores exactly the captured size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}
