/*
 * Defers one of three calls on one captured object: kind 0 goes to tk2.c, kind 1 to the static q
 * of the ad-view a_2, and any other kind to h on a p3_2.
 */
package app.dispatch;

import yads.tk2;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object first;

    public ViewRunnable(Object obj, int i) {
        this.kind = i;
        this.first = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.first;
        switch (i) {
            case 0:
                tk2.c((tk2) obj);
                break;
            case 1:
                com.applovin.impl.adview.a_2.q((com.applovin.impl.adview.a_2) obj);
                break;
            default:
                ((com.applovin.impl.p3_2) obj).h();
                break;
        }
    }
}
