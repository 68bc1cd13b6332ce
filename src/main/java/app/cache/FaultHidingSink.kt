/*
 * Wraps a sink so any IOException from write, flush or close is passed to a callback rather than
 * thrown; once one occurs, later writes are dropped.
 */
package app.cache

import app.compose.DispatchingFunction1
import kg.Buffer
import kg.Sink
import java.io.IOException

class FaultHidingSink(
  private val delegate: Sink,
  private val onException: DispatchingFunction1,
) : Sink {
  private var hasErrors = false

  override fun write(source: Buffer, byteCount: Long) {
    if (hasErrors) {
      // Skipping still consumes the bytes, so the caller's buffer advances as if they had been
      // written.
      source.skip(byteCount)
      return
    }
    try {
      delegate.write(source, byteCount)
    } catch (e: IOException) {
      hasErrors = true
      onException.invoke(e)
    }
  }

  override fun flush() {
    try {
      delegate.flush()
    } catch (e: IOException) {
      hasErrors = true
      onException.invoke(e)
    }
  }

  override fun timeout() = delegate.timeout()

  override fun close() {
    try {
      delegate.close()
    } catch (e: IOException) {
      hasErrors = true
      onException.invoke(e)
    }
  }
}
