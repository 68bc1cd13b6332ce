package app.folder

import androidx.paging.PagingData
import app.convert.Folder
import app.convert.Image
import kotlinx.coroutines.flow.Flow

/** The folder the picker opened and its images. */
class FolderImages(val images: Flow<PagingData<Image>>, val folder: Folder)
