/*
 * Adapts two untyped objects either to resolving stored expression values by key or to continuing
 * a finished Task; each role casts the same two fields to different types.
 */
package app.expression;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.c_2;
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.evaluable.StoredValueProvider;

import java.util.HashMap;

public final class ConfigTaskContinuation implements StoredValueProvider, Continuation {
    public final Object provider;
    public final Object collector;

    public ConfigTaskContinuation(Object obj, Object obj2) {
        this.provider = obj;
        this.collector = obj2;
    }

    /**
     * Only works when built with an ExpressionsRuntimeProvider and an ErrorCollector, in that
     * order; any other pair makes these casts throw ClassCastException.
     */
    public Object a(String key) {
        return ExpressionsRuntimeProvider.a((ExpressionsRuntimeProvider) this.provider, (ErrorCollector) this.collector, key);
    }

    @Override
    public final Object then(Task task) {
        HashMap hashMap = (HashMap) this.collector;
        return ((c_2) this.provider).b(task, 0L, hashMap);
    }
}
