/*
 * A no-argument function object that returns or performs one thing per kind, such as reading this
 * app's package info, building a CropState, sending a close event, extracting a URL query, or
 * reading a revision size. The captured value must be of the type that the chosen kind casts it
 * to.
 */
package app.lambdas

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import app.convert.RevisionEntity
import app.crop.CropState
import app.detail.DetailEvent
import app.detail.DetailState
import app.system.PackageHolder
import okio.Path.Companion.toOkioPath

@Suppress("UNCHECKED_CAST")
internal class ShowcaseSupplier(private val captured: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {

        return when (kind) {
            6 -> {
                val getPackageInfo = captured as PackageHolder

                // API 33 and above take a PackageInfoFlags object, and older versions use the
                // int-flags overload; both request permissions and services.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getPackageInfo.context.packageManager.getPackageInfo(
                        getPackageInfo.context.packageName,
                        PackageManager.PackageInfoFlags.of(
                            (PackageManager.GET_PERMISSIONS or PackageManager.GET_SERVICES).toLong()
                        )
                    )
                } else {
                    getPackageInfo.context.packageManager.getPackageInfo(
                        getPackageInfo.context.packageName,
                        PackageManager.GET_PERMISSIONS or PackageManager.GET_SERVICES
                    )
                }
            }

            5 -> {
                val captured1 = captured as (() -> Rect?)?
                val rect1 = captured1?.invoke() ?: Rect.Zero

                CropState(rect1)
            }

            4 -> {
                val state = captured as DetailState
                state.eventSink(DetailEvent.Close)
            }

            3 -> {
                val config = captured as Mb.c_2
                // The result is cast to Int, so a value of any other type throws
                // ClassCastException.
                config.f(Ib.d_2.PH_RATE_US_COUNT) as Int
            }

            2 -> {
                val context = captured as Application

                val builder = Y4.a_2.a_3()
                val cacheDir = context.cacheDir
                // The directory is image_cache inside the app cache directory, converted to an
                // Okio path.
                builder.a = cacheDir.resolve("image_cache").toOkioPath()
                builder.c = 0.02
                builder.a()
            }

            1 -> {
                val captured1 = captured as Wc.L_2

                // Query part of the URL: between the first '?' and the following '#'.
                val start = captured1.g.indexOf('?') + 1
                // indexOf returns -1 when there is no '?', so start becomes 0 and the result is
                // empty. Examples: a?b=1#x gives b=1, a?b=1 gives b=1, and a#x gives an empty
                // string.
                if (start == 0) {
                    ""
                } else {
                    val end = captured1.g.indexOf('#', start)
                    if (end == -1) {
                        captured1.g.substring(start)
                    } else {
                        captured1.g.substring(start, end)
                    }
                }
            }

            0 -> {
                val revision = captured as RevisionEntity

                // A null size is reported as 0.
                revision.size ?: 0L
            }

            else -> {
                val onDismiss = captured as MutableState<Boolean>
                // Any kind not matched above sets the captured state to true.
                onDismiss.value = true
            }
        }
    }
}
