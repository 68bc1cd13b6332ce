/*
 * Receives a rollouts state and converts each assignment into a v7.b_2, with its parameter value
 * cut to 256 characters. The list is passed to the controller's f. When f.b returns true, an
 * A7.d_2 task built from f.a() is handed on. A debug line is logged if that tag is loggable at
 * debug level.
 */
package crashlytics.rollout

import android.util.Log

import app.metadata.n_2

public class RolloutsStateListener(public val controller: n_2) : c8.f_2 {
    override fun a(rolloutsState: c8.c_2) {
        val metadata = controller
        val rollouts = rolloutsState.a.map { assignment: c8.d_2 ->
            val parameterValue = assignment.b()
            // Parameter values are limited to 256 characters.
            val truncated = if (parameterValue.length > 256) parameterValue.substring(0, 256) else parameterValue
            v7.b_2(assignment.c(), assignment.a(), truncated, assignment.e(), assignment.d())
        }

        // Holding f's monitor keeps the f.b call and the f.a read together against other code that
        // locks f.
        synchronized(metadata.f) {
            if (metadata.f.b(rollouts)) {
                val current = metadata.f.a()
                metadata.b.b.a(A7.d_2(5, metadata, current))
            }
        }

        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
