/*
 * Places a title stamped with the later item's addedAt before the first item and wherever two
 * neighbours fall on different days; nothing follows the last item.
 */
package app.imagecompress

import app.convert.RevisionListItem

fun RevisionRepository.separatorsGenerator(
    before: RevisionListItem.Item?, after: RevisionListItem.Item?
): RevisionListItem.Title? = if (after != null) {
  val afterDate = after.item.addedAt
  if (before == null) {
    RevisionListItem.Title(time = afterDate)
  } else {
    val beforeDate = before.item.addedAt
    // Comparing the year as well makes the same day-of-year in two different years still start a
    // new section.
    if (beforeDate.dayOfYear != (afterDate.dayOfYear) || beforeDate.year != afterDate.year) {
      RevisionListItem.Title(time = afterDate)
    } else null
  }
} else null
