/*
 * Captures a target, an integer code and a flag. On invoke it passes all three, with the incoming
 * context cast to af_2, to kb0.a.
 */
package app.dispatch;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class InvokeAction implements mf1 {
    public final ye_2 target;
    public final int code;
    public final boolean state;

    public InvokeAction(int c, ye_2 type, boolean flag) {
        this.target = type;
        this.code = c;
        this.state = flag;
    }

    @Override
    public final void invoke(Object context) {
        ye_2 thisType = target;
        af_2 ctx = (af_2) context;
        kb0.a(thisType, code, state, ctx);
    }
}
