package app.cache

import kg.ByteString.Companion.encodeUtf8
import kg.JvmSystemFileSystem
import kg.Path
import kotlin.coroutines.CoroutineContext

class DiskCache(
  maxSize: Long,
  coroutineContext: CoroutineContext,
  override val fileSystem: JvmSystemFileSystem,
  directory: Path,
) : Cache {
  private val cache = DiskLruCache(maxSize, coroutineContext, fileSystem, directory)

  override fun get(key: String): Cache.Snapshot? {
    // Keys become SHA-256 hex, a fixed 64-character file-safe name for any input.
    return cache[key.encodeUtf8().sha256().hex()]
      ?.let { Snapshot(it) }
  }

  override fun edit(key: String): Cache.Editor? {
    // The same hashing as get, so both address one entry.
    return cache.edit(key.encodeUtf8().sha256().hex())
      ?.let { Editor(it) }
  }

  class Editor(
    val editor: DiskLruCache.Editor,
  ) : Cache.Editor {
    // Commits the edit and opens a snapshot of the same entry.
    override fun commit(): Cache.Snapshot? {
      return editor.commitAndGet()?.let { Snapshot(it) }
    }

    override fun abort() {
      editor.complete(false)
    }
  }

  class Snapshot(
    val snapshot: DiskLruCache.Snapshot,
  ) : Cache.Snapshot {
    // Clean file 0 holds the metadata, clean file 1 the data.
    override val metadata: Path
      get() {
        // Paths are only handed out while the snapshot is open.
        check(!snapshot.closed) { "snapshot is closed" }
        return snapshot.entry.cleanFiles[0]
      }

    override val data: Path
      get() {
        check(!snapshot.closed) { "snapshot is closed" }
        return snapshot.entry.cleanFiles[1]
      }

    // Closes the snapshot and opens an editor for the same entry.
    override fun edit(): Cache.Editor? {
      return snapshot.closeAndEdit()?.let { Editor(it) }
    }

    override fun close() {
      snapshot.close()
    }
  }
}
