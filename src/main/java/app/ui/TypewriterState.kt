package app.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult

/**
 * Reveals [text] one character at a time, in the order given by [revealOrder], and keeps
 * the total width of the revealed characters as measured in [layoutResult].
 */
class TypewriterState(
    val text: String,
    val layoutResult: TextLayoutResult,
    val revealOrder: (Int) -> Int,
) {
    /**
     * Sum of the widths of all characters revealed so far.
     */
    var width = 0f

    /** Cached width of the next character, cleared after each reveal. */
    var nextWidth: Float? = null

    /** Offset past characters that were skipped for having no width. */
    var skipped = 0
    var revealed = ""

    fun appendNextChar() {
        val revealed = this.revealed
        val charWidth = nextCharWidth()
        val nextIndex = revealOrder(revealed.length + skipped)
        this.revealed = revealed + text[nextIndex]
        width += charWidth
        // Clear the cache so the next call measures the following character.
        nextWidth = null
    }

    fun nextCharWidth(): Float {
        val cached = nextWidth
        if (cached == null) {
            // Step back once so the pre-increment below first retries the current offset; each
            // character with a zero right edge then adds one to skipped.
            skipped--
            var box: Rect
            var right: Float
            do {
                // With 3 revealed and skipped 0, this probes revealOrder(3), then revealOrder(4)
                // if that box has no width.
                val index = revealOrder(revealed.length + ++skipped)
                box = layoutResult.getBoundingBox(index)
                right = box.right
            } while (right == 0f)
            val charWidth = right - box.left
            nextWidth = charWidth
            return charWidth
        }
        return cached
    }

    /** Callers' names: the next character's reveal and the revealed text. */
    fun advance() = appendNextChar()
    val value: String get() = revealed
}
