/*
 * Picks one of three callbacks by kind and casts first, second and arg to the types that callback
 * needs, so a caller passing other types fails with a ClassCastException. Kind 0 launches a pager
 * job, kind 1 turns EvteNoEvent values into navigator calls, and every other kind maps a cursor
 * row to a RevisionEntity.
 */
package app.compose

import androidx.paging.compose.LazyPagingItems
import app.convert.RevisionEntity
import app.convert.RevisionListItem
import app.font.store.RevisionQueries
import app.evteno.EvteNoEvent
import app.evteno.EvteNoPresenter
import app.screen.ShowcaseScreen
import androidx.compose.foundation.pager.PagerState
import app.cash.sqldelight.db.SqlCursor
import kotlinx.datetime.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID

/** One function object shared by three callbacks; [kind] selects which one runs. */
class ImagePickerEventHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val index = arg as Int
                // The job gets the pager state and the index, and launch returns without waiting
                // for it to finish.
                val job = ImagePickerLoadSuspendLambda(second as PagerState, index)
                (first as CoroutineScope).launch(block = job)
                return Unit
            }
            1 -> {
                val event = arg as EvteNoEvent
                val presenter = first as EvteNoPresenter
                // PopBackStack pops the navigator, ImageClicked opens ShowcaseScreen, and any
                // other event throws.
                if (event != EvteNoEvent.PopBackStack) {
                    if (event !is EvteNoEvent.ImageClicked) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Position among the revision items only, skipping other list entries
                    var index = 0
                    // For a list of header, revision A, header, revision B, clicking B gives index
                    // 1. Placeholder nulls are skipped too, and an unmatched id ends with index
                    // equal to the revision count.
                    for (item in (second as LazyPagingItems<*>).itemSnapshotList) {
                        if (item !is RevisionListItem.Item) {
                            continue
                        }
                        if (item.id == event.imageId) {
                            break
                        }
                        index++
                    }
                    presenter.navigator.goTo(ShowcaseScreen(index, null))
                } else {
                    presenter.navigator.pop()
                }
                return Unit
            }
            else -> {
                val cursor = arg as SqlCursor
                // Columns are read by position 0 to 14, so they must match the query's select
                // order. Each !! throws on a NULL in a column the entity requires.
                val id = cursor.getLong(0)!!
                val adapter = (second as RevisionQueries).adapters
                val tool = adapter.toolAdapter.decode(cursor.getString(1)!!)
                val column2 = cursor.getString(2)
                val column3 = cursor.getString(3)!!
                val column4 = cursor.getString(4)
                val column5 = cursor.getLong(5)!!
                val column6 = cursor.getLong(6)?.toInt()
                val column7 = cursor.getLong(7)?.toInt()
                val column8 = cursor.getLong(8)!!.toInt()
                val column9 = cursor.getLong(9)!!.toInt()
                val column10 = cursor.getLong(10)!!
                val column11 = cursor.getString(11)
                // Column 12 must hold a UUID string and column 14 an ISO local date-time, or
                // parsing throws.
                val uuid = UUID.fromString(cursor.getString(12)!!)
                val column13 = cursor.getBoolean(13)!!
                val column14 = LocalDateTime.parse(cursor.getString(14)!!)
                return RevisionEntity(
                    id, tool, column2, column3, column4, column5, column6, column7, column8,
                    column9, column10, column11, uuid, column13, column14
                )
            }
        }
    }
}
