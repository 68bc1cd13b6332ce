/*
 * Runs one of four actions picked by kind, casting owner, state and extra to the inputs that
 * action needs. Kind 0 settles pending requests on an h_2 node and stores a computed offset in a
 * y1_2. Kind 1 records work progress in a WorkDatabase, and kind 2 computes a rectangle for an
 * N.f_2. Any other kind turns two text values into a custom PageSize2 resolution event.
 */
package app.draggable;

import androidx.work.impl.WorkDatabase;

import app.compressor.ui.ResolutionEvent;
import app.convert.PageSize2;
import app.resolution.ResolutionEventHandler;

import C.c_2;
import C.d_2;
import C.h_2;
import C.y1_2;

import java.util.NoSuchElementException;
import java.util.UUID;

public final class DispatchCallable implements Md.a_2 {
    public final int kind;
    public final Object owner;
    public final Object state;
    public final Object extra;

    public DispatchCallable(Object owner, Object state, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Object owner = this.owner;
        Object state = this.state;
        Object extra = this.extra;
        switch (this.kind) {
            case 0:
                h_2 node = (h_2) owner;
                c_2 requests = node.t;
                // Takes requests from the end of the vector while each is satisfied, resuming its
                // continuation with Unit. The first unsatisfied request stops the loop and stays
                // queued.
                while (true) {
                    m0.c_2 vector = requests.a;
                    int size = vector.d;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    // Peek at the last pending request without removing it
                    D0.g_2 bounds = (D0.g_2) ((h_2.a_2) vector.b[size - 1]).a.invoke();
                    // A request whose bounds come back null counts as satisfied; otherwise X1
                    // decides using node.x.
                    if (!(bounds != null ? node.X1(bounds, node.x) : true)) {
                        break;
                    }
                    // Only after the check passes is the last entry removed with k(d - 1), so a
                    // failed request is never taken off the queue.
                    m0.c_2 pending = requests.a;
                    ((h_2.a_2) pending.k(pending.d - 1)).b.resumeWith(xd.F_2.a);
                }
                // v is cleared only when W1 returns non-null bounds that X1 accepts.
                if (node.v) {
                    D0.g_2 focused = node.W1();
                    if (focused != null ? node.X1(focused, node.x) : false) {
                        node.v = false;
                    }
                }
                // Kind 0 hands its result back by writing it into state, not by returning it.
                float offset = h_2.V1(node, (d_2) extra);
                ((y1_2) state).e = offset;
                return xd.F_2.a;
            case 1:
                H4.M_2 updater = (H4.M_2) owner;
                updater.getClass();
                UUID id = (UUID) state;
                String idString = id.toString();
                x4.p_2 logger = x4.p_2.e();
                String tag = H4.M_2.c;
                String message = "Updating progress for " + id + " (" + ((androidx.work.b_2) extra) + ")";
                logger.a(tag, message);
                WorkDatabase database = updater.a;
                // c() precedes the try, so the finally block's j() runs on both success and
                // failure. n() is reached only when no exception escapes, including on the
                // non-RUNNING path.
                database.c();
                try {
                    G4.B_2 workSpec = database.v().j(idString);
                    // A missing work spec is taken as progress sent after the work finished, and
                    // fails with IllegalStateException.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress for work that is not RUNNING is logged as ignored and not stored,
                    // yet the call still completes normally with null.
                    if (workSpec.b != x4.z_2.b_2.RUNNING) {
                        x4.p_2.e().h(tag, "Ignoring setProgressAsync(...). WorkSpec (" + idString + ") is not in a RUNNING state.");
                    } else {
                        G4.v_2 progress = new G4.v_2((androidx.work.b_2) extra, idString);
                        database.u().b(progress);
                    }
                    database.n();
                    return null;
                } catch (Throwable error) {
                    x4.p_2.e().d(tag, "Error updating Worker progress", error);
                    throw error;
                } finally {
                    database.j();
                }
            case 2:
                X0.c0_2 layout = (X0.c0_2) state;
                c1.b_2 boundsSource = (c1.b_2) extra;
                N.f_2 responder = (N.f_2) owner;
                D0.g_2 rect = N.f_2.V1(responder, layout, boundsSource);
                if (rect != null) {
                    h_2 parent = responder.p;
                    // A zero parent.x is reported through F.d_2.c, but execution continues and the
                    // rectangle is still returned.
                    if (v1.l_2.b(parent.x, 0L)) {
                        F.d_2.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    return rect.i(parent.Z1(rect, parent.x) ^ (-9223372034707292160L));
                }
                return null;
            default:
                // When either text gives null from if_.o_2.L, no event is sent and Unit is
                // returned.
                Integer width = if_.o_2.L((String) ((k0.p0_2) state).getValue());
                Integer height = if_.o_2.L((String) ((k0.p0_2) extra).getValue());
                if (width == null || height == null) {
                    return xd.F_2.a;
                }
                ((ResolutionEventHandler) owner).onEvent(new ResolutionEvent.ChangeResolution(new PageSize2.Custom(width, height)));
                return xd.F_2.a;
        }
    }
}
