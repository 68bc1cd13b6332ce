/*
 * Declares the revisions database: one RevisionQueries object plus a companion that hands out the
 * schema and builds an instance from a driver and column adapters. The private implementation ties
 * the driver to TransacterImpl so transactions and queries run on the same driver. The schema is
 * at version 1 and only creates the revisionEntity table.
 */
package app.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.font.database.RevisionAdapters
import app.font.store.RevisionQueries

/**
 * The revisions database, hand-written in the shape SQLDelight generates from revisionEntity.sq
 * (there is no generator in this build).
 */
interface Database : Transacter {
    fun queries(): RevisionQueries

    companion object {
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = DatabaseImpl.Schema

        /**
         * The invoke operator lets callers write Database(driver, adapters) as if calling a
         * constructor.
         */
        operator fun invoke(driver: SqlDriver, revisionAdapters: RevisionAdapters): Database =
            DatabaseImpl(driver, revisionAdapters)
    }
}

private class DatabaseImpl(
    driver: SqlDriver,
    revisionAdapters: RevisionAdapters,
) : TransacterImpl(driver), Database {
    /**
     * Built once for each database and returned by every queries() call, sharing the driver with
     * the transacter.
     */
    private val revisionQueries: RevisionQueries = RevisionQueries(driver, revisionAdapters)

    override fun queries(): RevisionQueries = revisionQueries

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        /**
         * migrate changes nothing, so an existing table keeps the columns create gave it whatever
         * old and new versions are passed.
         */
        override val version: Long
            get() = 1

        /**
         * The null identifier leaves the statement uncached and the 0 says it takes no bound
         * parameters; AUTOINCREMENT keeps ids of deleted rows from being reused, and isFinished
         * starts at 0 for inserts that omit it.
         */
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // Columns in RevisionEntity's order; the queries read them by these indices.
            driver.execute(
                null,
                """
                |CREATE TABLE revisionEntity (
                |  id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                |  action TEXT NOT NULL,
                |  mimeType TEXT,
                |  path TEXT NOT NULL,
                |  newName TEXT,
                |  newSize INTEGER,
                |  newWidth INTEGER,
                |  newHeight INTEGER,
                |  originalWidth INTEGER NOT NULL,
                |  originalHeight INTEGER NOT NULL,
                |  originalSize INTEGER NOT NULL,
                |  output TEXT,
                |  uuid TEXT NOT NULL,
                |  isFinished INTEGER NOT NULL DEFAULT 0,
                |  addedAt TEXT NOT NULL
                |)
                """.trimMargin(),
                0,
            )
            return QueryResult.Unit
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
