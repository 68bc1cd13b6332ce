/*
 * Wraps a single target so it can be passed wherever any of five unrelated callback interfaces is
 * expected. Each method casts the target to the one type that method needs and forwards its
 * argument. Only one target is stored, so an instance works only through the methods whose cast
 * matches that target; the others throw ClassCastException.
 */
package app.dispatch;

import android.view.Display;

import com.applovin.impl.h5_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import function.Mapper;

import messaging.ServiceBinding;

import yads.co0;
import yads.do0;
import yads.ph3;
import yads.uh3;
import yads.zn0;

public final class CallbackAdapter implements ph3, do0, BaseDivTabbedCardUi.Input, OnCompleteListener, Mapper {
    public final Object target;

    public CallbackAdapter(Object t) {
        this.target = t;
    }

    public void a(Display d) {
        ((uh3) target).a(d);
    }

    @Override
    public Object apply(Object event) {
        return com.applovin.impl.sdk.ad.b_2.A((com.applovin.impl.sdk.ad.b_2) target, (h5_2) event);
    }

    public void b(co0 co) {
        ((zn0) target).b(co);
    }

    @Override
    public java.util.List getTabs() {
        return DivTabsBinder.b((java.util.List) target);
    }

    /**
     * Ignores the task's outcome and sets the job's completion to null whether the task succeeded
     * or failed.
     */
    @Override
    public void onComplete(Task task) {
        ((ServiceBinding.IntentJob) target).completion.trySetResult(null);
    }
}
