/*
 * Loads the revision rows stored under the given UUID and returns them as an immutable list.
 */
package app.imagecompress

import kotlinx.collections.immutable.toImmutableList
import java.util.UUID

class GetImagesByUuidJob(
    private val repository: RevisionRepository,
    private val uuid: UUID
) {
  suspend operator fun invoke() = repository.revisionDao.getByUuid(uuid).toImmutableList()
}
