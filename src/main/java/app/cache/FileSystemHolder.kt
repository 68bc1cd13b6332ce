/*
 * Exposes one shared value, created lazily by the given factory on first access.
 */
package app.cache

import Ef.DispatchingFunction0

object FileSystemHolder {
  val fileSystem = lazy(DispatchingFunction0(2))
}
