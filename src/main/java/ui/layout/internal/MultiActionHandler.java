/*
 * Runs one of four actions on the argument, chosen by kind, and casts value to the type that kind
 * expects. A value of any other type throws ClassCastException, and every branch returns Unit.
 */
package ui.layout.internal;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.HashMap;

import functions.Function1;
import holder.StateHolder;
import draw.DrawScope;
import graphics.DrawingLayer;
import node.LocalResolver;
import work.model.WorkRecord;
import base.Unit;

public final class MultiActionHandler implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object value;

    public /* synthetic */ MultiActionHandler(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Passes the stored Placeable to PlacementScope.v at offset 0, 0.
                Placeable.PlacementScope.v((Placeable.PlacementScope) obj, (Placeable) this.value, 0, 0);
                return Unit.INSTANCE;
            case 1:
                ((WorkRecord) this.value).write((HashMap) obj);
                return Unit.INSTANCE;
            // Writes the Boolean argument into the holder's state.
            case 2:
                ((Boolean) obj).booleanValue();
                ((StateHolder) this.value).state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            default:
                // Kinds above 2 and negative kinds take this branch: the layer's drawBlock
                // receives the draw scope and whatever LocalResolver.resolve returns for the layer
                // and b_5.
                DrawScope drawScope = (DrawScope) obj;
                DrawingLayer drawingLayer = (DrawingLayer) this.value;
                drawingLayer.drawBlock.invoke(drawScope, LocalResolver.resolve(drawingLayer, AndroidCompositionLocals_androidKt.b_5));
                return Unit.INSTANCE;
        }
    }
}
