// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), which is retired and no longer served: the
// members the app calls, running Debian's ffmpeg program with the same arguments and reporting its
// return code and log lines; cancel stops the running programs (return code 255, as FFmpegKit).
package com.arthenica.ffmpegkit

import java.io.File
import java.util.Collections
import java.util.concurrent.Executors

object FFmpegKit {
    /** Cancels every running session. */
    fun cancel() {
        FFmpegKitConfig.running.forEach { it.cancelled = true; it.process?.destroy() }
    }
}

object FFmpegKitConfig {
    internal val running: MutableSet<FFmpegSession> = Collections.synchronizedSet(mutableSetOf())
    private val executor = Executors.newCachedThreadPool()

    /** Runs the session on a background thread, then calls its complete callback. */
    fun asyncFFmpegExecute(session: FFmpegSession) {
        executor.execute { session.run() }
    }
}

fun interface FFmpegSessionCompleteCallback {
    fun apply(session: FFmpegSession)
}

class Log(val message: String)

class ReturnCode(val value: Int) {
    companion object {
        const val SUCCESS = 0
        const val CANCEL = 255
    }
}

class FFmpegSession private constructor(
    val arguments: Array<String>,
    private val completeCallback: FFmpegSessionCompleteCallback?,
) {
    @Volatile internal var process: Process? = null
    @Volatile internal var cancelled = false
    private val logs: MutableList<Log> = Collections.synchronizedList(mutableListOf())

    var returnCode: ReturnCode? = null
        private set

    /** The log lines; the session has completed when the callback runs, so nothing is awaited. */
    fun getAllLogs(waitTimeout: Int): List<Log> = logs.toList()

    internal fun run() {
        FFmpegKitConfig.running += this
        try {
            val started = ProcessBuilder(listOf("ffmpeg", "-nostdin") + arguments)
                .redirectErrorStream(true)
                .redirectInput(ProcessBuilder.Redirect.from(File("/dev/null")))
                .start()
            process = started
            if (cancelled) started.destroy()
            started.inputStream.bufferedReader().forEachLine { logs += Log(it) }
            val code = started.waitFor()
            returnCode = ReturnCode(if (cancelled) ReturnCode.CANCEL else code)
        } catch (e: Exception) {
            logs += Log(e.toString())
            returnCode = ReturnCode(if (cancelled) ReturnCode.CANCEL else 1)
        } finally {
            FFmpegKitConfig.running -= this
        }
        completeCallback?.apply(this)
    }

    companion object {
        fun create(arguments: Array<String>, completeCallback: FFmpegSessionCompleteCallback): FFmpegSession =
            FFmpegSession(arguments, completeCallback)
    }
}
