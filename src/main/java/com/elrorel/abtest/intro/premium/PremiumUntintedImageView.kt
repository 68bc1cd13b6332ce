/*
 * Clears any color filter from the image each time the view is attached to a window, so a filter
 * set before attachment does not remain.
 */
package com.elrorel.abtest.intro.premium

import android.content.Context
import android.util.AttributeSet

class PremiumUntintedImageView constructor(
    context: Context,
    attrs: AttributeSet?,
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, 0) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearColorFilter()
    }
}
