/*
 * Supplies the limit/offset page query for pagingSourceByUuid. Each call takes queries from the
 * owner's db and builds getRevisionRange for the stored uuid, with rows mapped to RevisionEntity.
 */
package app.revision.dao

import app.cash.sqldelight.Query
import app.convert.RevisionEntity
import java.util.UUID

class UuidRangeQuery(
    val owner: RevisionDaoImpl,
    val uuid: UUID,
) : Function2<Long, Long, Query<RevisionEntity>> {

    override fun invoke(
        limit: Long,
        offset: Long
    ): Query<RevisionEntity> {
        val provider = owner.db
        val queries = provider.queries()
        return queries.getRevisionRange(
            uuid,
            limit,
            offset,
            ::RevisionEntity,
        )
    }
}
