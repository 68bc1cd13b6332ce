/*
 * Handles view clicks for two kinds of target: kind 0 passes an item taken from a HostView
 * presenter's panel back to that panel along with the view, and any other kind passes the target
 * and clicked view to t1_2.b.
 */
package app.ui2;

import Lb.E_2;

import android.view.View;

import yads.t1_2;

import yd.s_2;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                int i = HostView.ID;
                HostView hostView = (HostView) obj;
                HostPresenter presenter = hostView.getPresenter();
                presenter.getClass();
                Hb.g_2 panel = presenter.panel;
                // When S gives null for the panel's p, the click does nothing.
                E_2 listItem = (E_2) s_2.S(panel.p);
                if (listItem != null) {
                    panel.b(listItem, hostView);
                }
                return;
            }
            default:
                t1_2.b((t1_2) obj, view);
                return;
        }
    }

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
