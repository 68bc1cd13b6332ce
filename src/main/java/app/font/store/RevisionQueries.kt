/*
 * Runs the reads and writes on the revisionEntity table through a SqlDriver. Each read is a Query
 * that holds its arguments and binds them when executed. It registers listeners under the table
 * name, so observers rerun when a write calls notifyTable for that same name. Full-row reads hand
 * each cursor row to revision, which decodes the 15 columns into whatever a RevisionMapper builds.
 * Inserts and full updates share RevisionParamBinder for the 14 non-id columns, so the column
 * order in the SQL text, in INSERT_COLUMNS and in the binder indexes must stay in step.
 */
package app.font.store

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import uuid.UuidStringConverter
import app.font.database.RevisionAdapters
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import app.convert.PhotoTool
import app.convert.RevisionEntity
import kotlinx.datetime.LocalDateTime
import java.util.UUID

/**
 * Extending TransacterImpl gives the inner query classes the driver and gives notifyTable its
 * notifyQueries call. adapters supplies the decoder for the action column.
 */
class RevisionQueries(
    driver: SqlDriver,
    val adapters: RevisionAdapters,
): TransacterImpl(
    driver = driver,
) {

    /**
     * Newest-first list capped at limit rows; for example, limit 50 yields at most the 50 rows
     * with the latest addedAt.
     */
    inner class SelectAllQuery<out T: Any>(
        val limit: Long,
        mapper: (SqlCursor) -> T,
    ): Query<T>(
        mapper = { cursor ->
            mapper(cursor)
        },
    ) {

        // Registering under the table name links this query to notifyTable, so a listener added
        // here is called after any write method below.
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

        // The identifier is a fixed per-statement number the driver can key statement caching on;
        // the binder fills the single LIMIT placeholder at index 0.
        override fun <R> execute(
            mapper: (SqlCursor) -> QueryResult<R>,
        ): QueryResult<R> {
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

    /**
     * Page of the newest-first list: with limit 20 and offset 40 it skips the 40 newest rows and
     * returns the next 20, rows 41 to 60.
     */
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

    /**
     * All rows whose uuid text matches, in no stated order, since this SQL has no ORDER BY.
     */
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

    /**
     * Same page arithmetic as GetAllPaginatedQuery but only within one uuid; the uuid binds at
     * index 0 because its placeholder comes first in the SQL.
     */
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

    /**
     * Sums sizes only over rows of one uuid that already have a newSize, so both sums cover the
     * same rows. For example, rows (100, 40) and (200, NULL) give (100, 40). SUM over no rows
     * yields NULL, so a uuid with no qualifying rows returns one row of (null, null).
     */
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


    /**
     * Reads the full row with the given id; LIMIT 1 means at most one row comes back.
     */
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

    /**
     * COUNT(*) always returns exactly one row, 0 when nothing matches, so the non-null read in
     * countByUuid holds.
     */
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
    // The query functions below are what SQLDelight generates for revisionEntity.sq: each read
    // wraps one Query class above or a plain Query, each write notifies the table's listeners.

    private fun <T : Any> revision(cursor: SqlCursor, mapper: RevisionMapper<T>): T = mapper(
        cursor.getLong(0)!!,
        adapters.toolAdapter.decode(cursor.getString(1)!!),
        cursor.getString(2),
        cursor.getString(3)!!,
        cursor.getString(4),
        cursor.getLong(5),
        cursor.getLong(6)?.let(IntColumnAdapter::decode),
        cursor.getLong(7)?.let(IntColumnAdapter::decode),
        IntColumnAdapter.decode(cursor.getLong(8)!!),
        IntColumnAdapter.decode(cursor.getLong(9)!!),
        cursor.getLong(10)!!,
        cursor.getString(11),
        UUID.fromString(cursor.getString(12)!!),
        cursor.getBoolean(13)!!,
        LocalDateTime.parse(cursor.getString(14)!!),
    )

    /**
     * Full-row reads decode through revision, which reads columns 0 to 14 in SELECT order and
     * turns the action text back with the adapters' tool adapter. It narrows the dimension Longs
     * to Int and parses uuid and addedAt from text. Non-null columns are read with !!, so a NULL
     * in one of them throws.
     */
    fun <T : Any> observeRevisions(limit: Long, mapper: RevisionMapper<T>): Query<T> =
        SelectAllQuery(limit) { revision(it, mapper) }

    /**
     * offset counts rows, not pages: page n of size limit starts at offset n * limit.
     */
    fun <T : Any> selectPage(limit: Long, offset: Long, mapper: RevisionMapper<T>): Query<T> =
        GetAllPaginatedQuery(limit, offset) { revision(it, mapper) }

    fun <T : Any> getByUuid(uuid: UUID, mapper: RevisionMapper<T>): Query<T> =
        GetAllByUuidQuery(uuid) { revision(it, mapper) }

    fun <T : Any> getRevisionRange(uuid: UUID, limit: Long, offset: Long, mapper: RevisionMapper<T>): Query<T> =
        GetAllByUuidPaginatedQuery(uuid, limit, offset) { revision(it, mapper) }

    fun <T : Any> observeById(id: Long, mapper: RevisionMapper<T>): Query<T> =
        SelectCountByIdQuery(id) { revision(it, mapper) }

    /**
     * Column 0 is the originalSize sum and column 1 the newSize sum; both arrive null when no row
     * qualifies.
     */
    fun <T : Any> observeByUuid(uuid: UUID, mapper: (Long?, Long?) -> T): Query<T> =
        SelectImagesSizeSumQuery(uuid) { mapper(it.getLong(0), it.getLong(1)) }

    fun countByUuid(uuid: UUID): Query<Long> = SelectCountByUuidQuery(uuid) { it.getLong(0)!! }

    /**
     * In the plain Query form, the tables in the array are watched just as the inner classes'
     * addListener watches them, so notifyTable reruns it too.
     */
    fun selectCount(): Query<Long> = Query(
        -1221458913, arrayOf("revisionEntity"), driver, "revisionEntity.sq", "selectCount",
        "SELECT COUNT(*) FROM revisionEntity",
    ) { it.getLong(0)!! }

    /**
     * Unfiltered and unordered; COLUMNS puts id first so the column positions match what revision
     * reads.
     */
    fun <T : Any> getAll(mapper: RevisionMapper<T>): Query<T> = Query(
        -75210347, arrayOf("revisionEntity"), driver, "revisionEntity.sq", "getAll",
        "SELECT $COLUMNS FROM revisionEntity",
    ) { revision(it, mapper) }

    /**
     * The positional order here must match RevisionParamBinder's constructor; the entity's id is
     * not passed, so only the 14 insert/update columns are bound.
     */
    private fun binder(entity: RevisionEntity) = RevisionParamBinder(
        this, entity.action, entity.mimeType, entity.path, entity.newName, entity.newSize,
        entity.newWidth, entity.newHeight, entity.originalWidth, entity.originalHeight,
        entity.originalSize, entity.output, entity.uuid, entity.isFinished, entity.addedAt,
    )

    /**
     * The id is left to SQLite (AUTOINCREMENT); the entity's id is not written.
     */
    fun insert(entity: RevisionEntity) {
        // The binder object itself serves as the statement binder; 14 matches both the
        // placeholders and the binder's indexes 0 to 13.
        driver.execute(
            1489380522,
            "INSERT INTO revisionEntity($INSERT_COLUMNS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            14,
            binder(entity),
        )
        // Notifying after the write reruns every Query listening on revisionEntity; inside a
        // transaction, TransacterImpl holds the notification until commit.
        notifyTable(1489380522)
    }

    fun update(entity: RevisionEntity) {
        // The SET list is built from INSERT_COLUMNS. Replacing each comma with " = ?," and
        // appending " = ?" turns "action, mimeType, …, addedAt" into "action = ?, mimeType = ?, …,
        // addedAt = ?", which has 14 placeholders. The id placeholder makes 15.
        driver.execute(
            -1093624215,
            "UPDATE revisionEntity SET ${INSERT_COLUMNS.replace(",", " = ?,")} = ? WHERE id = ?",
            15,
        ) {
            // The binder fills indexes 0 to 13 for the SET list; the id goes last, at 14, because
            // its placeholder is last in the SQL.
            binder(entity)(this)
            bindLong(14, entity.id)
        }
        notifyTable(-1093624215)
    }

    /**
     * Writes the result fields of one row by id and flags it finished; unlisted columns such as
     * path and uuid keep their values.
     */
    fun markFinished(output: String?, newHeight: Int?, newSize: Long, newWidth: Int?, newName: String?, id: Long) {
        driver.execute(
            -1564003512,
            "UPDATE revisionEntity SET output = ?, newHeight = ?, newSize = ?, newWidth = ?, newName = ?, isFinished = 1 WHERE id = ?",
            6,
        ) {
            bindString(0, output)
            // Int dimensions are widened with toLong, giving the same Long that
            // IntColumnAdapter.encode stores; null stays NULL.
            bindLong(1, newHeight?.toLong())
            bindLong(2, newSize)
            bindLong(3, newWidth?.toLong())
            bindString(4, newName)
            bindLong(5, id)
        }
        notifyTable(-1564003512)
    }

    /**
     * Like markFinished, but it matches on uuid and path instead of id, so every row sharing that
     * pair is updated, and it also sets mimeType.
     */
    fun markFinishedByPath(
        output: String?, newHeight: Int?, newSize: Long, newWidth: Int?, newName: String?,
        mimeType: String?, uuid: UUID, path: String,
    ) {
        driver.execute(
            1113027395,
            "UPDATE revisionEntity SET output = ?, newHeight = ?, newSize = ?, newWidth = ?, newName = ?, mimeType = ?, isFinished = 1 WHERE uuid = ? AND path = ?",
            8,
        ) {
            bindString(0, output)
            bindLong(1, newHeight?.toLong())
            bindLong(2, newSize)
            bindLong(3, newWidth?.toLong())
            bindString(4, newName)
            bindString(5, mimeType)
            // The uuid is converted the same way as on insert so the text comparison in WHERE
            // matches.
            bindString(6, UuidStringConverter.convert(value = uuid))
            bindString(7, path)
        }
        notifyTable(1113027395)
    }

    /**
     * Removes every row of one uuid.
     */
    fun deleteByUuid(uuid: UUID) {
        driver.execute(-1996457262, "DELETE FROM revisionEntity WHERE uuid = ?", 1) {
            bindString(0, UuidStringConverter.convert(value = uuid))
        }
        notifyTable(-1996457262)
    }

    fun deleteById(id: Long) {
        driver.execute(1350373140, "DELETE FROM revisionEntity WHERE id = ?", 1) {
            bindLong(0, id)
        }
        notifyTable(1350373140)
    }

    /**
     * Removes rows still stored as 0: those never passed through either mark method and not
     * inserted with isFinished true.
     */
    fun deleteUnfinished() {
        driver.execute(-402556019, "DELETE FROM revisionEntity WHERE isFinished = 0", 0)
        notifyTable(-402556019)
    }

    /**
     * Empties the table; listeners are still notified, so observers rerun and see an empty result.
     */
    fun deleteAll() {
        driver.execute(-1624387706, "DELETE FROM revisionEntity", 0)
        notifyTable(-1624387706)
    }

    /**
     * Each write passes its own statement identifier, and the lambda names revisionEntity as the
     * changed table, which is the same key the queries' addListener uses.
     */
    private fun notifyTable(identifier: Int) {
        notifyQueries(identifier) { emit -> emit("revisionEntity") }
    }

    private companion object {
        /**
         * This order drives both the INSERT column list and the generated UPDATE SET list, and
         * must match RevisionParamBinder's indexes 0 to 13.
         */
        const val INSERT_COLUMNS = "action, mimeType, path, newName, newSize, newWidth, newHeight, " +
            "originalWidth, originalHeight, originalSize, output, uuid, isFinished, addedAt"
        /**
         * id is prepended so selects using COLUMNS return id at index 0, where revision reads it.
         */
        const val COLUMNS = "id, $INSERT_COLUMNS"
    }
}

/**
 * Builds a row value from the 15 columns in table order, e.g. ::RevisionEntity.
 */
typealias RevisionMapper<T> = (
    Long, PhotoTool, String?, String, String?, Long?, Int?, Int?, Int, Int, Long, String?, UUID,
    Boolean, LocalDateTime,
) -> T
