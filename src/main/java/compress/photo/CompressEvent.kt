/*
 * Defines the events the compress photo screen sends to its presenter's event sink, covering
 * navigation, option choice, compression and the intro guide.
 */
package compress.photo

import app.convert.FileSize
import com.slack.circuit.runtime.CircuitUiEvent

sealed interface CompressEvent: CircuitUiEvent {
    data object PopBackStack : CompressEvent
    data object PremiumFeature : CompressEvent
    /**
     * A CustomFileSize value here opens an overlay instead of being applied directly.
     */
    data class ChangeCompressOption(val compressOption: FileSize) : CompressEvent
    data object Compress : CompressEvent
    data object IntroFinished : CompressEvent
    /** The info button shows the guide again. */
    data object ShowGuide : CompressEvent
}
