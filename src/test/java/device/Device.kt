/*
 * Runs the app in-process under Robolectric as a scriptable device. It keeps its own back stack of
 * activity controllers, moves them through the lifecycle as the app starts and finishes
 * activities, and records permission requests, toasts and Intents meant for other apps. Every
 * command goes through action, which runs the input, settles the main looper while following
 * activity changes, and returns a text dump built from Compose semantics trees and visible Views.
 * Compose roots are collected through a global creation callback, so the Device must exist before
 * its activities are created.
 */
package device

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.state.ToggleableState
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/**
 * Thrown for requests the device cannot carry out, such as a missing node or a closed app; run
 * reports its message as an error line instead of a stack trace.
 */
class DeviceException(message: String) : RuntimeException(message)

/**
 * The device stand-in (host part): runs the app under Robolectric as Android would (Application, launcher
 * activity, then each activity the app starts, as a back stack) and lets a person or a test use it.
 * Actions return the screen text afterwards; a missing node or a bad request throws [DeviceException].
 */
class Device(mediaDir: File? = null) {
    val app: Application = RuntimeEnvironment.getApplication()

    /**
     * One back-stack slot. It holds the controller, the Intent that started it, its request code
     * (negative when no result is expected) and the entry on top when it was started, which close
     * uses to route a result back.
     */
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int,
                        val caller: Entry?)
    /**
     * An activity start not yet opened, or a permission request waiting for allow or deny; caller
     * is the top entry at the moment the start was seen.
     */
    private class Pending(val intent: Intent, val requestCode: Int, val caller: Entry?)

    /**
     * The last element is the resumed activity; entries below it have been paused and stopped by
     * open.
     */
    private val stack = ArrayList<Entry>()
    /**
     * Held weakly so roots of destroyed windows can be collected; dead references are pruned in
     * roots().
     */
    private val composeRoots = ArrayList<WeakReference<ViewRootForTest>>()
    /**
     * Kept in arrival order; allow and deny always answer the first entry.
     */
    private val permissionRequests = ArrayList<Pending>()
    /**
     * Maps each toast to the looper uptime when it was first noticed, so screen can stop listing
     * it after its display time.
     */
    private val toastsSeen = HashMap<Toast, Long>()
    /** Every Intent the app started for another app, in order (share, view, send-to, settings...). */
    val externalIntents = ArrayList<Intent>()
    /**
     * The size of externalIntents when the current command began; screen lists only Intents after
     * this index, so each dump shows only what that command started.
     */
    private var recentExternal = 0

    init {
        // Native graphics look up their NIO classes once, on first use: done here, not on a Coil decode
        // thread that leaving a screen interrupts (the lookup then fails and aborts the JVM).
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        // Every Compose view root created from now on registers here. The callback is global, so a
        // later Device replaces this one's.
        ViewRootForTest.onViewCreatedCallback = { composeRoots += WeakReference(it) }
        // Android has one external storage root with the public folders (Pictures...) in it; Robolectric
        // answers two different temporary folders, which FileProvider's external-path can't match.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        // Robolectric's native image decoder, when first set up on a background thread (image loading,
        // the worker), can abort the JVM ("Class not found: java/nio/FloatBuffer"); it is set up here.
        java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            .let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }
        // When a media folder is given, MediaProvider is registered for the MediaStore authority
        // over that folder so the app's media queries read its files.
        if (mediaDir != null) {
            val provider = MediaProvider(mediaDir)
            provider.attachInfo(app, android.content.pm.ProviderInfo().apply { authority = MediaStore.AUTHORITY })
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider)
        }
    }

    /** The resumed activity (the top of the stack), or null when the app has closed. */
    val activity: Activity? get() = stack.lastOrNull()?.controller?.get()

    /** Folders where the app's saved outputs land. */
    val outputDirs: List<File>
        get() = listOfNotNull(app.filesDir, app.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))

    /** Opens the app, goes through the first run's intro to Home and allows the media permission. */
    fun startAtHome(): String {
        // Each step settles before the next: start shows the intro, and the two taps finish it.
        // allow then answers the first queued permission request and throws if none has been made
        // by then.
        start()
        tap("#continue")
        tap("Continue")
        return allow()
    }

    /** Opens the app from its launcher (the manifest's MAIN/LAUNCHER activity). */
    fun start(): String {
        // This is the Intent a launcher would send; open is given request code -1, so no result
        // goes back, and a null caller, since nothing is below.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: throw DeviceException("no MAIN/LAUNCHER activity in the manifest")
        open(Pending(launch, -1, null))
        settle()
        return screen()
    }

    // ---- activities -------------------------------------------------------------------------------------

    private fun ownActivity(intent: Intent): Class<out Activity>? {
        // An explicit component is used as given. Otherwise the Intent is resolved and kept only
        // if it targets this package, with an activity alias mapped to its target class.
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.takeIf { it.packageName == app.packageName }?.let { android.content.ComponentName(it.packageName, it.targetActivity ?: it.name) }
        // Null marks an Intent for another app, which follow records instead of opening.
        if (component == null || component.packageName != app.packageName) return null
        @Suppress("UNCHECKED_CAST")
        return Class.forName(component.className, true, javaClass.classLoader) as Class<out Activity>
    }

    private fun open(p: Pending) {
        // The non-null assertion holds because open only receives the launcher Intent or an Intent
        // that ownActivity has already accepted.
        val cls = ownActivity(p.intent)!!
        val below = stack.lastOrNull()?.controller
        // The old top pauses before the new activity is created. It saves state and stops only
        // after the new one is set up, following Android's order.
        below?.pause()
        val controller = Robolectric.buildActivity(cls, p.intent)
        // The entry is pushed before setup, so it is already the top while the new activity runs
        // its create and resume code.
        stack += Entry(controller, p.intent, p.requestCode, p.caller)
        controller.setup()
        below?.saveInstanceState(android.os.Bundle())?.stop()
    }

    private fun close(e: Entry) {
        // An entry finishing below the top is only destroyed; only the top hands a result back and
        // resumes the entry under it.
        val top = stack.last() === e
        stack.remove(e)
        if (!top) { e.controller.destroy(); return }
        e.controller.pause()
        val below = stack.lastOrNull()
        if (below != null) {
            // A result goes back only when a request code was given and the caller is the entry
            // now on top, as with startActivityForResult.
            if (e.requestCode >= 0 && e.caller === below) {
                val shadow = shadowOf(e.controller.get())
                shadowOf(below.controller.get()).receiveResult(e.intent, shadow.resultCode, shadow.resultIntent)
            }
            // The lower activity is restarted and resumed as the top before the closing one is
            // stopped and destroyed.
            below.controller.restart().resume().topActivityResumed(true)
        }
        e.controller.stop().destroy()
    }

    /**
     * This accessor is private in ShadowInstrumentation and is read by reflection so that each
     * start comes with its request code.
     */
    private val nextStarted = ShadowInstrumentation::class.java.getDeclaredMethod("getNextStartedActivityForResult")
        .apply { isAccessible = true }

    /** Follows started and finished activities; returns whether anything changed. */
    private fun follow(): Boolean {
        var changed = false
        val instrumentation = org.robolectric.shadow.api.Shadow.extract<ShadowInstrumentation>(
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation())
        // Drains every start since the last call and sorts each into a permission request, an own
        // activity to open, or an Intent for another app.
        while (true) {
            val started = nextStarted.invoke(instrumentation) as org.robolectric.shadows.ShadowActivity.IntentForResult? ?: break
            shadowOf(app).nextStartedActivity // keep the plain list in step
            changed = true
            // The caller is the current top, the activity that made the call, taken before open
            // pushes the new entry.
            val p = Pending(started.intent, started.requestCode, stack.lastOrNull())
            when {
                started.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS -> permissionRequests += p
                ownActivity(started.intent) != null -> open(p)
                else -> externalIntents += started.intent
            }
        }
        // Iterates over a copy because close removes entries from stack.
        for (e in stack.toList()) if (e.controller.get().isFinishing) { close(e); changed = true }
        // a request for permissions that are all granted already is answered by the system at once
        permissionRequests.firstOrNull()?.let { if (names(it).all { n -> app.checkSelfPermission(n) == 0 }) { answer(true); changed = true } }
        // getOrPut keeps the first time each toast was seen, so later follows do not extend how
        // long it is listed.
        for (t in shadowOf(app).shownToasts) toastsSeen.getOrPut(t) { SystemClock.uptimeMillis() }
        return changed
    }

    /** Runs the main looper until idle, following activities, with a few frames of time for Compose. */
    private fun settle() {
        // Each round advances 8 frames of 16 ms on the main looper clock, with short real sleeps
        // for background threads, then runs due tasks. Rounds repeat while follow reports changes,
        // up to 50, so an app that keeps starting activities cannot hold the loop forever.
        var rounds = 0
        do {
            repeat(8) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); Thread.sleep(2) }
            shadowOf(Looper.getMainLooper()).idle()
        } while (follow() && ++rounds < 50)
    }

    private fun action(block: () -> Unit): String {
        // Marks where this command's external Intents begin before the command runs.
        recentExternal = externalIntents.size
        block()
        settle()
        return screen()
    }

    // ---- commands -----------------------------------------------------------------------------------------

    fun tap(target: String): String = action {
        // Compose is searched first. From the matched node the search climbs through parents to
        // the nearest one with OnClick, as a touch on a text lands on its clickable container.
        val node = findNode(target)
        if (node != null) {
            var n: SemanticsNode? = node
            while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
            val click = n?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: throw DeviceException("not clickable: $target")
            click()
        } else {
            // With no Compose match, Views are searched and the click climbs to the nearest
            // clickable ancestor in the same way.
            var v: View? = findView(target) ?: throw DeviceException("no such node: $target")
            while (v != null && !v.isClickable) v = v.parent as? View
            (v ?: throw DeviceException("not clickable: $target")).performClick()
        }
    }

    fun type(tag: String, text: String): String = action {
        val node = findNode(tag)
        if (node != null) {
            // SetText replaces the field's whole text; it does not append.
            val set = node.config.getOrNull(SemanticsActions.SetText)?.action ?: throw DeviceException("not editable: $tag")
            set(AnnotatedString(text))
        } else {
            (findView(tag) as? EditText ?: throw DeviceException("no such node: $tag")).setText(text)
        }
    }

    fun scroll(tag: String): String = action {
        val node = findNode(tag) ?: throw DeviceException("no such node: $tag")
        val by = node.config.getOrNull(SemanticsActions.ScrollBy)?.action
        val toIndex = node.config.getOrNull(SemanticsActions.ScrollToIndex)?.action
        val vertical = SemanticsProperties.VerticalScrollAxisRange in node.config
        // The distance is 80 % of the node's size along its axis; for example, a 760 px tall list
        // moves 608 px.
        val length = if (vertical) node.boundsInWindow.height else node.boundsInWindow.width
        // a pager goes a whole page on, as a swipe's fling settles it
        val page = node.config.getOrNull(if (vertical) SemanticsActions.PageDown else SemanticsActions.PageRight)?.action
        // Paging is preferred, then ScrollBy, and ScrollToIndex with the child count is the last
        // resort.
        when {
            page != null -> page()
            by != null -> if (vertical) by(0f, length * 0.8f) else by(length * 0.8f, 0f)
            toIndex != null -> toIndex(node.children.size)
            else -> throw DeviceException("not scrollable: $tag")
        }
    }

    fun back(): String = action {
        // Throws once no activity is left on the stack.
        val a = activity ?: throw DeviceException("the app is closed")
        // a dialog or popup over the activity gets the back key first, as on Android
        val window = (roots().map { it.view.rootView } + windows()).firstOrNull { it !== a.window.decorView }
        if (window != null) {
            for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
                window.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK))
            return@action
        }
        (a as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: @Suppress("DEPRECATION") a.onBackPressed()
    }

    /** Runs the main looper and background work for [ms] milliseconds of both clock and real time. */
    /** Runs the app until the screen text satisfies [done] (background loads), at most [timeoutMs]; returns it. */
    fun waitFor(timeoutMs: Long = 5000, done: (String) -> Boolean): String {
        // Polls in 100 ms waitMs steps. The screen is read once even with a zero timeout, and the
        // last text read is returned whether or not it matches.
        val end = System.currentTimeMillis() + timeoutMs
        var text = screen()
        while (!done(text) && System.currentTimeMillis() < end) text = waitMs(100)
        return text
    }

    fun waitMs(ms: Long): String {
        val end = System.currentTimeMillis() + ms
        // fake counts looper milliseconds advanced, 10 at a time. The loop ends only once both the
        // looper clock and the wall clock have covered ms; for example, a wait of 500 runs 50
        // looper steps and about 500 ms of sleeps.
        var fake = 0L
        while (fake < ms || System.currentTimeMillis() < end) {
            if (fake < ms) { ShadowLooper.idleMainLooper(minOf(10, ms - fake), TimeUnit.MILLISECONDS); fake += 10 }
            Thread.sleep(minOf(10, maxOf(0, end - System.currentTimeMillis())))
            // Follows on each pass so activities started by background work open during the wait.
            follow()
        }
        settle()
        return screen()
    }

    /**
     * An Intent without the names extra counts as a request for no permissions.
     */
    private fun names(p: Pending) = p.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: emptyArray()

    private fun answer(grant: Boolean) {
        // Answers the oldest request and throws if none is queued.
        val p = permissionRequests.removeFirstOrNull() ?: throw DeviceException("no permission request")
        val names = names(p)
        // Granting updates the shadow application's permissions, so later checkSelfPermission
        // calls see them.
        if (grant) shadowOf(app).grantPermissions(*names)
        val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        val data = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results)
        // If the requesting activity is gone, the request is still consumed, but no result is
        // delivered.
        val caller = p.caller?.takeIf { it in stack } ?: return
        // The answer arrives as an activity result for the request Intent, carrying the names and
        // a grant or deny result for each.
        shadowOf(caller.controller.get()).receiveResult(p.intent, Activity.RESULT_OK, data)
    }

    fun allow(): String = action { answer(true) }
    fun deny(): String = action { answer(false) }

    /** Writes a PNG of the resumed activity's window. */
    fun shot(file: File): String {
        val view = (activity ?: throw DeviceException("the app is closed")).window.decorView
        // The decor view is drawn in software at its laid-out size, so the shot shows what the
        // activity window would show.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Returns the path followed by the size; callers split the two at the first space.
        return "${file.path} ${bitmap.width}x${bitmap.height}"
    }

    /** Closes every activity and opens the app again from its launcher; the process and saved data stay. */
    fun restart(): String {
        // Only the top is resumed, so only it is paused and stopped; every entry is then finished
        // and destroyed from the top down.
        stack.lastOrNull()?.controller?.pause()?.stop()
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).controller.apply { get().finish() }.destroy()
        // Requests from destroyed activities are dropped, and recentExternal hides earlier Intents
        // from the next screen.
        permissionRequests.clear()
        recentExternal = externalIntents.size
        settle()
        // Starts queued while tearing down are discarded, so the follow inside start does not
        // reopen them.
        shadowOf(app).clearNextStartedActivities()
        return start()
    }

    /** Runs one text command ("tap Hi", "wait 500", ...) and returns its output, ending with "ok" or "error: ...". */
    fun run(line: String): String {
        // Splits at the first run of whitespace, so "tap Save all" gives the command tap and the
        // target "Save all"; type splits its rest once more into a tag and text.
        val (cmd, rest) = line.trim().split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
        return try {
            // screen() ends with a line break, so "ok" lands on its own line.
            when (cmd) {
                "screen" -> screen() + "ok"
                "tap" -> { tap(rest); "ok" }
                "type" -> { val (tag, text) = rest.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }; type(tag, text); "ok" }
                "scroll" -> { scroll(rest); "ok" }
                "back" -> { back(); "ok" }
                "wait" -> { waitMs(rest.toLong()); "ok" }
                "allow" -> { allow(); "ok" }
                "deny" -> { deny(); "ok" }
                "shot" -> "ok " + shot(File(rest))
                "restart" -> { restart(); "ok" }
                "" -> "ok"
                else -> "error: unknown command $cmd"
            }
        } catch (e: DeviceException) {
            "error: ${e.message}"
        } catch (e: Throwable) {
            // Any other failure is printed in full and still returned as an error line, so a
            // session can go on.
            e.printStackTrace()
            "error: $e"
        }
    }

    // ---- finding things -------------------------------------------------------------------------------------

    private fun ownerOf(v: View): Activity? {
        // Unwraps ContextWrapper layers until it reaches an Activity or a plain context, so views
        // with themed contexts are matched to their activity.
        var c: Context? = v.context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity
    }

    /** Compose roots of the resumed activity, windows over its content (dialogs, popups) first. */
    private fun roots(): List<ViewRootForTest> {
        val a = activity ?: return emptyList()
        composeRoots.removeAll { it.get() == null }
        // Only attached, shown roots of the resumed activity are kept. sortedBy puts roots in
        // other windows (0) before the activity's own (1); the sort is stable, so creation order
        // holds within each group.
        return composeRoots.mapNotNull { it.get() }
            .filter { it.view.isAttachedToWindow && it.view.isShown && ownerOf(it.view) === a }
            .sortedBy { if (it.view.rootView === a.window.decorView) 1 else 0 }
    }

    /**
     * Lazy depth-first pre-order over a node and all its descendants.
     */
    private fun SemanticsNode.walk(): Sequence<SemanticsNode> = sequence { yield(this@walk); children.forEach { yieldAll(it.walk()) } }

    /**
     * Joins the node's texts with spaces, then adds any editable text after a space, so a field
     * reads as its label and then its content.
     */
    private fun text(n: SemanticsNode) = (n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") ?: "") +
        (n.config.getOrNull(SemanticsProperties.EditableText)?.let { " $it" } ?: "")

    private fun findNode(target: String): SemanticsNode? {
        val roots = roots()
        if (target.startsWith("#")) {
            val tag = target.substring(1)
            // Tag targets search the unmerged tree, where tags inside merged nodes still exist.
            // The first root with a match wins, which puts an overlaying window first.
            return roots.firstNotNullOfOrNull { r -> r.semanticsOwner.unmergedRootSemanticsNode.walk()
                .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        }
        // Text targets use the merged tree, where a clickable row carries the texts of its
        // children.
        val all = roots.flatMap { it.semanticsOwner.rootSemanticsNode.walk().toList() }
        fun labels(n: SemanticsNode) = listOf(text(n).trim()) + (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
        // An exact label match anywhere wins over a case-insensitive substring match, so "Save"
        // finds a Save button before a Save all one.
        return all.firstOrNull { n -> labels(n).any { it == target } }
            ?: all.firstOrNull { n -> labels(n).any { it.contains(target, ignoreCase = true) } }
    }

    private fun views(root: View): Sequence<View> = sequence {
        // Hidden subtrees and Compose host views are skipped, because Compose content is read from
        // semantics.
        if (!root.isShown || root is ViewRootForTest) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /**
     * An id without a resource name gives null instead of throwing.
     */
    private fun idName(v: View) = if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /**
     * The latest dialog, while it is still showing, comes before the activity's own window.
     */
    private fun windows(): List<View> = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView,
        activity?.window?.decorView)

    private fun findView(target: String): View? {
        val all = windows().flatMap { views(it).toList() }
        // A # target matches the resource entry name. A text target first matches exact TextView
        // text or description, then a case-insensitive substring.
        if (target.startsWith("#")) return all.firstOrNull { idName(it) == target.substring(1) }
        return all.firstOrNull { (it as? TextView)?.text?.toString() == target || it.contentDescription?.toString() == target }
            ?: all.firstOrNull { (it as? TextView)?.text?.contains(target, true) == true }
    }

    // ---- screen ---------------------------------------------------------------------------------------------

    /** The resumed activity and its visible UI, toasts, dialogs, permission requests and Intents for other apps. */
    fun screen(): String = buildString {
        val a = activity
        if (a == null) { appendLine("activity: none (the app is closed)"); return@buildString }
        appendLine("activity: ${a.javaClass.name} locale=${a.resources.configuration.locales[0]}")
        for (root in roots()) {
            // Measures and lays out pending changes so that bounds and semantics match the current
            // state before they are read.
            root.measureAndLayoutForTest()
            appendLine(if (root.view.rootView === a.window.decorView) "compose:" else "compose window:")
            // Merged nodes hide their children's tags, so the unmerged tree is indexed by id for
            // printNode to recover them.
            val unmerged = root.semanticsOwner.unmergedRootSemanticsNode.walk().associateBy { it.id }
            printNode(root.semanticsOwner.rootSemanticsNode, 1, unmerged)
        }
        for (w in windows()) {
            val lines = views(w).mapNotNull { viewLine(it) }.toList()
            // A window gets a header only when it contributes at least one line.
            if (lines.isNotEmpty()) appendLine(if (w === a.window.decorView) "views:" else "dialog:")
            lines.forEach { appendLine("  $it") }
        }
        val now = SystemClock.uptimeMillis()
        // A toast is listed while within its display time on the looper clock: 3500 ms for
        // LENGTH_LONG and 2000 ms otherwise. For example, a short toast seen at 1000 is listed
        // until 2999.
        for ((t, at) in toastsSeen) if (now - at < if (t.duration == Toast.LENGTH_LONG) 3500 else 2000)
            appendLine("toast: \"${toastText.get(shadowOf(t)) ?: ""}\"")
        for (p in permissionRequests) appendLine("permission request: ${names(p).joinToString()} (allow/deny)")
        // Lists only Intents started since the current command began.
        for (i in externalIntents.drop(recentExternal)) appendLine("started for another app: ${describe(i)}")
    }

    /**
     * The toast's text is read by reflection from a private field of the shadow.
     */
    private val toastText = org.robolectric.shadows.ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }

    private fun StringBuilder.printNode(n: SemanticsNode, depth: Int, unmerged: Map<Int, SemanticsNode>) {
        val c = n.config
        val parts = ArrayList<String>()
        c.getOrNull(SemanticsProperties.Role)?.let { parts += "[$it]" }
        c.getOrNull(SemanticsProperties.Text)?.let { t -> parts += t.joinToString(" ") { "\"$it\"" } }
        c.getOrNull(SemanticsProperties.EditableText)?.let { parts += "edit=\"$it\"" }
        c.getOrNull(SemanticsProperties.ContentDescription)?.let { parts += "desc=\"${it.joinToString()}\"" }
        // A node that merges its descendants also shows the tags of its merged-in descendants,
        // taken from its unmerged copy.
        val tags = listOfNotNull(c.getOrNull(SemanticsProperties.TestTag)) +
            (if (c.isMergingSemanticsOfDescendants) unmerged[n.id]?.let { mergedTags(it) } ?: emptyList() else emptyList())
        tags.forEach { parts += "#$it" }
        c.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.let { parts += "progress=${it.current}/${it.range.endInclusive}" }
        if (SemanticsActions.OnClick in c) parts += "clickable"
        if (SemanticsActions.ScrollBy in c || SemanticsActions.ScrollToIndex in c) parts += "scrollable"
        if (SemanticsProperties.Disabled in c) parts += "disabled"
        if (c.getOrNull(SemanticsProperties.Selected) == true) parts += "selected"
        c.getOrNull(SemanticsProperties.ToggleableState)?.let { parts += if (it == ToggleableState.On) "checked" else "unchecked" }
        // Nodes with empty bounds print nothing, but their children are still visited.
        val visible = !n.boundsInWindow.isEmpty
        if (parts.isNotEmpty() && visible) appendLine("  ".repeat(depth) + parts.joinToString(" "))
        // Children indent one level deeper only under a printed line, so skipped wrapper nodes add
        // no indentation.
        n.children.forEach { printNode(it, if (parts.isNotEmpty() && visible) depth + 1 else depth, unmerged) }
    }

    /**
     * Stops at descendants that merge their own subtree, since those print as separate nodes with
     * their own tags.
     */
    private fun mergedTags(n: SemanticsNode): List<String> = n.children.filter { !it.config.isMergingSemanticsOfDescendants }
        .flatMap { listOfNotNull(it.config.getOrNull(SemanticsProperties.TestTag)) + mergedTags(it) }

    private fun viewLine(v: View): String? {
        // Views with no visible part on screen give no line.
        if (!v.getGlobalVisibleRect(Rect())) return null
        val parts = ArrayList<String>()
        when (v) {
            is EditText -> parts += "[EditText] edit=\"${v.text}\""
            is TextView -> { if (v is Button) parts += "[${v.javaClass.simpleName}]"; if (v.text.isNotEmpty()) parts += "\"${v.text}\"" }
            is ImageView -> parts += "[Image]"
        }
        v.contentDescription?.let { parts += "desc=\"$it\"" }
        idName(v)?.let { parts += "#$it" }
        // A single part is dropped for plain containers that are not text, not an image and not
        // clickable, such as a layout with only an id, which keeps the dump short.
        if (parts.isEmpty() || (parts.size == 1 && v !is TextView && v !is ImageView && !v.isClickable)) return null
        if (v.isClickable) parts += "clickable"
        if (!v.isEnabled) parts += "disabled"
        if (v.isSelected) parts += "selected"
        if (v is CompoundButton) parts += if (v.isChecked) "checked" else "unchecked"
        return parts.joinToString(" ")
    }

    private fun describe(i: Intent): String = buildString {
        append("action=${i.action}")
        i.type?.let { append(" type=$it") }
        i.data?.let { append(" data=$it") }
        i.component?.let { append(" component=${it.flattenToShortString()}") }
        // EXTRA_INTENT is left out here and described as a nested Intent at the end instead.
        i.extras?.let { b -> b.keySet().filter { it != Intent.EXTRA_INTENT }.forEach { k ->
            @Suppress("DEPRECATION") val v = b.get(k)
            // Arrays print their contents rather than their identity.
            append(" $k=${if (v is Array<*>) v.contentToString() else if (v is ArrayList<*>) v.toString() else v}") } }
        i.clipData?.let { append(" clip=${it.itemCount}") }
        // For a chooser, the wrapped Intent is described recursively inside braces.
        @Suppress("DEPRECATION") (i.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))?.let { append(" chooser-of={${describe(it)}}") }
    }
}
