package app.imagepicker.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.convert.Folder
import app.dispatchers.AppDispatchers
import app.imagepicker.providers.FolderProvider

/** Pages of the device's image folders. Keys are list offsets. */
class FolderPagingSource(
    private val appDispatchers: AppDispatchers,
    private val folderProvider: FolderProvider,
) : PagingSource<Int, Folder>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Folder> {
        val offset = params.key ?: 0
        val folders = try {
            folderProvider.queryFolders(appDispatchers.io)
        } catch (e: SecurityException) {
            return LoadResult.Error(e)
        }
        val page = folders.drop(offset).take(params.loadSize)
        return LoadResult.Page(page, null, if (offset + page.size < folders.size) offset + page.size else null)
    }

    /** A refresh starts again from the first folder. */
    override fun getRefreshKey(state: PagingState<Int, Folder>): Int? = null
}
