/*
 * The save dialog's result: the background the user chose to save with.
 */
package app.compressor.ui

import app.convert.Background

internal sealed interface SaveEvent {
    data class Save(val background: Background): SaveEvent
}
