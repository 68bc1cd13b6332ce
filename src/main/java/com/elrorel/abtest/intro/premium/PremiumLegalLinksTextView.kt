/*
 * Builds the legal text once at inflation. A formatted string resource containing HTML with the
 * terms and privacy labels is parsed, and its URL spans are replaced by clickable spans that run
 * Activity callbacks. A further footer string is then appended. UrlSpanComparator decides the
 * order in which spans receive a callback: the first gets TextErrorAction(1), the second
 * MultiLambda(0), and any others lose their link. Clicks reach the spans through
 * LinkMovementMethod, and each span finds the hosting Activity from the clicked view's context
 * before calling its callback.
 */
package com.elrorel.abtest.intro.premium

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import app.onboarding2.MultiLambda
import app.onboarding2.UrlSpanComparator
import app.text.errors.TextErrorAction
import com.lansavia.image.compressor.R

class PremiumLegalLinksTextView constructor(
    context: Context,
    attrs: AttributeSet?,
) : androidx.appcompat.widget.AppCompatTextView(
    context,
    attrs,
    android.R.attr.textViewStyle
) {
    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    /**
     * Captured after inflation and re-applied on every attach; links are drawn with
     * currentTextColor, so they follow this color.
     */
    private var textColors: android.content.res.ColorStateList? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        textColors = getTextColors()
        val rawHtml = context.getString(
            R.string.upsell_terms_and_privacy,
            context.getString(R.string.settings_terms),
            context.getString(R.string.settings_privacy),
        )
        val htmlText = Html.fromHtml(rawHtml, DEFAULT_FLAGS)
        val footerText = context.getString(R.string.presub_legal_footer)

        val spannable = SpannableStringBuilder(htmlText)
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        spans.sortedWith(UrlSpanComparator(spannable)).forEachIndexed { index, span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            // The URL span is always removed, but only indexes 0 and 1 get a replacement, so from
            // the third link on the text stays and is not clickable.
            spannable.removeSpan(span)
            val action: ((Activity) -> Unit)? = when (index) {
                0 -> TextErrorAction(1)
                1 -> MultiLambda(0)
                else -> null
            }
            if (action != null) {
                spannable.setSpan(
                    LegalLinkSpan(action),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Appended after the span pass, so the footer carries no links.
        spannable.append(' ').append(footerText)

        setText(spannable, BufferType.SPANNABLE)
        // Without a LinkMovementMethod, touches would not reach the ClickableSpan onClick.
        movementMethod = LinkMovementMethod.getInstance()
        setHighlightColor(0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        textColors?.let { setTextColor(it) }
    }

    private inner class LegalLinkSpan(
        private val action: (Activity) -> Unit,
    ) : ClickableSpan() {
        private val underline = true

        override fun onClick(widget: View) {
            // Walk the ContextWrapper chain to find the hosting activity.
            var currentContext = widget.context
            var activity: Activity? = null
            while (currentContext is ContextWrapper) {
                if (currentContext is Activity) {
                    activity = currentContext
                    break
                }
                val baseContext = currentContext.baseContext
                // Stops at a wrapper that returns itself as its base, which would otherwise loop
                // forever; if no Activity is found, the click does nothing.
                if (baseContext === currentContext) break
                currentContext = baseContext
            }
            activity?.let(action)
        }

        override fun updateDrawState(drawState: TextPaint) {
            // Draws links in the view's current text color, underlined, in place of the default
            // link color.
            drawState.color = currentTextColor
            drawState.isUnderlineText = underline
        }
    }
}
