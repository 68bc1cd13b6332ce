/*
 * Describes the app's processes as T_2 values built through T_2.a_2. getRunningAppProcesses lists
 * the running processes that share the app's uid. getCurrentProcessInfo picks the entry that
 * matches this pid, or builds a fallback through createProcessInfo when none matches. Every
 * builder is given a name, pid, importance and default-process flag, and bits 1, 2 and 4 are ORed
 * into its e byte.
 */
package crashlytics.rollout

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build

import w7.T_2
import w7.f0_2

public object ProcessUtils {
    public fun getCurrentProcessInfo(context: Context): f0_2.e_2.d_2.a_2.c_2 {
        val pid = android.os.Process.myPid()
        val runningAppProcesses = getRunningAppProcesses(context)
        // The fallback applies when the activity manager is missing or lists no entry with this
        // pid. Its name comes from the platform call available at this SDK level, and is empty
        // below 28.
        return runningAppProcesses.firstOrNull { it.b() == pid }
            ?: createProcessInfo(
                processName = when {
                    Build.VERSION.SDK_INT > 33 -> android.os.Process.myProcessName()
                    Build.VERSION.SDK_INT >= 28 -> Application.getProcessName() ?: ""
                    else -> ""
                },
                pid = pid
            )
    }

    public fun getRunningAppProcesses(context: Context): List<T_2> {
        val currentUid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName
        // A failed cast yields null and a null list becomes empty, so the result is an empty list
        // rather than an error.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val runningAppProcesses = activityManager?.runningAppProcesses ?: emptyList()
        return runningAppProcesses
            .filterNotNull()
            .filter { it.uid == currentUid }
            .map {
                val builder = T_2.a_2()
                // A single entry with a null name aborts the whole mapping with
                // NullPointerException.
                val processName = it.processName ?: throw NullPointerException("Null processName")
                builder.a = processName
                builder.b = it.pid
                // flags takes e with bit 1 added, and bits 2 and 4 are added after it, so e ends
                // with bits 1, 2 and 4 set on top of its prior value.
                val flags = (builder.e.toInt() or 1).toByte()
                builder.c = it.importance
                builder.e = (flags.toInt() or 2).toByte()
                // An entry counts as the default process when its name equals the process name in
                // applicationInfo.
                builder.d = processName == currentProcessName
                builder.e = (builder.e.toInt() or 4).toByte()
                builder.a()
            }
    }

    /**
     * The fallback path relies on the defaults: importance 0 and isDefaultProcess false.
     */
    public fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): T_2 {
        val builder = T_2.a_2()
        builder.a = processName
        builder.b = pid
        val flags = (builder.e.toInt() or 1).toByte()
        builder.c = importance
        builder.d = isDefaultProcess
        // Marks pid, importance and default-process flag as set.
        builder.e = ((flags.toInt() or 2) or 4).toByte()
        return builder.a()
    }
}
