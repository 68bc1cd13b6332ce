/*
 * Groups eight no-argument actions in one Function0, chosen by kind and run against the single
 * captured receiver. Some branches read a value: a position wrapped as an Offset, a range width, a
 * view from the splash activity, or the receiver itself. One sends a back-navigation event. Others
 * change state by adding the selected index to a registry, by clearing a node cache and requesting
 * remeasure, relayout and redraw, or by recomputing an animation's total duration. Kinds 3 and 4
 * return TRUE after their side effects, and the others return their value or Unit.
 */
package app.render;

import com.zipoapps.premiumhelper.R;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import bounds.BoundedState;
import cache.CachedLayoutNode;
import control.Controller;
import core.Unit;
import functions.Function0;
import geometry.Offset;
import holders.Holder;
import node.DrawNodes;
import node.LayoutNodes;
import reflect.Property;
import registry.Registry;
import registry.RegistryImpl;
import app.lambdas.ShowcaseEvent;
import app.lambdas.ShowcaseState;
import transitions.SeekableState;
import transitions.Transition;

public final class SplashInitAction implements Function0 {

    public final int kind;
    public final Object receiver;

    public SplashInitAction(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    
    @Override
    public final Object invoke() {
        Object obj = receiver;
        switch (kind) {
            case 0: {
                long l = ((PositionNode) obj).position;
                Offset obj5 = new Offset(l);
                return obj5;
            }
            case 1: {
                ((ShowcaseState) obj).eventSink.invoke(ShowcaseEvent.PopBackStack.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                BoundedState boundedState = (BoundedState) obj;
                // The width is max minus min of the bounds, converted to float, so bounds 10 to 40
                // give 30.0.
                return Float.valueOf((float) (boundedState.bounds.getMax() - boundedState.bounds.getMin()));
            }
            case 3: {
                Controller controller = (Controller) obj;
                Registry registry = controller.host.registry;
                int index = controller.selection.index;
                // The registry is checked for null before its delegate is cast and the selected
                // index is added.
                registry.getClass();
                ((RegistryImpl) registry.delegate).indices.add(index);
                Unit unit = Unit.INSTANCE;
                Boolean boolean_2 = Boolean.TRUE;
                return boolean_2;
            }
            case 4: {
                CachedLayoutNode node = (CachedLayoutNode) obj;
                // The cache is cleared first, and then measurement, layout and drawing are all
                // requested again for the node.
                node.cache = null;
                LayoutNodes.requireLayoutNode(node).requestRemeasure();
                LayoutNodes.requireLayoutNode(node).requestRelayout();
                DrawNodes.invalidateDraw(node);
                Boolean boolean_2 = Boolean.TRUE;
                return boolean_2;
            }
            case 5: {
                Property<Object>[] properties = PHSplashActivity.i;
                // Looks up the animation view by its resource id; findViewById returns null when
                // no view has that id.
                Object obj6 = ((PHSplashActivity) obj).findViewById(R.id.premium_splash_animation);
                return obj6;
            }
            case 6:
                return (Holder) obj;
            default: {
                SeekableState state = (SeekableState) obj;
                Transition transition = state.transition;
                // Without a transition, the total duration falls back to 0.
                state.totalDuration = transition != null ? ((Number) transition.totalDurationState.getValue()).longValue() : 0L;
                return Unit.INSTANCE;
            }
        }
    }
}
