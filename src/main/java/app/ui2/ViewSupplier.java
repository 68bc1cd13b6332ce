/*
 * Supplies one of seven values or actions by kind, each reading the single target cast to its
 * expected type: view lookups by resource id, a kc.k_2 wrapping PremiumHelper's l value, a
 * language back event, L_2.c on the target, a maximum over entries, or a StrategyItem's label.
 */
package app.ui2;

import android.widget.TextView;

import androidx.lifecycle.L_2;
import androidx.lifecycle.Y_2;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import java.util.ArrayList;

import app.compressor.ui.StrategyItem;

import language.LanguageEvent;
import language.LanguageState;

import xd.F_2;

public final class ViewSupplier implements Md.a_2 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                int i = HostView.ID;
                return (TextView) ((HostView) obj).findViewById(2131362660);
            }
            case 1:
                // Reads l on every call and wraps the result in a new kc.k_2.
                return new kc.k_2((kc.d_2) ((PremiumHelper) obj).l.getValue());
            case 2:
                ((LanguageState) obj).eventSink.invoke(LanguageEvent.PopBackStack.INSTANCE);
                return F_2.a;
            case 3:
                return L_2.c((Y_2) obj);
            case 4: {
                // Largest value over all entries, 0 when there are none
                ArrayList arrayList = ((i1.n_2) obj).e;
                Object line;
                if (arrayList.isEmpty()) {
                    line = null;
                } else {
                    line = arrayList.get(0);
                    // Same maximum search as the a.i.c() one in ComponentSupplier, but reads c()
                    // directly on a. With values 4, 4, 1 the first 4 is kept since a tie does not
                    // replace it, giving 4.
                    float maxValue = ((i1.p_2) line).a.c();
                    int lastIndex = Xd.i_2.i(arrayList);
                    if (1 <= lastIndex) {
                        int i2 = 1;
                        while (true) {
                            Object candidate = arrayList.get(i2);
                            float value = ((i1.p_2) candidate).a.c();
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
                return line2 != null ? line2.a.c() : 0.0f;
            }
            case 5:
                return (TextView) ((PHSplashActivity) obj).findViewById(2131362440);
            default:
                // Any kind outside 0 to 5 lands here, so a wrong kind surfaces as a failed
                // StrategyItem cast.
                return ((StrategyItem) obj).label;
        }
    }

    public ViewSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
