/*
 * Draws the content and then a rounded rectangle over it with a stored brush, using one of three
 * paths chosen by the flag and sizes captured at construction. When useTint is set, the shape is
 * drawn at full size. Otherwise, if the first float of the packed radius is below offset, the
 * shape is drawn under a clip inset by cornerDistance on every side. If it is not below offset,
 * the radius is shrunk by offset and the shape is drawn with the stored ambientColor and spotColor
 * longs and the stored style.
 */
package app.render;

import core.Unit;
import drawscope.CanvasDrawing;
import drawscope.ContentDrawScope;
import drawscope.DrawScopeDefaults;
import drawscope.DrawStyle;
import functions.Function1;
import graphics.Brush;

public final class DrawShadowAction implements Function1 {

    public final long ambientColor;
    public final Brush tint;
    public final long radius;
    public final float offset;
    public final float cornerDistance;
    public final long spotColor;
    public final DrawStyle style;
    public final boolean useTint;

    /**
     * The useBorder parameter is stored as useTint.
     */
    public DrawShadowAction(boolean useBorder, Brush tint, long radius, float offset, float cornerDistance, long ambientColor, long spotColor, DrawStyle style) {
        super();
        this.useTint = useBorder;
        this.tint = tint;
        this.radius = radius;
        this.offset = offset;
        this.cornerDistance = cornerDistance;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
        this.style = style;
    }

    
    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope b = (ContentDrawScope) obj;

        b.drawContent();
        final boolean borders = this.useTint;
        Brush cornerRadiusObject = this.tint;
        long radius = this.radius;
        // The full-size path passes zeros for both long position arguments and no style.
        if (borders) {
            DrawScopeDefaults.drawRoundRect(b, cornerRadiusObject, 0L, 0L, radius, null, 246);
        } else {
            // The high 32 bits of a packed value hold the first float
            float firstValue = Float.intBitsToFloat((int) (radius >> 32));
            float offset = this.offset;
            // For example, a first radius float of 4 with offset 8 takes the clipped path, while
            // 10 with offset 8 takes the shrinking path.
            if (firstValue < offset) {
                // Width comes from the high 32 bits and height from the low 32 bits of the packed
                // size; a 200 by 100 area with cornerDistance 8 clips to the rectangle from (8, 8)
                // to (192, 92).
                float width = Float.intBitsToFloat((int) (b.getSize() >> 32));
                final float n = this.cornerDistance;
                final float offset5 = width - n;
                float bottom = Float.intBitsToFloat((int) (b.getSize() & 0xffffffffL)) - n;
                final CanvasDrawing.DrawContext canvas2 = b.getDrawContext();
                // The current size is saved before clipping so it can be restored along with the
                // canvas afterwards.
                long cornerArgs = canvas2.getSize();
                // Saving must come before the clip, and the finally block restores it even if
                // drawing throws, so the clip does not carry over into later drawing.
                canvas2.getCanvas().save();
                try {
                    canvas2.transform.clipRect(n, n, offset5, bottom, 0);
                    DrawScopeDefaults.drawRoundRect(b, cornerRadiusObject, 0L, 0L, radius, null, 246);
                } finally {
                    DrawContextUtils.restore(canvas2, cornerArgs);
                }
            } else {
                // The radius is reduced by offset before the shape is drawn with the stored style.
                long drawRoundRect = BorderGeometry.shrink(offset, radius);
                DrawStyle style = this.style;
                DrawScopeDefaults.drawRoundRect(b, cornerRadiusObject, this.ambientColor, this.spotColor, drawRoundRect, style, 208);
            }
        }

        return Unit.INSTANCE;
    }
}
