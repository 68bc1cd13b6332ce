/*
 * Holds a cue list wrapped by a7.u_2.n together with its offset and duration, and derives the end
 * time once in the constructor.
 */
package app.bundle;

import java.util.List;

public final class TimedCues {
    public final a7.u_2<G2.a_2> cues;
    public final long endUs;
    public final long offsetUs;
    public final long durationUs;

    public TimedCues(List<G2.a_2> list, long offsetUs, long durationUs) {
        this.cues = a7.u_2.n(list);
        this.offsetUs = offsetUs;
        this.durationUs = durationUs;
        // -9223372036854775807 marks an unset value and carries into the end time; otherwise an
        // offset of 1000 and a duration of 500 give 1500.
        this.endUs = (offsetUs == -9223372036854775807L || durationUs == -9223372036854775807L) ? -9223372036854775807L : offsetUs + durationUs;
    }
}
