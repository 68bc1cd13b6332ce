/*
 * Stores every argument of one Image call and replays it as a two-argument composable callback
 * that receives a Composer and an Integer. The field names do not match what they hold: drawScope
 * is the painter, strokeStyle the modifier, brush the alignment and shape the content scale.
 * Changes must follow the constructor assignments, not the names.
 */
package app.render;

import contentscale.ContentScale;
import core.Unit;
import flags.IntUtils;
import functions.Function2;
import graphics.ColorFilter;
import painter.Painter;
import runtime.Composer;
import ui.Alignment;
import ui.Modifier;

public final class BorderDrawAction implements Function2 {
    public final Painter drawScope;
    public final Modifier strokeStyle;
    public final Alignment brush;
    public final ContentScale shape;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int blendMode;
    public final int flags;

    public BorderDrawAction(Painter painter, Modifier modifier, Alignment alignment, ContentScale contentScale, float f, ColorFilter filter, int n, int n2) {
        this.strokeStyle = modifier;
        this.shape = contentScale;
        this.alpha = f;
        this.colorFilter = filter;
        this.blendMode = n;
        this.flags = n2;
        this.brush = alignment;
        this.drawScope = painter;
    }

    
    @Override
    public final Object invoke(Object value, Object arg) {
        Composer composer = (Composer)value;
        ((Integer) arg).getClass();
        // The stored blendMode value is ORed with 1 before updateChangedFlags, so 6 becomes 7
        // before conversion. The flags field is passed unchanged as the last argument.
        int iSum = IntUtils.updateChangedFlags(this.blendMode | 0x1);
        ImageKt.Image(this.drawScope, this.strokeStyle, this.brush, this.shape, this.alpha, this.colorFilter, composer, iSum, this.flags);
        return Unit.INSTANCE;
    }
}
