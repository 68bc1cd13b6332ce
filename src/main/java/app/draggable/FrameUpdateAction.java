/*
 * Advances the animation in spring by one frame. The frame time becomes a play time, animation.a
 * supplies the new value and the next c, and these are stored with the frame time. The change in e
 * is then passed to the listener.
 */
package app.draggable;

import C.y1_2;

public final class FrameUpdateAction implements Md.l_2 {
    public final y1_2 spring;
    public final float scale;
    public final Md.l_2 listener;

    public FrameUpdateAction(y1_2 spring, float scale, Md.l_2 listener) {
        this.spring = spring;
        this.scale = scale;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object frameTime) {
        long longValue = ((Long) frameTime).longValue();
        y1_2 animation = this.spring;
        // Long.MIN_VALUE in b means there was no earlier frame, so the first frame measures zero
        // elapsed time.
        if (animation.b == Long.MIN_VALUE) {
            animation.b = longValue;
        }
        y.n_2 current = new y.n_2(animation.e);
        float scale = this.scale;
        // A zero scale takes the play time from animation.a.b instead of the elapsed time;
        // otherwise frames 16,000,000 apart with scale 2 give 8,000,000.
        long playTime = scale == 0.0f ? animation.a.b(new y.n_2(animation.e), y1_2.f, animation.c) : Od.b_2.c(((float) (longValue - animation.b)) / scale);
        float value = animation.a.g(playTime, current, y1_2.f, animation.c).a;
        animation.c = animation.a.c(playTime, current, y1_2.f, animation.c);
        animation.b = longValue;
        // The delta is old minus new, so e moving from 100 to 80 sends 20.
        float delta = animation.e - value;
        animation.e = value;
        this.listener.invoke(Float.valueOf(delta));
        return xd.F_2.a;
    }
}
