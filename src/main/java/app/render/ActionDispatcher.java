/*
 * Holds three unrelated one-argument callbacks in one Function1 and picks one by kind, with
 * receiver and extra holding the captured values that each branch casts to its own type. Kind 0
 * draws the content and then a path with a brush. Kind 1 records a measured size and coordinates
 * on an anchor. Any other kind builds a cleanup object for a deferred animation. Each kind must
 * get receiver and extra of the types it expects, since a mismatch fails with a ClassCastException
 * only when invoke runs.
 */
package app.render;

import androidx.compose.ui.layout.v_2;

import core.Unit;
import drawscope.ContentDrawScope;
import drawscope.DrawScopeDefaults;
import functions.Function1;
import graphics.Brush;
import graphics.Outline;
import runtime.EffectScope;
import sizing.Anchor;
import sizing.DefaultSizeCalculator;
import sizing.SizeCalculator;
import transitions.DeferredAnimationCleanup;
import transitions.Transition;
import units.IntPair;

public final class ActionDispatcher implements Function1 {

    public final Object extra;
    public final Object receiver;

    public final int kind;

    public ActionDispatcher(int kind, Object receiver, Object extra) {
        this.kind = kind;
        this.receiver = receiver;
        this.extra = extra;
    }

    
    @Override
    public final Object invoke(Object obj) {
        // Each branch returns Unit except the default, which returns the cleanup object it builds.
        switch (this.kind) {
            case 0: {
                ContentDrawScope obj2 = (ContentDrawScope)obj;
                // The content is drawn first so the path is painted on top of it; the receiver
                // must be a generic outline holding a path and extra must be a Brush.
                obj2.drawContent();
                DrawScopeDefaults.drawPath(obj2, ((Outline.Generic)this.receiver).path, (Brush)this.extra, 0f, null, 60);
                return Unit.INSTANCE;
            }
            case 1: {
                v_2 obj5 = (v_2)obj;
                int width;
                int height;
                // A null layout argument gives a 0 by 0 size without calling the calculator, and
                // null is still stored as the anchor's coordinates.
                if (obj5 != null) {
                    SizeCalculator calculator = (DefaultSizeCalculator)this.extra;
                    width = calculator.getWidth(obj5);
                    height = calculator.getHeight(obj5);
                } else {
                    width = 0;
                    height = 0;
                }

                // Width and height are packed into one long and wrapped; for example, width 120
                // and height 40 become a single IntPair stored on the anchor.
                long packed = IntPair.pack(width, height);
                IntPair pair = new IntPair(packed);
                Anchor anchor = (Anchor)this.receiver;
                anchor.size = pair;
                anchor.coordinates = obj5;
                return Unit.INSTANCE;
            }
            default: {
                // The effect scope argument is cast but not otherwise read; the returned object
                // captures the transition and its deferred animation.
                EffectScope scope = (EffectScope)obj;
                return new DeferredAnimationCleanup((Transition)this.receiver, (Transition.DeferredAnimation)this.extra);
            }
        }
    }
}
