/*
 * Defers one of two four-argument calls selected by kind. The fields are cast to the chosen
 * branch's types only when run executes.
 */
package app.dispatch;

import com.vungle.ads.internal.load.c_2$b;

import yads.bn1;
import yads.cn1;
import yads.hm1;
import yads.vf1;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind comes last in the constructor, although it is the first field.
     */
    public MultiTaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // Kind 0 calls a on the first object with the other three. Any other kind hands all four
        // to the static c_2$b.c, with the third field cast to c_2$b itself.
        switch (this.kind) {
            case 0: {
                vf1 thirdValue = (vf1) this.third;
                hm1 fourthValue = (hm1) this.fourth;
                ((bn1) this.first).a(((cn1) this.second), thirdValue, fourthValue);
                return;
            }
            default: {
                c_2$b.c(((com.vungle.ads.internal.downloader.d_2) this.first),
                        ((com.vungle.ads.internal.load.c_2) this.second), ((c_2$b) this.third),
                        ((com.vungle.ads.internal.downloader.a_2.a_3) this.fourth));
            }
        }
    }
}
