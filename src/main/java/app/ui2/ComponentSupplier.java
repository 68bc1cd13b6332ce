/*
 * Supplies one of nine values or actions by kind, each working on the single target cast to its
 * expected type: a view lookup, completing an s0_2, a comparison, a session data file, a maximum
 * over entries, sending events, or clearing a flag.
 */
package app.ui2;

import Q.W0_2;

import android.content.Context;
import android.widget.TextView;

import ea.j$a;

import java.io.File;
import java.util.ArrayList;

import app.compressor.ui.Event;

import app.convert.ResizeMode;

import app.home.HomeEvent;
import app.home.HomeState;

import app.compare.CompareEvent;
import app.compare.CompareState;

import rf.s0_2;

import xd.F_2;

public final class ComponentSupplier implements Md.a_2 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        boolean z = false;
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                int i = HostView.ID;
                return (TextView) ((HostView) obj).findViewById(2131362661);
            }
            case 1:
                ((s0_2) obj).complete();
                return F_2.a;
            case 2: {
                W0_2 bounds = (W0_2) obj;
                // True only when a's e() is strictly less than b's; equal values give false.
                if (bounds.a.e() < bounds.b.e()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            }
            case 3: {
                // The file is resolved under the given Context for the
                // firebaseSessions/sessionDataStore.data path, then passed to d8.r_2.b before
                // being returned.
                File file = A.F_2.d((Context) obj, "firebaseSessions/sessionDataStore.data");
                d8.r_2.b(file);
                return file;
            }
            case 4: {
                // Largest value over all entries, 0 when there are none
                ArrayList arrayList = ((i1.n_2) obj).e;
                Object line;
                if (arrayList.isEmpty()) {
                    line = null;
                } else {
                    line = arrayList.get(0);
                    float maxValue = ((i1.p_2) line).a.i.c();
                    int lastIndex = Xd.i_2.i(arrayList);
                    if (1 <= lastIndex) {
                        int i2 = 1;
                        while (true) {
                            Object candidate = arrayList.get(i2);
                            float value = ((i1.p_2) candidate).a.i.c();
                            // Float.compare is strict here, so ties keep the earlier entry, and a
                            // NaN counts as larger than any number. With values 2, 5, 3 the loop
                            // moves to the second entry at 5, keeps it over 3, and returns 5.
                            if (Float.compare(maxValue, value) < 0) {
                                line = candidate;
                                maxValue = value;
                            }
                            if (i2 == lastIndex) {
                                break;
                            }
                            i2++;
                        }
                    }
                }
                i1.p_2 line2 = (i1.p_2) line;
                return line2 != null ? line2.a.i.c() : 0.0f;
            }
            case 5: {
                // Uses ResizeMode.Stretch as the fixed mode for this save.
                Event.Save save = new Event.Save(ResizeMode.Stretch.INSTANCE);
                ((j$a) obj).a(save);
                return F_2.a;
            }
            case 6:
                ((HomeState) obj).eventSink.invoke(HomeEvent.UpgradeToPremium.INSTANCE);
                return F_2.a;
            case 7:
                ((CompareState) obj).eventSink.invoke(CompareEvent.IntroFinished.INSTANCE);
                return F_2.a;
            // Any kind outside 0 to 7 lands here and only sets g to false.
            default:
                ((y.m_2) obj).g = false;
                return F_2.a;
        }
    }

    public ComponentSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
