/*
 * Recomputes a shape node's outline from its shape, the canvas size and the layout direction of
 * the given draw scope, and stores the result on the node.
 */
package app.render;

import core.Unit;
import functions.Function0;
import graphics.Shape;
import node.NodeDrawScope;

public final class StateUpdateAction implements Function0 {
    public final ShapeNode owner;
    public final NodeDrawScope measureScope;

    public StateUpdateAction(ShapeNode p, NodeDrawScope scope) {
        this.measureScope = scope;
        this.owner = p;
    }


    
    @Override
    public final Object invoke() {
        ShapeNode p = this.owner;
        Shape shape = p.shape;
        // The size is read at call time, so each run uses the canvas's current size.
        long l = this.measureScope.canvasScope.getSize();
        NodeDrawScope scope = this.measureScope;
        p.outline = shape.createOutline(l, scope.getLayoutDirection(), scope);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
