/*
 * Defers one of seven single-target calls chosen by kind, casting the stored target only when run
 * executes.
 */
package app.dispatch;

import com.applovin.impl.a2_2;
import com.github.awxkee.avifcoil.decoder.animation.AnimatedDrawable;

import yads.vk2;

public final class SingleArgRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * A kind that does not match the target's type shows up only at run time, as a
     * ClassCastException.
     */
    public SingleArgRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 through 5 pass the target to a static method of its own class, for example
        // AnimatedDrawable.c for kind 1. Any other kind calls invoke on the target directly.
        switch (this.kind) {
            case 0: {
                vk2.b(((vk2) this.target));
                return;
            }
            case 1: {
                AnimatedDrawable.c(((AnimatedDrawable) this.target));
                return;
            }
            case 2: {
                a2_2.I(((a2_2) this.target));
                return;
            }
            case 3: {
                com.applovin.impl.sdk.k_2.j(((com.applovin.impl.sdk.k_2) this.target));
                return;
            }
            case 4: {
                com.vungle.ads.internal.presenter.e_2.d(((com.vungle.ads.internal.presenter.e_2) this.target));
                return;
            }
            case 5: {
                f0.l_2.a(((f0.l_2) this.target));
                return;
            }
            default: {
                ((g1.c_2) this.target).invoke();
            }
        }
    }
}
