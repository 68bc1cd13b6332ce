package app.data

import androidx.paging.PagingData
import app.convert.RevisionEntity
import app.convert.RevisionListItem
import app.convert.SizeSum
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * The saved results ("revisions") as the presenters read them (app.imagecompress.RevisionRepository).
 */
interface RevisionRepository {
    /** Every revision, newest first, paged, with a day title before each new day. */
    fun getRevisions(): Flow<PagingData<RevisionListItem>>
    fun observePagedRevisions(): Flow<PagingData<RevisionEntity>>
    fun observeRevisions(uuid: UUID): Flow<PagingData<RevisionEntity>>
    fun observeRevision(id: Long): Flow<RevisionEntity?>
    fun observeSizeSum(uuid: UUID): Flow<SizeSum>
    fun observeCount(): Flow<Long>
    fun observeCountByUuid(uuid: UUID): Flow<Long>
    fun observeAll(): Flow<ImmutableList<RevisionEntity>>
    suspend fun getRevisions(uuid: UUID): List<RevisionEntity>
    suspend fun insertRevision(revision: RevisionEntity)
    suspend fun updateRevision(revision: RevisionEntity)
    /** Drops the revisions whose file is gone. */
    suspend fun load()
    fun deleteByUuid(uuid: UUID)
    suspend fun deleteAll()
}
