/*
 * Returns a constant chosen by kind: Boolean.TRUE for kind 0 and xd.F_2.a for every other kind.
 * The static field each branch reads does not change the result.
 */
package app.draggable;

import com.lansavia.image.compressor.MainActivity;

import C.J_2;

public final class FlagCallable implements Md.a_2 {
    public final int kind;

    public FlagCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                float value = J_2.a;
                return Boolean.TRUE;
            default:
                int state = MainActivity.initialState;
                return xd.F_2.a;
        }
    }
}
