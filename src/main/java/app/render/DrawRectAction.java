/*
 * Acts as a one-argument draw callback that draws the content and then a rectangle over it with a
 * stored brush and stroke.
 */
package app.render;

import core.Unit;
import drawscope.ContentDrawScope;
import drawscope.DrawScopeDefaults;
import functions.Function1;
import graphics.Brush;
import strokes.Stroke;

public final class DrawRectAction implements Function1 {

    public final long color;
    public final Brush drawScope;
    public final Stroke stroke;
    public final long size;

    /**
     * The parameter names do not match the fields: the first long is stored as size and the second
     * as color, and drawRect receives them in that order.
     */
    public DrawRectAction(Brush brush, long rendererRef, long jxrBitmapBox, Stroke stroke) {
        super();
        this.drawScope = brush;
        this.size = rendererRef;
        this.color = jxrBitmapBox;
        this.stroke = stroke;
    }

    
    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope scope = (ContentDrawScope)obj;
        // Drawing the content first keeps the rectangle above it.
        scope.drawContent();
        DrawScopeDefaults.drawRect(scope, this.drawScope, this.size, this.color, 0, this.stroke, 104);
        return Unit.INSTANCE;
    }
}
