/*
 * Removes every revision row whose path is null or no longer names a file that exists on disk.
 */
package app.imagecompress

import java.io.File

class DeleteRemovedFilesJob(
    private val repository: RevisionRepository
) {
  suspend operator fun invoke() {
    val all = repository.revisionDao.getAll()
    all.forEach {
      if (it.path == null || !(File(it.path.toString()).exists())) {
        repository.revisionDao.deleteById(it.id)
      }
    }
  }
}
