/*
 * Builds the picker's repository through the generated app component on a Robolectric application
 * and checks that its folder paging stream can be loaded twice. The repository's folder flow feeds
 * an AsyncPagingDataDiffer whose list callbacks do nothing, because only page-update events matter
 * here. The first page update shows the initial load finished. The refresh then forces a second
 * load, and a second update event shows that it finished too.
 */
package app.imagepicker.repository

import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.convert.Folder
import app.di.AppComponentImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The picker's repository as the app's component builds it. */
@RunWith(RobolectricTestRunner::class)
class ImagePickerRepositoryTest {
    @Test
    fun theFolderListLoadsAgainWhenRefreshed() = runBlocking {
        // get() yields the object whose getFolders() is exercised, taken from the component's own
        // wiring rather than built by hand.
        val repository = AppComponentImpl(ApplicationContextModule(RuntimeEnvironment.getApplication())).compressorEngine.get()
        // Unconfined main and worker dispatchers run the diffing inline on the calling thread, so
        // no Looper or background thread has to be driven for updates to arrive.
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<Folder>() {
                override fun areItemsTheSame(oldItem: Folder, newItem: Folder) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: Folder, newItem: Folder) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            Dispatchers.Unconfined,
            Dispatchers.Unconfined,
        )
        // collectLatest hands each new PagingData to the differ and cancels a submit still in
        // progress. The collection is a child of runBlocking, so it must be cancelled at the end
        // or runBlocking would never return.
        val collecting = launch { repository.getFolders().collectLatest(differ::submitData) }
        // Both waits share one 10-second limit. If either load never emits a page update,
        // withTimeout throws and the test fails instead of hanging.
        withTimeout(10_000) {
            differ.onPagesUpdatedFlow.first()
            differ.refresh() // a second load asks the Pager's factory for a new source
            differ.onPagesUpdatedFlow.first()
        }
        collecting.cancel()
    }
}
