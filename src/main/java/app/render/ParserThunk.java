/*
 * Holds six no-argument actions behind one Function0, selected by kind and applied to the single
 * captured receiver. Kinds 0 and 3 update or invalidate a node, and kinds 2 and 4 send a fixed
 * event to a state's event sink. Kind 1 builds an end-of-input message from a lexer, and any other
 * kind wraps an object array.
 */
package app.render;

import core.Unit;
import drawing.DrawingNode;
import editphoto.EditPhotoEvent;
import app.editor.presenter.EditPhotoState;
import functions.Function0;
import graphics.ArrayValues;
import node.DrawNodes;
import parsing.Lexer;
import progress.ProgressEvent;
import progress.ProgressState;

public final class ParserThunk implements Function0 {
    public final Object receiver;

    public final int kind;

    public ParserThunk(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((PositionNode) this.receiver).update();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                // The message is returned rather than thrown, so the caller decides how to report
                // it; it ends with whatever remaining() returns.
                String str3 = "Unexpected end of input: yet to parse " + ((Lexer) this.receiver).remaining();
                return str3;
            }
            case 2: {
                ((ProgressState) this.receiver).eventSink.invoke(ProgressEvent.CloseEvent.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 3: {
                DrawNodes.invalidateDraw((DrawingNode)this.receiver);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 4: {
                ((EditPhotoState) this.receiver).eventSink.invoke(EditPhotoEvent.ContinueEvent.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                // The receiver must be an Object array, or the cast fails.
                return ArrayValues.wrap((Object[])this.receiver);
            }
        }
    }
}
