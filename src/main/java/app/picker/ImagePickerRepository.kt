package app.picker

import androidx.paging.PagingData
import app.convert.Folder
import app.convert.Image
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow

/**
 * The device's images and folders, as the picker and the tools read them
 * (implemented by app.imagepicker.repository.ImagePickerRepositoryImpl).
 */
interface ImagePickerRepository {
    /** The images of one folder, or of every folder when [folderId] is null, a page at a time. */
    fun getPagedImagesInFolder(folderId: Long?): Flow<PagingData<Image>>

    fun getPagedImagesById(ids: List<Long>): Flow<PagingData<Image>>

    suspend fun getImagesById(ids: List<Long>): List<Image>

    /** How many images the device holds. */
    suspend fun imagesSize(): Int

    suspend fun getAllImages(): List<Image>

    fun getImagesByIdFlow(ids: List<Long>): Flow<ImmutableList<Image>>

    suspend fun getImagesInFolder(folderId: Long): List<Image>

    fun getFolders(): Flow<PagingData<Folder>>
}
