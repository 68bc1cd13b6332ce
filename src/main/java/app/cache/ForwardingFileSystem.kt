/*
 * Passes file operations through to a JVM file system, except that directory listings come back
 * sorted and sink first creates any missing parent directories. Other calls go straight to the
 * delegate, so their exceptions reach the caller unchanged.
 */
package app.cache

import kg.FileHandle
import kg.FileMetadata
import kg.FileSystem
import kg.JvmSystemFileSystem
import kg.Path
import kg.Sink
import kg.Source
import java.io.IOException

class ForwardingFileSystem(
  private val delegate: JvmSystemFileSystem,
) : FileSystem() {
  @Throws(IOException::class)
  fun atomicMove(source: Path, target: Path) {
    delegate.atomicMove(source, target)
  }

  @Throws(IOException::class)
  override fun delete(path: Path) {
    delegate.delete(path)
  }

  override fun close() {
    delegate.close()
  }

  @Throws(IOException::class)
  override fun list(dir: Path): List<Path> {
    val result = mutableListOf<Path>()
    for (path in delegate.list(dir)) {
      result.add(path)
    }
    // Sorting gives a stable order, whatever order the delegate returns entries in.
    result.sort()
    return result
  }

  @Throws(IOException::class)
  override fun metadataOrNull(path: Path): FileMetadata? {
    val metadata = delegate.metadataOrNull(path) ?: return null
    // Metadata without a symlink target is returned as is; otherwise a new FileMetadata carrying
    // the same values is built.
    val symlinkTarget = metadata.symlinkTarget ?: return metadata
    return FileMetadata(
        isRegularFile = metadata.isRegularFile,
        isDirectory = metadata.isDirectory,
        symlinkTarget = symlinkTarget,
        size = metadata.size,
        createdAtMillis = metadata.createdAtMillis,
        lastModifiedAtMillis = metadata.lastModifiedAtMillis,
        lastAccessedAtMillis = metadata.lastAccessedAtMillis,
        extras = metadata.extras,
    )
  }

  @Throws(IOException::class)
  override fun openReadOnly(file: Path): FileHandle = delegate.openReadOnly(file)

  @Throws(IOException::class)
  override fun sink(file: Path, mustCreate: Boolean): Sink {
    // Create any missing parent directories before opening the sink.
    file.parent?.let { parentDirectory ->
      val directories = ArrayDeque<Path>()
      var parent: Path? = parentDirectory
      // Walks upward to the first existing ancestor; addFirst leaves the deque root-first, so for
      // a/b/c with only a present it holds a/b then a/b/c.
      while (parent != null && !exists(parent)) {
        directories.addFirst(parent)
        parent = parent.parent
      }
      for (directory in directories) {
        // A failed mkdir is tolerated when the path now exists as a directory, such as one created
        // concurrently; anything else aborts.
        if (!directory.toFile().mkdir()) {
          val fileMetadata = delegate.metadataOrNull(directory)
          if (fileMetadata == null || !fileMetadata.isDirectory) {
            throw IOException("failed to create directory: $directory")
          }
        }
      }
    }
    return delegate.sink(file, mustCreate)
  }

  @Throws(IOException::class)
  override fun source(file: Path): Source = delegate.source(file)

  override fun toString() = "${this::class.simpleName}($delegate)"
}
