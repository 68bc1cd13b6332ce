/*
 * Writes the given revision entity back through the DAO's update call when invoked.
 */
package app.imagecompress

import app.convert.RevisionEntity

class UpdateRevisionJob(
    private val repository: RevisionRepository,
    private val revision: RevisionEntity
) {
  suspend operator fun invoke() {
    repository.revisionDao.update(revision)
  }
}
