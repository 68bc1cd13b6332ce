/*
 * Replays one of three composable calls from captured arguments and picks the call by kind: 0 for
 * ActionContent, 1 for Container and any other value for CropPhotoContent. The three-argument
 * constructor always sets kind 2 and stores the crop state as target, while the four-argument one
 * takes kind from its caller. In every branch the stored flags are ORed with 1 and passed through
 * updateChangedFlags before the call. The Integer argument is touched but its value is never used.
 */
package app.render;

import container.ContainerKt;
import core.Function;
import core.Unit;
import cropphoto.CropPhotoContentKt;
import cropphoto.CropPhotoState;
import flags.IntUtils;
import functions.Function1;
import functions.Function2;
import lambdas.ComposableLambda;
import runtime.Composer;
import ui.Modifier;
import widgets.ActionContentKt;

public final class ConfiguredInvoker implements Function2 {
    public final Modifier state;

    public final int kind;

    public final Object target;

    public final int flags;

    /**
     * The parameter names do not describe what is stored: the Modifier becomes state and the int
     * becomes flags.
     */
    public ConfiguredInvoker(CropPhotoState cropPhotoState, Modifier divStateCache, int divTooltipController) {
        this.kind = 2;
        this.target = cropPhotoState;
        this.state = divStateCache;
        this.flags = divTooltipController;
    }

    /**
     * The target must match kind: a Function1 for kind 0 and a ComposableLambda for kind 1; any
     * other kind casts it to CropPhotoState.
     */
    public ConfiguredInvoker(Modifier modifier, Function content, int changed, int kind) {
        this.kind = kind;
        this.state = modifier;
        this.target = content;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        // A non-Integer second argument fails this cast, and a null one passes it but throws a
        // NullPointerException in the branch below.
        Integer changed = (Integer)obj2;
        switch (this.kind) {
            case 0: {
                changed.intValue();
                // With flags 0, this passes updateChangedFlags(1).
                int n = IntUtils.updateChangedFlags(this.flags | 0x1);
                ActionContentKt.ActionContent(this.state, (Function1)this.target, composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.getClass();
                int n = IntUtils.updateChangedFlags(this.flags | 0x1);
                ContainerKt.Container(this.state, (ComposableLambda)this.target, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                int n = IntUtils.updateChangedFlags(this.flags | 0x1);
                CropPhotoContentKt.CropPhotoContent((CropPhotoState)this.target, this.state, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}
