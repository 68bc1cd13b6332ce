/*
 * Gives the image picker its data through ImageProvider. The paged methods wrap a Pager around
 * paging sources that are created again each time Paging invalidates. The suspend methods query
 * MediaStore on the io dispatcher. getImagesById runs a parameterized IN query. imagesSize,
 * getAllImages and getImagesInFolder each fetch the full image list and then count it or filter it
 * in memory.
 */
package app.imagepicker.repository

import android.provider.MediaStore
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.convert.Folder
import app.convert.Image2
import app.dispatchers.AppDispatchers
import app.imagepicker.paging.FolderPagingSource
import app.imagepicker.paging.ImagePagingSource
import app.imagepicker.providers.ImageProvider
import app.picker.ImagePickerRepository
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Default implementation of [ImagePickerRepository].
 *
 * Uses [ImageProvider] to query MediaStore and [appDispatchers] for off-main-thread work.
 *
 * @param imagePagingSourceFactory factory for creating image paging sources.
 * @param folderPagingSource makes a new folder paging source each time it is called.
 * @param imageProvider low-level MediaStore access.
 * @param appDispatchers coroutine dispatchers for background work.
 */
internal class ImagePickerRepositoryImpl(
    private val imagePagingSourceFactory: ImagePagingSource.Factory,
    private val folderPagingSource: () -> FolderPagingSource,
    private val imageProvider: ImageProvider,
    private val appDispatchers: AppDispatchers
) : ImagePickerRepository {

    /**
     * Each invalidation calls the lambda again, so every paging generation gets a new source.
     * folderId is passed to createForFolder unchanged, including null.
     */
    override fun getPagedImagesInFolder(folderId: Long?): Flow<PagingData<Image2>> {
        return Pager(
            config = PAGING_CONFIG,
            pagingSourceFactory = { imagePagingSourceFactory.createForFolder(folderId) }
        ).flow
    }

    /**
     * The lambda captures ids, so every regenerated source reads the same list.
     */
    override fun getPagedImagesById(ids: List<Long>): Flow<PagingData<Image2>> {
        return Pager(
            config = PAGING_CONFIG,
            pagingSourceFactory = { imagePagingSourceFactory.createForIds(ids) }
        ).flow
    }

    override suspend fun getImagesById(ids: List<Long>): List<Image2> =
        withContext(appDispatchers.io) {
            // One "?" per id; the ids themselves are passed as selection arguments.
            val placeholders = ids.joinToString { "?" }
            // For ids [4, 9], placeholders is "?, ?" because joinToString separates with ", " by
            // default. The clause then becomes "_id IN (?, ?)".
            val selectionClause = "${MediaStore.Images.Media._ID} IN ($placeholders)"
            val selectionArgs = ids.map { it.toString() }.toTypedArray()

            // A null cursor gives an empty list rather than an error.
            val cursor = imageProvider.queryImages(selectionClause, selectionArgs)
            if (cursor == null) {
                emptyList()
            } else {
                // use closes the cursor once reading ends, even if cursorToImage throws.
                cursor.use {
                    buildList {
                        while (cursor.moveToNext()) {
                            add(ImageProvider.cursorToImage(cursor))
                        }
                    }
                }
            }
        }

    override suspend fun imagesSize(): Int =
        withContext(appDispatchers.io) {
            // Counts by loading every image, so the cost grows with the library size.
            getAllImages().size
        }

    override suspend fun getAllImages(): List<Image2> = withContext(appDispatchers.io) {
        imageProvider.queryAllImages(appDispatchers.io)
    }

    /**
     * The query runs once on collection and emits a single list, then the flow completes. It does
     * not emit again when MediaStore changes.
     */
    override fun getImagesByIdFlow(ids: List<Long>): Flow<ImmutableList<Image2>> = flow {
        val images = getImagesById(ids)
        emit(images.toPersistentList())
    }.flowOn(appDispatchers.io)

    /**
     * Loads all images and keeps those whose bucketId equals folderId.
     */
    override suspend fun getImagesInFolder(folderId: Long): List<Image2> = withContext(appDispatchers.io) {
        imageProvider.queryAllImages(appDispatchers.io).filter { it.bucketId == folderId }
    }

    /**
     * Folders use pages of 50, smaller than the image pages of 80, with a prefetch distance of 35.
     */
    override fun getFolders(): Flow<PagingData<Folder>> {
        val foldersPagingConfig = PagingConfig(
            pageSize = 50,
            prefetchDistance = 35,
            enablePlaceholders = true,
            initialLoadSize = 50
        )
        return Pager(
            config = foldersPagingConfig,
            pagingSourceFactory = { folderPagingSource() }
        ).flow
    }

    /**
     * Both image pagers share this config. The first load fetches 80 items, and the next page is
     * requested once the reader is within 50 items of the loaded edge.
     */
    companion object {
        /** Paging configuration for image queries. */
        val PAGING_CONFIG = PagingConfig(
            pageSize = 80,
            prefetchDistance = 50,
            enablePlaceholders = true,
            initialLoadSize = 80
        )
    }
}
