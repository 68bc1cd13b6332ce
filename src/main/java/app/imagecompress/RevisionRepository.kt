/*
 * Implements the revision data source by delegating to revisionDao. Flow-returning observers pass
 * the DAO flows straight through, while suspend operations switch to the IO dispatcher before
 * touching the DAO. Paged flows come from Pager over DAO paging sources. Updating and loading run
 * job objects that are handed this repository.
 */
package app.imagecompress

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.convert.RevisionEntity
import app.convert.SizeSum
import com.lansavia.image.compressor.data.db.daos.RevisionDao
import app.dispatchers.AppDispatchers
import app.data.RevisionRepository as RevisionDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.util.UUID

class RevisionRepository(
	internal val revisionDao: RevisionDao,
	private val appDispatchers: AppDispatchers,
) : RevisionDataSource {
	override fun observeRevision(id: Long): Flow<RevisionEntity?> = revisionDao.observeById(id)
	
	override fun observeSizeSum(uuid: UUID): Flow<SizeSum> = revisionDao.observeSizeSum(uuid)
	
	override fun observeCount(): Flow<Long> = revisionDao.observeCount()
	
	override fun deleteByUuid(uuid: UUID) {
		revisionDao.deleteByUuid(uuid)
	}
	
	override fun observeAll() = revisionDao.observeAll()
	
	override fun observeCountByUuid(uuid: UUID): Flow<Long> = revisionDao.observeCountByUuid(uuid)
	
	/**
	 * The DAO query runs inside the IO context, and the suspended caller resumes with whatever the
	 * DAO returns.
	 */
	override suspend fun getRevisions(uuid: UUID) = withContext(appDispatchers.io) {
		revisionDao.getByUuid(uuid)
	}
	
	override suspend fun deleteAll() {
		withContext(appDispatchers.io) {
			revisionDao.deleteAll()
		}
	}
	
	override suspend fun insertRevision(revision: RevisionEntity) {
		withContext(appDispatchers.io) {
			// The single revision is wrapped in a one-element list because the DAO's insert is
			// given a list.
			revisionDao.insert(listOf(revision))
		}
	}
	
	/**
	 * Combines the paged flow with this repository in one SeparatedRevisionsFlow.
	 */
	override fun getRevisions(): SeparatedRevisionsFlow {
		val pagedRevisions = observePagedRevisions()
		return SeparatedRevisionsFlow(pagedRevisions, this@RevisionRepository)
	}
	
	override fun observePagedRevisions(): Flow<PagingData<RevisionEntity>> {
		// Pages hold 34 items each. The null initial key starts each source at its default
		// position, and Pager calls the factory whenever it needs a fresh paging source.
		val config = PagingConfig(pageSize = 34)
		val factory = {
			revisionDao.pagingSource()
		}
		return Pager(config, null, factory).flow
	}
	
	override fun observeRevisions(uuid: UUID): Flow<PagingData<RevisionEntity>> {
		val config = PagingConfig(pageSize = 34)
		val factory = {
			revisionDao.pagingSourceByUuid(uuid)
		}
		return Pager(config, null, factory).flow
	}

	override suspend fun updateRevision(revision: RevisionEntity) {
		withContext(appDispatchers.io) {
			// The job is built with this repository and invoked at once, all within the IO
			// context.
			UpdateRevisionJob(this@RevisionRepository, revision)()
		}
	}

	override suspend fun load() {
		withContext(appDispatchers.io) {
			DeleteRemovedFilesJob(this@RevisionRepository)()
		}
	}
}
