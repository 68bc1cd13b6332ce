package app.font.store

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import uuid.UuidStringConverter
import app.font.database.RevisionAdapters
import java.util.UUID

/**
 * Hand-written queries over the revisionEntity table. Every query below listens on that one table
 * key, so any write notifies all of them, whatever uuid or id they filter on.
 */
class RevisionQueries(
    driver: SqlDriver,
    val adapters: RevisionAdapters,
): TransacterImpl(
    driver = driver,
) {

    /**
     * The limit is passed straight to LIMIT. In SQLite a negative value means no limit.
     */
    inner class SelectAllQuery<out T: Any>(
        val limit: Long,
        mapper: (SqlCursor) -> T,
    ): Query<T>(
        mapper = { cursor ->
            mapper(cursor)
        },
    ) {

        override fun addListener(
            listener: Listener,
        ) {
            // This key must equal the table name that writers notify, or observers never rerun
            // after inserts or deletes.
            driver.addListener(
                "revisionEntity",
                listener = listener,
            )
        }

        override fun removeListener(
            listener: Listener,
        ) {
            driver.removeListener(
                "revisionEntity",
                listener = listener,
            )
        }

        override fun <R> execute(
            mapper: (SqlCursor) -> QueryResult<R>,
        ): QueryResult<R> {
            // The identifier keys the driver's prepared-statement cache. Each distinct SQL text
            // needs its own value, or one cached statement could run for another query.
            return driver.executeQuery(
                identifier = -1858861446,
                sql = "SELECT revisionEntity.id, revisionEntity.action, revisionEntity.mimeType, revisionEntity.path, revisionEntity.newName, revisionEntity.newSize, revisionEntity.newWidth, revisionEntity.newHeight, revisionEntity.originalWidth, revisionEntity.originalHeight, revisionEntity.originalSize, revisionEntity.output, revisionEntity.uuid, revisionEntity.isFinished, revisionEntity.addedAt FROM revisionEntity ORDER BY addedAt DESC LIMIT ?",
                mapper = mapper,
                parameters = 1,
                binders = {
                    bindLong(0, limit)
                },
            )
        }

        override fun toString(): String {
            return "revisionEntity.sq:selectAll"
        }
    }

    inner class GetAllPaginatedQuery<out T: Any>(
        val limit: Long,
        val offset: Long,
        mapper: (SqlCursor) -> T,
    ): Query<T>(
        mapper = { cursor ->
            mapper(cursor)
        },
    ) {

        override fun addListener(
            listener: Listener,
        ) {
            driver.addListener(
                "revisionEntity",
                listener = listener,
            )
        }

        override fun removeListener(
            listener: Listener,
        ) {
            driver.removeListener(
                "revisionEntity",
                listener = listener,
            )
        }

        override fun <R> execute(
            mapper: (SqlCursor) -> QueryResult<R>,
        ): QueryResult<R> {
            // OFFSET counts rows skipped in newest-first order. For example, limit 20 with offset
            // 40 returns rows 41 to 60. Rows with equal addedAt have no fixed order among
            // themselves.
            return driver.executeQuery(
                identifier = 572633175,
                sql = "SELECT revisionEntity.id, revisionEntity.action, revisionEntity.mimeType, revisionEntity.path, revisionEntity.newName, revisionEntity.newSize, revisionEntity.newWidth, revisionEntity.newHeight, revisionEntity.originalWidth, revisionEntity.originalHeight, revisionEntity.originalSize, revisionEntity.output, revisionEntity.uuid, revisionEntity.isFinished, revisionEntity.addedAt FROM revisionEntity ORDER BY addedAt DESC LIMIT ? OFFSET ?",
                mapper = mapper,
                parameters = 2,
                binders = {
                    bindLong(0, limit)
                    bindLong(1, offset)
                },
            )
        }

        override fun toString(): String {
            return "revisionEntity.sq:getAllPaginated"
        }
    }

    inner class GetAllByUuidQuery<out T: Any>(
        val uuid: UUID,
        mapper: (SqlCursor) -> T,
    ): Query<T>(
        mapper = { cursor ->
            mapper(cursor)
        },
    ) {

        override fun addListener(
            listener: Listener,
        ) {
            driver.addListener(
                "revisionEntity",
                listener = listener,
            )
        }

        override fun removeListener(
            listener: Listener,
        ) {
            driver.removeListener(
                "revisionEntity",
                listener = listener,
            )
        }

        override fun <R> execute(
            mapper: (SqlCursor) -> QueryResult<R>,
        ): QueryResult<R> {
            // With no ORDER BY, row order is whatever SQLite returns and may differ between runs.
            return driver.executeQuery(
                identifier = -474909880,
                sql = "SELECT revisionEntity.id, revisionEntity.action, revisionEntity.mimeType, revisionEntity.path, revisionEntity.newName, revisionEntity.newSize, revisionEntity.newWidth, revisionEntity.newHeight, revisionEntity.originalWidth, revisionEntity.originalHeight, revisionEntity.originalSize, revisionEntity.output, revisionEntity.uuid, revisionEntity.isFinished, revisionEntity.addedAt FROM revisionEntity WHERE uuid = ?",
                mapper = mapper,
                parameters = 1,
                binders = {
                    bindString(0, UuidStringConverter.convert(value = uuid))
                },
            )
        }

        override fun toString(): String {
            return "revisionEntity.sq:getAllByUUID"
        }
    }

    inner class GetAllByUuidPaginatedQuery<out T: Any>(
        val uuid: UUID,
        val limit: Long,
        val offset: Long,

        mapper: (SqlCursor) -> T,

        ): Query<T>(
        mapper = { cursor ->
            mapper(cursor)
        },
    ) {

        override fun addListener(
            listener: Listener,
        ) {
            driver.addListener(
                "revisionEntity",
                listener = listener,
            )
        }

        override fun removeListener(
            listener: Listener,
        ) {
            driver.removeListener(
                "revisionEntity",
                listener = listener,
            )
        }

        override fun <R> execute(
            mapper: (SqlCursor) -> QueryResult<R>,
        ): QueryResult<R> {
            // Binding order must follow the placeholders: uuid first, then limit, then offset.
            return driver.executeQuery(
                identifier = 430379109,
                sql = "SELECT revisionEntity.id, revisionEntity.action, revisionEntity.mimeType, revisionEntity.path, revisionEntity.newName, revisionEntity.newSize, revisionEntity.newWidth, revisionEntity.newHeight, revisionEntity.originalWidth, revisionEntity.originalHeight, revisionEntity.originalSize, revisionEntity.output, revisionEntity.uuid, revisionEntity.isFinished, revisionEntity.addedAt FROM revisionEntity WHERE uuid = ? ORDER BY addedAt DESC LIMIT ? OFFSET ?",
                mapper = mapper,
                parameters = 3,
                binders = {
                    bindString(0, UuidStringConverter.convert(value = uuid))
                    bindLong(1, limit)
                    bindLong(2, offset)
                },
            )
        }

        override fun toString(): String {
            return "revisionEntity.sq:getAllByUUIDPaginated"
        }
    }

    inner class SelectImagesSizeSumQuery<out T: Any>(
        val uuid: UUID,
        mapper: (SqlCursor) -> T,
    ): Query<T>(
        mapper = { cursor ->
            mapper(cursor)
        },
    ) {

        override fun addListener(
            listener: Listener,
        ) {
            driver.addListener(
                "revisionEntity",
                listener = listener,
            )
        }

        override fun removeListener(
            listener: Listener,
        ) {
            driver.removeListener(
                "revisionEntity",
                listener = listener,
            )
        }

        override fun <R> execute(
            mapper: (SqlCursor) -> QueryResult<R>,
        ): QueryResult<R> {
            // Only rows with a non-null newSize are summed, so originalSize covers just those
            // rows. For example, rows (originalSize 100, newSize 60) and (200, null) give 100 and
            // 60. With no matching rows SQL SUM returns NULL, not 0, for both columns, so the
            // mapper has to accept nulls.
            return driver.executeQuery(
                identifier = 1522780811,
                sql = "SELECT SUM(originalSize) AS originalSize, SUM(newSize) AS newSize FROM revisionEntity WHERE uuid = ? AND newSize IS NOT NULL",
                mapper = mapper,
                parameters = 1,
                binders = {
                    bindString(0, UuidStringConverter.convert(value = uuid))
                },
            )
        }

        override fun toString(): String {
            return "revisionEntity.sq:selectImagesSizeSum"
        }
    }


    inner class SelectCountByIdQuery<out T: Any>(
        val id: Long,
        mapper: (SqlCursor) -> T,
    ): Query<T>(
        mapper = { cursor ->
            mapper(cursor)
        },
    ) {

        override fun addListener(
            listener: Listener,
        ) {
            driver.addListener(
                "revisionEntity",
                listener = listener,
            )
        }

        override fun removeListener(
            listener: Listener,
        ) {
            driver.removeListener(
                "revisionEntity",
                listener = listener,
            )
        }

        override fun <R> execute(
            mapper: (SqlCursor) -> QueryResult<R>,
        ): QueryResult<R> {
            // Returns the whole row for id, at most one because of LIMIT 1. An unknown id yields
            // an empty result, not a zero.
            return driver.executeQuery(
                identifier = 1942734746,
                sql = "SELECT revisionEntity.id, revisionEntity.action, revisionEntity.mimeType, revisionEntity.path, revisionEntity.newName, revisionEntity.newSize, revisionEntity.newWidth, revisionEntity.newHeight, revisionEntity.originalWidth, revisionEntity.originalHeight, revisionEntity.originalSize, revisionEntity.output, revisionEntity.uuid, revisionEntity.isFinished, revisionEntity.addedAt FROM revisionEntity WHERE id = ? LIMIT 1",
                mapper = mapper,
                parameters = 1,
                binders = {
                    bindLong(0, id)
                },
            )
        }

        override fun toString(): String {
            return "revisionEntity.sq:selectCountById"
        }


    }

    inner class SelectCountByUuidQuery<out T: Any>(
        val uuid: UUID,
        mapper: (SqlCursor) -> T,
    ): Query<T>(
        mapper = { cursor ->
            mapper(cursor)
        },
    ) {

        override fun addListener(
            listener: Listener,
        ) {
            driver.addListener(
                "revisionEntity",
                listener = listener,
            )
        }

        override fun removeListener(
            listener: Listener,
        ) {
            driver.removeListener(
                "revisionEntity",
                listener = listener,
            )
        }

        override fun <R> execute(
            mapper: (SqlCursor) -> QueryResult<R>,
        ): QueryResult<R> {

            // COUNT(*) always yields exactly one row, holding 0 when no row has this uuid.
            return driver.executeQuery(
                identifier = -1342337446,
                sql = "SELECT COUNT(*) FROM revisionEntity WHERE uuid = ?",
                mapper = mapper,
                parameters = 1,
                binders = {
                    bindString(0, UuidStringConverter.convert(value = uuid))
                },
            )
        }

        override fun toString(): String {
            return "revisionEntity.sq:selectCountByUUID"
        }
    }
}
