package app.imagepicker.providers

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import app.convert.Image
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.datetime.toKotlinLocalDateTime

/** Reads the device's images from MediaStore, newest first. */
class ImageProvider(private val context: Context) {

    /** Images matching [selection] (with `?` for each of [selectionArgs]); [limit] rows from [offset] when given. */
    fun queryImages(selection: String?, selectionArgs: Array<String>?, limit: Int? = null, offset: Int = 0): Cursor? {
        val args = Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "${MediaStore.Images.Media.DATE_ADDED} DESC")
            if (limit != null) {
                putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
            }
        }
        return context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, args, null)
    }

    suspend fun queryAllImages(dispatcher: CoroutineDispatcher): List<Image> = withContext(dispatcher) {
        queryImages(null, null)?.use { cursor -> buildList { while (cursor.moveToNext()) add(cursorToImage(cursor)) } }
            ?: emptyList()
    }

    companion object {
        private val PROJECTION = arrayOf(
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATE_ADDED,
        )

        /** The image of the cursor's current row (a cursor over [PROJECTION]). */
        fun cursorToImage(cursor: Cursor): Image {
            val name = cursor.getString(1) ?: ""
            return Image(
                name = name,
                parent = cursor.getString(2) ?: "",
                title = name.substringBeforeLast('.'),
                path = cursor.getString(3) ?: "",
                size = cursor.getLong(4),
                width = cursor.getInt(5),
                height = cursor.getInt(6),
                mediaId = cursor.getLong(0),
                bucketId = cursor.getLong(7),
                dateAdded = Instant.ofEpochSecond(cursor.getLong(8)).atZone(ZoneId.systemDefault()).toLocalDateTime()
                    .toKotlinLocalDateTime(),
            )
        }
    }
}
