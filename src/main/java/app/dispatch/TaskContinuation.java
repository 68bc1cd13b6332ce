/*
 * Acts as an mf1 that forwards three captured values to kb0.b, and as a Task continuation that
 * copies a finished task's outcome into a TaskCompletionSource. In the continuation, first is the
 * completion source, second a shared AtomicBoolean and third a CancellationTokenSource, and every
 * path returns an already completed task.
 */
package app.dispatch;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

import yads.af_2;
import yads.hm1;
import yads.kb0;
import yads.mf1;
import yads.vf1;
import yads.ye_2;

public final class TaskContinuation implements mf1, Continuation {
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskContinuation(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public void invoke(Object obj) {
        kb0.b((ye_2) this.first, (vf1) this.second, (hm1) this.third, (af_2) obj);
    }

    @Override
    public Object then(Task task) {
        boolean isSuccessful = task.isSuccessful();
        Object obj = this.first;
        if (isSuccessful) {
            ((TaskCompletionSource) obj).trySetResult(task.getResult());
            return Tasks.forResult(null);
        }
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
        Exception exception2 = task.getException();
        // A failed task passes its exception on; a cancelled task has neither a result nor an
        // exception, so it falls through to the flag check.
        if (exception2 != null) {
            taskCompletionSource.trySetException(task.getException());
            return Tasks.forResult(null);
        }
        // neither result nor error: cancel once the flag was already set
        if (((AtomicBoolean) this.second).getAndSet(true)) {
            ((CancellationTokenSource) this.third).cancel();
        }
        return Tasks.forResult(null);
    }
}
