/*
 * Delivers a fixed list of cues to whatever object invoke receives. Kind 0 passes the list and
 * that object to wn0.a. Any other kind calls onCues on the object directly.
 */
package app.dispatch;

import java.util.List;

import yads.me2;
import yads.mf1;
import yads.wn0;

public final class CueRunnable implements mf1, H2.m_2.a_2 {
    public final int kind;
    public final List cues;

    public CueRunnable(List list, int kind) {
        this.kind = kind;
        this.cues = list;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                wn0.a(this.cues, ((me2) obj));
                return;
            }
            default: {
                ((E2.z_2.b_2) obj).onCues(this.cues);
            }
        }
    }
}
