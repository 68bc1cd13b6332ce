/*
 * An Executor whose execute passes every task to ot1.a rather than scheduling the task itself.
 */
package app.dispatch;

import java.util.concurrent.Executor;

import yads.ot1;

public final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable task) {
        ot1.a(task);
    }
}
