/*
 * Runs one of eleven unrelated actions chosen by a kind number fixed at construction, each on the
 * single target cast to the type that kind needs. Kinds 0, 1, 3 and 5 return a computed value; the
 * rest act for effect and return F_2.a.
 */
package app.lambdas;

import Q.B0_2;

import app.advancedcompress.AdvancedCompressPhotoEvent;
import advanced.AdvancedCompressPhotoState;
import cropphoto.CropPhotoEvent;
import cropphoto.CropPhotoState;
import app.local.LocalEvent;
import app.videocrop.VideoCropper;

import b0.d0_2;
import b0.w0_2;

import com.zipoapps.premiumhelper.PremiumHelper;

import ea.j$a;

import i1.N_2;

import java.util.ArrayList;
import java.util.Map;

import o1.D_2;

import xd.F_2;

public final class ActionRunner implements Md.a_2 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ShowcaseState) this.target).revisions.c();
            case 1:
                return ((d0_2) this.target).a();
            case 2:
                ((B0_2) this.target).onStop();
                return F_2.a;
            case 3: {
                Qf.f_2 params = (Qf.f_2) this.target;
                return Gf.c_2.h(params, params.k);
            }
            case 4: {
                Hg.a_2.b_2 logger = Hg.a_2.a;
                // The AdsLoadingPerformance name goes to p and the map's text to a, before the
                // same map is handed, with Ad_load_error, to Ib.a_2.l through the PremiumHelper
                // instance.
                logger.p("AdsLoadingPerformance");
                Object obj = this.target;
                logger.a(obj.toString());
                PremiumHelper.Companion.getClass();
                Ib.a_2.l(PremiumHelper.Companion.getInstance().n, "Ad_load_error", (Map) obj, 4);
                return F_2.a;
            }
            case 5: {
                ArrayList arrayList = (ArrayList) this.target;
                // An empty list returns yd.u_2.b without indexing. For a one-entry list the start
                // index stays 0 even when that entry is empty, because the size check requires
                // more than one entry.
                if (arrayList.isEmpty()) {
                    return yd.u_2.b;
                }
                // Drops an empty first and an empty last entry
                return arrayList.subList(((CharSequence) yd.s_2.Q(arrayList)).length() != 0 || arrayList.size() <= 1 ? 0 : 1, ((CharSequence) yd.s_2.Z(arrayList)).length() != 0 ? Xd.i_2.i(arrayList) + 1 : Xd.i_2.i(arrayList));
            }
            case 6: {
                w0_2 textFieldState = (w0_2) this.target;
                // The callback receives the new value, built from the current text with a range 0
                // to its length, before w and u take its b and h(true) runs.
                D_2 createValue = w0_2.e(textFieldState.n().a, A.F_2.a(0, textFieldState.n().a.c.length()));
                textFieldState.c.invoke(createValue);
                long selection;
                textFieldState.w = new N_2(selection = createValue.b);
                textFieldState.u = D_2.a(textFieldState.u, null, selection, 5);
                textFieldState.h(true);
                return F_2.a;
            }
            case 7:
                ((AdvancedCompressPhotoState) this.target).eventSink.invoke(AdvancedCompressPhotoEvent.Save.INSTANCE);
                return F_2.a;
            case 8:
                ((CropPhotoState) this.target).eventSink.invoke(CropPhotoEvent.Save.INSTANCE);
                return F_2.a;
            case 9: {
                VideoCropper videoCropper = (VideoCropper) this.target;
                // pending is cleared before c() is called on the host job.
                videoCropper.pending = null;
                videoCropper.host.job.c();
                return F_2.a;
            }
            default:
                ((j$a) this.target).a(LocalEvent.Clear.INSTANCE);
                return F_2.a;
        }
    }

    public ActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
