/*
 * Packages a deferred call with a dispatch code, a receiver and an argument. Codes 0 to 3 and the
 * default branch forward directly. Code 4 applies a queued update to a player object. It subtracts
 * the update's count from a pending counter and records a pending value if the update asks for
 * one. Only when the counter reaches zero does it refresh the per-entry timelines, work out a
 * position and hand everything to player.H.
 */
package app.dispatch;

import N2.H_2;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import yads.cj3;
import yads.g9_2;
import yads.jd1;
import yads.n7_2;
import yads.so;
import yads.vk2;

// Implements java.lang.Runnable — runs a captured (receiver, arg) pair; kind selects the body to dispatch.
public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable2(int kind, Object t, Object a) {
        this.kind = kind;
        this.target = t;
        this.argument = a;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((cj3) target).a((Exception) argument);
                return;
            case 1:
                jd1.a((jd1) target, (Activity) argument);
                return;
            case 2:
                so.a((so) target, (g9_2) argument);
                return;
            case 3:
                vk2.a((n7_2) target, (vk2) argument);
                return;
            case 4: {
                N2.C_2 player = (N2.C_2) target;
                H_2.d_2 update = (H_2.d_2) argument;
                // B counts outstanding operations. For example, B=3 and c=1 leaves 2, which skips
                // the rest; the apply below runs only when the count reaches 0.
                int remaining = player.B - update.c;
                boolean changed = true;
                player.B = remaining;
                // When d is set, e is kept in C_3 and D is marked. Both survive across runs until
                // a run brings the counter to zero and reports them.
                if (update.d) {
                    player.C_3 = update.e;
                    player.D = true;
                }
                if (remaining == 0) {
                    E2.C_2 timeline = update.b.a;
                    // When the player's current timeline is non-empty but the incoming one is
                    // empty, Y and Z are reset to -1 and 0.
                    if (!player.X.a.p() && timeline.p()) {
                        player.Y = -1;
                        player.Z = 0L;
                    }
                    if (!timeline.p()) {
                        List timelines = Arrays.asList(((N2.a0_2) timeline).i);
                        // The incoming inner array must have one element per entry of n. The check
                        // result goes to IntUtils.f, and then each entry's b is replaced by the
                        // element at the same index.
                        Ge.IntUtils.f(timelines.size() == player.n.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((N2.C_2.d_2) player.n.get(i)).b = (E2.C_2) timelines.get(i);
                        }
                    }
                    // This value is Long.MIN_VALUE + 1. It is what H receives as the position when
                    // none is computed below.
                    long j = -9223372036854775807L;
                    if (player.D) {
                        // changed is cleared only when both the update's id equals X.b and its d
                        // equals X.s.
                        if (update.b.b.equals(player.X.b)) {
                            if (update.b.d == player.X.s) {
                                changed = false;
                            }
                        }
                        if (changed) {
                            // For a non-empty timeline and an id whose b() is false, g fills
                            // period for id.a, and the position is period.e plus d. For example,
                            // e=1000 and d=500 gives 1500. Otherwise d is used directly.
                            if (!timeline.p() && !update.b.b.b()) {
                                N2.X_2 waitingPlaybackInfo = update.b;
                                X2.w_2.b_2 periodId = waitingPlaybackInfo.b;
                                E2.C_2.b_2 period = player.m;
                                timeline.g(periodId.a, period);
                                j = period.e + waitingPlaybackInfo.d;
                            } else {
                                j = update.b.d;
                            }
                        }
                    } else {
                        changed = false;
                    }
                    // D is cleared before H runs, so the next batch starts without a pending
                    // value. H receives the update's info, the constant 1, changed, C_3 and the
                    // position.
                    player.D = false;
                    player.H(update.b, 1, changed, player.C_3, j);
                }
                return;
            }
            default:
                com.applovin.impl.mediation.h_2.e((com.applovin.impl.mediation.h_2) target, (Activity) argument);
                return;
        }
    }
}
