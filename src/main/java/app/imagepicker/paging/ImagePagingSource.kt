package app.imagepicker.paging

import android.provider.MediaStore
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.convert.Image
import app.dispatchers.AppDispatchers
import app.imagepicker.providers.ImageProvider
import kotlinx.coroutines.withContext

/**
 * Pages of images: the ones named by [imageIds] when there are any, else those of folder [folderId],
 * else all. Keys are row offsets.
 */
class ImagePagingSource(
    private val folderId: Long?,
    private val imageIds: List<Long>,
    private val appDispatchers: AppDispatchers,
    private val imageProvider: ImageProvider,
) : PagingSource<Int, Image>() {

    interface Factory {
        fun create(folderId: Long?, imageIds: List<Long>): ImagePagingSource

        fun createForFolder(folderId: Long?): ImagePagingSource = create(folderId, emptyList())

        fun createForIds(ids: List<Long>): ImagePagingSource = create(null, ids)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Image> = withContext(appDispatchers.io) {
        val offset = params.key ?: 0
        val (selection, args) = when {
            imageIds.isNotEmpty() -> "${MediaStore.Images.Media._ID} IN (${imageIds.joinToString { "?" }})" to
                imageIds.map { it.toString() }.toTypedArray()
            folderId != null -> "${MediaStore.Images.Media.BUCKET_ID} = ?" to arrayOf(folderId.toString())
            else -> null to null
        }
        try {
            val images = imageProvider.queryImages(selection, args, params.loadSize, offset)?.use { cursor ->
                buildList { while (cursor.moveToNext()) add(ImageProvider.cursorToImage(cursor)) }
            } ?: emptyList()
            LoadResult.Page(images, null, if (images.size < params.loadSize) null else offset + images.size)
        } catch (e: SecurityException) {
            LoadResult.Error(e)
        }
    }

    /** A refresh starts again from the first image. */
    override fun getRefreshKey(state: PagingState<Int, Image>): Int? = null
}
