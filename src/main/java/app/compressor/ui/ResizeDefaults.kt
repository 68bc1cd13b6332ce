/*
 * Calls createResizeDefaults once, on the first read of value, then caches the result.
 */
package app.compressor.ui

val resizeDefaults = lazy { createResizeDefaults() }
