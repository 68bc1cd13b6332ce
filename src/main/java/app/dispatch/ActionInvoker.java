/*
 * Holds a target, an integer and a mode, and delivers them later through invoke, choosing the call
 * by mode. Mode 0 passes the target, the integer and the incoming context to kb0.d. Every other
 * mode reports the integer as the new state to the incoming playback listener.
 */
package app.dispatch;

import common.ListenerGroup;

import media.MediaTimeline;
import media.Playback;

import player.PlaybackSnapshot;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class ActionInvoker implements mf1, ListenerGroup.Event {
    public final Object target;
    public final int value;
    public final int mode;

    public ActionInvoker(int code, int m, Object t) {
        this.mode = m;
        this.target = t;
        this.value = code;
    }

    @Override
    public final void invoke(Object a) {
        switch (mode) {
            case 0:
                ye_2 type = (ye_2) target;
                int thisCode = this.value;
                af_2 ctx = (af_2) a;
                kb0.d(type, thisCode, ctx);
                break;
            // Any nonzero mode lands here, so the argument must be a Playback.Listener and the
            // target a PlaybackSnapshot, or the casts throw ClassCastException.
            default:
                Playback.Listener listener = (Playback.Listener) a;
                MediaTimeline timeline = ((PlaybackSnapshot) target).timeline;
                int thisID = this.value;
                listener.onStateChanged(thisID);
        }
    }
}
