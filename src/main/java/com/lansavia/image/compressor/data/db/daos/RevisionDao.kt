/*
 * Declares reads and writes of revisions, keyed by row id or by a run's UUID. The observe methods
 * return flows, the paging sources back paged lists, and the other methods return or change rows
 * directly, without suspending.
 */
package com.lansavia.image.compressor.data.db.daos

import androidx.paging.PagingSource
import app.convert.RevisionEntity
import app.convert.SizeSum
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * The revisions table as the repositories and the worker use it (RevisionDaoImpl).
 */
interface RevisionDao {
    fun observeSizeSum(uuid: UUID): Flow<SizeSum>
    fun observeCount(): Flow<Long>
    fun observeCountByUuid(uuid: UUID): Flow<Long>
    fun observeAll(): Flow<ImmutableList<RevisionEntity>>
    fun observeById(id: Long): Flow<RevisionEntity?>
    /**
     * Paging never reuses an invalidated source, so each invalidation needs a new one from here.
     */
    fun pagingSource(): PagingSource<Int, RevisionEntity>
    fun pagingSourceByUuid(uuid: UUID): PagingSource<Int, RevisionEntity>
    fun getAll(): List<RevisionEntity>
    fun getByUuid(uuid: UUID): List<RevisionEntity>
    fun insert(list: List<RevisionEntity>)
    fun update(entity: RevisionEntity)
    fun markFinished(entity: RevisionEntity)
    fun markFinishedByPath(entity: RevisionEntity)
    fun deleteById(id: Long)
    fun deleteByUuid(uuid: UUID)
    fun deleteUnfinished()
    fun deleteAll()
}
