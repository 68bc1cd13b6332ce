/*
 * Wraps a paged revision flow so each PagingData is mapped to list items with date titles inserted
 * between them by the repository's separatorsGenerator. Each upstream emission passes through
 * SeparatedRevisionsCollector, which transforms it and emits exactly one PagingData downstream.
 */
package app.imagecompress

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import app.convert.RevisionEntity
import app.convert.RevisionListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SeparatedRevisionsFlow(
    private val flow: Flow<PagingData<RevisionEntity>>,
    private val repository: RevisionRepository
) : Flow<PagingData<RevisionListItem>> {
  override suspend fun collect(collector: FlowCollector<PagingData<RevisionListItem>>) {
    flow.collect(
        SeparatedRevisionsCollector(collector, repository)
    )
  }

  class SeparatedRevisionsCollector(
      private val downstream: FlowCollector<PagingData<RevisionListItem>>,
      private val repository: RevisionRepository
  ) : FlowCollector<PagingData<RevisionEntity>> {
    override suspend fun emit(value: PagingData<RevisionEntity>) {
      // With FULLY_COMPLETE, the title before the first item is added only once paging has fully
      // reached that end, remote loading included.
      downstream.emit(
          value.map { RevisionListItem.Item(it) }
              .insertSeparators(TerminalSeparatorType.FULLY_COMPLETE, repository::separatorsGenerator)
      )
    }
  }
}
