package app.imagepicker.providers

import app.convert.Folder
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher

/** The device's image folders (MediaStore buckets), the one with the newest image first. */
class FolderProvider(private val imageProvider: ImageProvider) {

    suspend fun queryFolders(dispatcher: CoroutineDispatcher): List<Folder> =
        imageProvider.queryAllImages(dispatcher).groupBy { it.bucketId }.map { (id, images) ->
            Folder(
                id = id,
                path = File(images.first().path).parent ?: "",
                lastAddedDate = images.maxOf { it.dateAdded },
                name = images.first().parent,
                imagesCount = images.size,
                imagesSize = images.sumOf { it.size },
            )
        }.sortedByDescending { it.lastAddedDate }
}
