/*
 * Freezes a text view's text, color, size and background tint at the values it had after
 * inflation. onFinishInflate captures these values and sets initialized. From then on the public
 * setters do nothing unless applyingState is set, and only applyOverrides sets it, while it
 * re-applies the captured values through super. applyOverrides runs on attach, after either
 * setTextAppearance overload, and when setLabelHidden changes the hidden flag. That flag swaps the
 * shown text for an empty string without losing the captured text.
 */
package com.elrorel.abtest.intro.premium

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue

class FixedPremiumTextView constructor(
    context: Context,
    attrs: AttributeSet?,
) : androidx.appcompat.widget.AppCompatTextView(
    context,
    attrs,
    android.R.attr.textViewStyle
) {
    private var initialized = false
    /**
     * Re-entrancy guard that is true only inside applyOverrides. It lets that method's super calls
     * pass the setter filters and makes any nested applyOverrides call return at once.
     */
    private var applyingState = false
    private var originalText: CharSequence = ""
    private var textColors: ColorStateList? = null
    private var textSize = 0f
    private var backgroundTint: ColorStateList? = null
    private var labelHidden = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Copies the inflated text into an immutable SpannedString, so later edits to the view's
        // own buffer cannot change what gets restored.
        originalText = android.text.SpannedString(text)
        textColors = getTextColors()
        // getTextSize returns pixels, which is why applyOverrides re-applies the size with
        // COMPLEX_UNIT_PX.
        textSize = getTextSize()
        backgroundTint = androidx.core.view.ViewCompat.getBackgroundTintList(this)
        initialized = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyOverrides()
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        applyOverrides()
    }

    override fun setTextAppearance(context: Context, resId: Int) {
        super.setTextAppearance(context, resId)
        applyOverrides()
    }

    override fun setTextColor(color: Int) {
        // Fields hold their default false while the superclass constructor runs, so setters called
        // during construction and inflation go through; after onFinishInflate, calls from outside
        // are dropped.
        if (!initialized || applyingState) {
            super.setTextColor(color)
        }
    }

    override fun setTextColor(colors: ColorStateList?) {
        if (!initialized || applyingState) {
            super.setTextColor(colors)
        }
    }

    override fun setTextSize(unit: Int, size: Float) {
        if (!initialized || applyingState) {
            super.setTextSize(unit, size)
        }
    }

    override fun setTextSize(size: Float) {
        if (!initialized || applyingState) {
            super.setTextSize(size)
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!initialized || applyingState) {
            super.setText(text, type)
        }
    }

    override fun setBackgroundTintList(tint: ColorStateList?) {
        if (!initialized || applyingState) {
            super.setBackgroundTintList(tint)
        }
    }

    fun setLabelHidden(hidden: Boolean) {
        if (labelHidden == hidden) return
        labelHidden = hidden
        applyOverrides()
    }

    // Restores the values captured at inflation, overriding any later external changes.
    private fun applyOverrides() {
        if (!initialized || applyingState) return
        applyingState = true
        try {
            // A hidden label shows an empty string, but originalText is kept, so unhiding restores
            // the captured text.
            super.setText(if (labelHidden) "" else originalText, BufferType.NORMAL)
            textColors?.let { super.setTextColor(it) }
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            super.setBackgroundTintList(backgroundTint)
        } finally {
            // The finally block clears the flag even if a setter throws; otherwise every later
            // outside setter would pass through and applyOverrides would always return early.
            applyingState = false
        }
    }
}
