/*
 * Adapts one revision's fields into a statement binder. Because it is a Function1 over
 * SqlPreparedStatement, it can be passed straight to a driver's execute call, which invokes it
 * once to fill parameters 0 to 13. Those indexes follow the column order that the insert and
 * update statements list. Nullable fields are bound as SQL NULL, Int dimensions are widened to
 * Long, and the UUID and timestamp are stored as text.
 */
package app.font.store

import kotlinx.datetime.LocalDateTime
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import app.cash.sqldelight.db.SqlPreparedStatement
import app.convert.PhotoTool
import uuid.UuidStringConverter
import java.util.UUID

// Binds one revision's column values to a statement's parameters, in column order.
class RevisionParamBinder(
    val queries: RevisionQueries,
    val action: PhotoTool,
    val mimeType: String?,
    val path: String,
    val newName: String?,
    val newSize: Long?,
    val newWidth: Int?,
    val newHeight: Int?,
    val originalWidth: Int,
    val originalHeight: Int,
    val originalSize: Long,
    val output: String?,
    val uuid: UUID,
    val isFinished: Boolean,
    val addedAt: LocalDateTime,
) : Function1<SqlPreparedStatement, Unit> {

    /**
     * Indexes are zero-based and must match the placeholder order in the SQL text; shifting one
     * index shifts every later column.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(
            index = 0,
            string = action.name,
        )
        statement.bindString(
            index = 1,
            string = mimeType,
        )
        statement.bindString(
            index = 2,
            string = path,
        )
        statement.bindString(
            index = 3,
            string = newName,
        )
        statement.bindLong(
            index = 4,
            long = newSize,
        )
        // A null width stays null through ?.let, so the column is written as NULL, not 0.
        statement.bindLong(
            index = 5,
            long = newWidth?.let(IntColumnAdapter::encode),
        )
        statement.bindLong(
            index = 6,
            long = newHeight?.let(IntColumnAdapter::encode),
        )
        statement.bindLong(
            index = 7,
            long = IntColumnAdapter.encode(
                value = originalWidth,
            ),
        )
        statement.bindLong(
            index = 8,
            long = IntColumnAdapter.encode(
                value = originalHeight,
            ),
        )
        statement.bindLong(
            index = 9,
            long = originalSize,
        )
        statement.bindString(
            index = 10,
            string = output,
        )

        // The UUID is stored as text through UuidStringConverter, and every uuid lookup converts
        // its argument the same way so the strings compare equal.
        statement.bindString(
            index = 11,
            string = UuidStringConverter.convert(
                value = uuid,
            ),
        )
        // bindBoolean stores the flag as an integer 1 or 0, which is what the isFinished = 0 and
        // isFinished = 1 clauses in the queries compare against.
        statement.bindBoolean(
            index = 12,
            boolean = isFinished,
        )
        // Stored as the LocalDateTime's text form; the reading side turns it back with
        // LocalDateTime.parse.
        statement.bindString(
            index = 13,
            string = addedAt.toString(),
        )
    }
}
