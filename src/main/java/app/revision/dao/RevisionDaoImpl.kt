/*
 * Implements RevisionDao over the SQLDelight queries of Database. One-shot reads call
 * executeAsList, and observers wrap a query with asFlow and map results on appDispatchers.default.
 * Paging sources pair a count query with a limit/offset page query in QueryPagingSource. Writes
 * are single statements, except insert, which runs every row inside one transaction.
 * UuidRangeQuery builds the per-uuid page query by reaching back into this class's db.
 */
package app.revision.dao

import androidx.paging.PagingSource
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOne
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.cash.sqldelight.paging3.QueryPagingSource
import app.database.Database
import app.dispatchers.AppDispatchers
import com.lansavia.image.compressor.data.db.daos.RevisionDao
import app.convert.RevisionEntity
import app.convert.SizeSum
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.ArrayList
import java.util.UUID

class RevisionDaoImpl(val db: Database, val appDispatchers: AppDispatchers): RevisionDao {
    override fun observeSizeSum(uuid: UUID): Flow<SizeSum> {
        // SUM gives null over no rows; nulls count as 0.
        return db.queries().observeByUuid(uuid) { original: Long?, new: Long? -> SizeSum(original ?: 0L, new ?: 0L) }.asFlow().mapToOne(appDispatchers.default)
    }

    override fun observeCount(): Flow<Long> {
        // COUNT(*) always returns one row.
        return db.queries().selectCount().asFlow().mapToOne(appDispatchers.default)
    }

    override fun deleteByUuid(uuid: UUID) {
        db.queries().deleteByUuid(uuid)
    }

    override fun observeAll(): Flow<ImmutableList<RevisionEntity>> {
        // Each emitted list is copied into an ImmutableList, so collectors get a read-only
        // snapshot per database change.
        return db.queries().observeRevisions(25, ::RevisionEntity).asFlow().mapToList(appDispatchers.default).map { it.toImmutableList() }
    }

    override fun observeCountByUuid(uuid: UUID): Flow<Long> {
        return db.queries().countByUuid(uuid).asFlow().mapToOne(appDispatchers.default)
    }

    override fun markFinished(entity: RevisionEntity) {
        // A null newSize is written as 0, so the statement always gets a number.
        return db.queries().markFinished(entity.output, entity.newHeight, entity.newSize ?: 0L, entity.newWidth, entity.newName, entity.id)
    }

    override fun getAll(): List<RevisionEntity> {
        return db.queries().getAll(::RevisionEntity).executeAsList()
    }

    override fun markFinishedByPath(entity: RevisionEntity) {
        // As in markFinished, a null newSize becomes 0. This variant also passes mimeType and
        // hands over uuid and path rather than id.
        return db.queries().markFinishedByPath(entity.output, entity.newHeight, entity.newSize ?: 0L, entity.newWidth, entity.newName, entity.mimeType, entity.uuid, entity.path)
    }

    // Paging source over all revisions, sized by the total row count.
    override fun pagingSource(): PagingSource<Int, RevisionEntity> {
        // db.queries() is given as the transacter, so the count and page reads can run together.
        // The page lambda maps each row through the RevisionEntity constructor reference.
        return QueryPagingSource(
            db.queries().selectCount(),
            db.queries(),
            appDispatchers.default,
            { limit: Long, offset: Long -> db.queries().selectPage(limit, offset, ::RevisionEntity) },
        )
    }

    // Paging source over the revisions of one uuid.
    override fun pagingSourceByUuid(uuid: UUID): PagingSource<Int, RevisionEntity> {
        // The total comes from countByUuid, so paging bounds cover only this uuid's rows, and
        // UuidRangeQuery fetches each page for the same uuid.
        return QueryPagingSource(
            db.queries().countByUuid(uuid),
            db.queries(),
            appDispatchers.default,
            UuidRangeQuery(this, uuid),
        )
    }

    override fun getByUuid(uuid: UUID): List<RevisionEntity> {
        return db.queries().getByUuid(uuid, ::RevisionEntity).executeAsList()
    }

    override fun deleteUnfinished() {
        return db.queries().deleteUnfinished()
    }

    override fun observeById(id: Long): Flow<RevisionEntity?> {
        // mapToOneOrNull emits null while no row has this id, instead of failing.
        return db.queries().observeById(id, ::RevisionEntity).asFlow().mapToOneOrNull(appDispatchers.default)
    }

    override fun deleteById(id: Long) {
        db.queries().deleteById(id)
    }

    override fun insert(list: List<RevisionEntity>) {
        // Inside one transaction the inserts either all commit or all roll back if one throws; an
        // empty list inserts nothing.
        db.transaction {
            list.forEach { db.queries().insert(it) }
        }
    }

    override fun update(entity: RevisionEntity) {
        db.queries().update(entity)
    }

    override fun deleteAll() {
        db.queries().deleteAll()
    }
}
