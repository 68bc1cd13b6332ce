/*
 * Forwards a value callback or a task completion to the untyped first field, which the creator
 * must fill with the type each path casts it to.
 */
package app.dispatch

import android.content.Intent
import callbacks.ResultCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import intents.IntentProcessor
import yads.dw0
import yads.me2
import yads.nf1
import yads.zn0

class TaskResultListener(
    @JvmField val first: Any?,
    @JvmField val kind: Int
) : nf1, OnCompleteListener<Any?> {

    override fun a(value: Any?, info: dw0) {
        (first as zn0).a(value as me2, info)
    }

    override fun onComplete(task: Task<Any?>) {
        // Kind 1 passes on only whether the task succeeded. Every other kind ignores the task's
        // outcome and processes the intent held in first.
        when (kind) {
            1 -> {
                val successful: Boolean = task.isSuccessful
                (first as ResultCallback).invoke(successful)
            }
            else -> IntentProcessor.process(first as Intent)
        }
    }
}
