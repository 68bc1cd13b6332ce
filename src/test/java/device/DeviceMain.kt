package device

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.PrintStream
import kotlin.system.exitProcess

/**
 * The start command's host (README "Start"): opens the app on the [Device] and runs the commands read from
 * standard input, one a line, answering on standard output. Not a test (its name keeps it out of `mvn test`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h760dp-xhdpi")
class DeviceMain {
    @Test
    fun run() {
        // Robolectric and the app may print on System.out (the caller sent it to stderr); answers go to the real stdout
        val out = PrintStream(FileOutputStream(FileDescriptor.out), true)
        val device = Device(System.getProperty("device.media")?.let(::File))
        out.println("outputs: " + device.outputDirs.joinToString(" "))
        out.println(try { device.start() + "ok" } catch (e: Throwable) { e.printStackTrace(); "error: $e" })
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine() ?: break
            if (line.trim() == "quit") { out.println("ok"); break }
            out.println(device.run(line))
        }
    }

    companion object {
        /** `DeviceMain [--media DIR] [--config KEY=VALUE ...]` */
        @JvmStatic
        fun main(args: Array<String>) {
            var i = 0
            while (i < args.size) {
                when (args[i]) {
                    "--media" -> System.setProperty("device.media", File(args[++i]).absolutePath)
                    "--config" -> args[++i].split("=", limit = 2).let { System.setProperty("premiumhelper.config.${it[0]}", it.getOrElse(1) { "" }) }
                    else -> { System.err.println("usage: run [--media DIR] [--config KEY=VALUE ...]"); exitProcess(2) }
                }
                i++
            }
            System.setOut(System.err)
            val result = JUnitCore().run(DeviceMain::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
