package app.onboarding2

import android.text.Spanned
import android.text.style.URLSpan

/**
 * Orders the links of [text] as they stand in it.
 */
class UrlSpanComparator(private val text: Spanned) : Comparator<URLSpan> {
    override fun compare(a: URLSpan, b: URLSpan): Int = text.getSpanStart(a).compareTo(text.getSpanStart(b))
}
