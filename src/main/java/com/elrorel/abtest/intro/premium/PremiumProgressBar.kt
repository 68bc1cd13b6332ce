/*
 * Tints its indeterminate drawable black on attach and ties two sibling views to its own
 * visibility. On attach and after every setVisibility call, the sibling label and background are
 * hidden while the bar is VISIBLE and shown otherwise.
 */
package com.elrorel.abtest.intro.premium

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lansavia.image.compressor.R

class PremiumProgressBar constructor(
    context: Context,
    attrs: AttributeSet?,
) : android.widget.ProgressBar(context, attrs, android.R.attr.progressBarStyle) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        indeterminateDrawable?.setTint(ContextCompat.getColor(context, android.R.color.black))
        syncSiblingViews(visibility)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        syncSiblingViews(visibility)
    }

    // Hides the label and its background while the progress indicator is shown.
    private fun syncSiblingViews(visibility: Int) {
        // INVISIBLE and GONE both count as not visible, which restores the label and the
        // background.
        val isVisible = visibility == VISIBLE
        // Before the bar is added to a parent, parent is null, so calls made then do nothing.
        val parentGroup = parent as? ViewGroup ?: return
        (parentGroup.findViewById<View>(R.id.progress_label) as? FixedPremiumTextView)?.setLabelHidden(isVisible)
        parentGroup.findViewById<View>(R.id.progress_background)?.visibility =
            if (isVisible) View.INVISIBLE else View.VISIBLE
    }
}
