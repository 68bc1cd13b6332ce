/*
 * Animator listener that jumps a focus ring drawable to full progress when its animation is
 * cancelled, so the ring is not left part-way through.
 */
package app.ui.insets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.focus.FocusRingDrawable;

public final class FocusRingCancelListener extends AnimatorListenerAdapter {
    public final FocusRingDrawable drawable;

    public FocusRingCancelListener(FocusRingDrawable focusRingDrawable) {
        this.drawable = focusRingDrawable;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        FocusRingDrawable focusRingDrawable = this.drawable;
        focusRingDrawable.progress = 1.0f;
        // Writing the progress field alone does not redraw the drawable, so it is invalidated here
        // to show the new value.
        focusRingDrawable.invalidateSelf();
    }
}
