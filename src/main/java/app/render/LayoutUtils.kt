/*
 * Unrelated top-level helpers for layout measurement, text ranges, file paths, font lookup, paint
 * alpha, time conversion and billing logging. packStartEnd and coerceRange treat a Long as a start
 * in the high 32 bits and an end in the low 32 bits. getOrientationSize reads one half of an
 * item's packed size. checkScrollConstraints rejects an unbounded maximum on the scrolling axis.
 */
package app.render

import android.content.Context
import android.text.TextPaint
import billing.BillingEventLogger
import checks.ScrollChecks
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.zzcy
import com.google.android.gms.internal.play_billing.zzjd
import com.google.android.gms.internal.play_billing.zzjk
import datetime.DateTime
import datetime.DateTimeArithmeticException
import datetime.TimeZone
import descriptors.ContextDescriptor
import descriptors.SlDimen
import gestures.Orientation
import lazylayout.MeasuredItem
import reflection.ClassRef
import serialinternal.NullableDescriptor
import textcheck.RangeChecks
import time.Timestamp
import unit.Constraints
import java.io.File
import java.time.DateTimeException
import java.time.Instant
import java.time.LocalDateTime
import kotlin.math.roundToInt

/**
 * Vertical reads the low 32 bits and any other orientation reads the high 32 bits. For example, a
 * packed size of 0x0000006400000032 gives 50 for Vertical and 100 otherwise.
 */
fun MeasuredItem.getOrientationSize(orientation: Orientation): Int =
    (if (orientation == Orientation.Vertical) packedSize() and 0xFFFFFFFFL else packedSize() shr 32).toInt()

fun checkScrollConstraints(
    constraints: Long,
    orientation: Orientation,
) {
    // Int.MAX_VALUE is treated as an infinite maximum. Only the axis that matches the orientation
    // is checked, and every non-Vertical orientation counts as horizontal.
    when (orientation) {
        Orientation.Vertical -> if (Constraints.maxHeight(constraints) == Int.MAX_VALUE) {
            ScrollChecks.fail(
                "Vertically scrollable component was measured with an infinity" +
                        " maximum height constraints, which is disallowed. One of the common reasons is nesting" +
                        " layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a" +
                        " header before the list of items please add a header as a separate item() before the" +
                        " main items() inside the LazyColumn scope. There could be other reasons for this to" +
                        " happen: your ComposeView was added into a LinearLayout with some weight, you applied" +
                        " Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to" +
                        " remove the source of infinite constraints in the hierarchy above the scrolling" +
                        " container."
            )
        }

        else -> if (Constraints.maxWidth(constraints) == Int.MAX_VALUE) {
            ScrollChecks.fail(
                "Horizontally scrollable component was measured with an infinity" +
                        " maximum width constraints, which is disallowed. One of the common reasons is nesting" +
                        " layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header" +
                        " before the list of items please add a header as a separate item() before the main" +
                        " items() inside the LazyRow scope. There could be other reasons for this to happen:" +
                        " your ComposeView was added into a LinearLayout with some weight, you applied" +
                        " Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to" +
                        " remove the source of infinite constraints in the hierarchy above the scrolling" +
                        " container."
            )
        }
    }
}

/** Packs start into the high 32 bits and end into the low 32 bits. */
fun packStartEnd(
    start: Int,
    end: Int,
): Long {
    if (start < 0 || end < 0) {
        RangeChecks.fail("start and end cannot be negative. [start: $start, end: $end]")
    }
    // Masking end keeps its upper bits from overwriting start. For example, start 2 and end 5 pack
    // to 0x0000000200000005.
    return start.toLong() shl 32 or (end.toLong() and 0xFFFFFFFFL)
}

/** Clamps the packed start and end to 0..length, returning the same range when nothing changed. */
fun coerceRange(
    length: Int,
    range: Long,
): Long {
    val start = (range shr 32).toInt()
    val end = (range and 0xFFFFFFFFL).toInt()

    // For example, with length 10, start 3 and end 15, end is clamped to 10 and the range is
    // repacked. With start 3 and end 7 nothing changes, and the same Long comes back.
    var newStart = if (start < 0) 0 else start
    if (newStart > length) {
        newStart = length
    }
    var newEnd = if (end < 0) 0 else end
    if (newEnd > length) {
        newEnd = length
    }

    return if (newStart == start && newEnd == end) {
        range
    } else {
        packStartEnd(newStart, newEnd)
    }
}

/**
 * The path is resolved under the application context's files directory, not this context's. For
 * example, "settings.pb" maps to filesDir/datastore/settings.pb.
 */
fun Context.getDataStoreFile(fileName: String): File =
    File(applicationContext.filesDir, "datastore/$fileName")

/**
 * Recurses through NullableDescriptor wrappers, so nested wrappers resolve to the innermost
 * ContextDescriptor's backingFont. Any other type yields null.
 */
fun SlDimen.resolveBackingFont(): ClassRef? = when (this) {
    is ContextDescriptor -> backingFont
    is NullableDescriptor -> original.resolveBackingFont()
    else -> null
}

fun TextPaint.applyAlpha(alpha: Float) {
    // NaN leaves the paint's alpha unchanged. Other values are clamped to 0..1 and scaled to
    // 0..255; for example, 0.5 gives 127.5, which rounds to 128.
    if (alpha.isNaN()) return
    this.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
}

@JvmField
var mainThread: Thread? = null

fun toLocalDateTime(timestamp: Timestamp, tz: TimeZone): DateTime =
    try {
        // Seconds and nanoseconds form one Instant, which is converted into the zone's local time.
        // A DateTimeException from out-of-range values is rethrown wrapped in
        // DateTimeArithmeticException.
        val instant = Instant.ofEpochSecond(timestamp.epochSeconds, timestamp.nanos.toLong())
        DateTime(LocalDateTime.ofInstant(instant, tz.zoneId))
    } catch (e: DateTimeException) {
        throw DateTimeArithmeticException(e)
    }

fun zzjd.sendBillingBroadcast(
    result: BillingResult,
    listener: BillingEventLogger,
    apiMethod: Int,
    eventCode: Int,
) {
    listener.logEvent(zzcy.zzb(this, apiMethod, result, null, zzjk.BROADCAST_ACTION_UNSPECIFIED), eventCode)
}
