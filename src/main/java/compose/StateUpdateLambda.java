package compose;

import J.H_2;
import J.S_2;

import K.o0_2;

// Calls the holder's H_2 with the given index after a u0.f_2 snapshot step.
public final class StateUpdateLambda implements Md.l_2 {
    public final S_2 holder;
    public final int index;

    public StateUpdateLambda(S_2 holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        o0_2 scope = (o0_2) obj;
        H_2 handler = this.holder.a;
        u0.f_2.e.getClass();
        u0.f_2 snapshot = u0.f_2.a_2.a();
        // With no current snapshot, the observer is null too.
        Md.l_2 observer = snapshot != null ? snapshot.e() : null;
        // This u0 step runs before the handler call, and its restore runs after it.
        u0.f_2 previous = u0.f_2.a_2.b(snapshot);
        try {
            handler.a(scope, this.index);
        } finally {
            u0.f_2.a_2.e(snapshot, previous, observer);
        }
        return xd.F_2.a;
    }
}
