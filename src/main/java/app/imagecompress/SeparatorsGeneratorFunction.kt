package app.imagecompress

import app.convert.SeparatedContent

/**
 * A title goes before the first item and before any item whose day differs from the one above it;
 * nothing follows the last item. The year check is needed because dayOfYear alone repeats, e.g.
 * day 60 of 2023 and day 60 of 2024.
 */
fun RevisionRepositoryImpl.separatorsGenerator(
    before: SeparatedContent.Item?, after: SeparatedContent.Item?
): SeparatedContent.Title? = if (after != null) {
  val afterDate = after.revision.date
  if (before == null) {
    SeparatedContent.Title(date = afterDate)
  } else {
    val beforeDate = before.revision.date
    if (beforeDate.dayOfYear != (afterDate.dayOfYear) || beforeDate.year != afterDate.year) {
      SeparatedContent.Title(date = afterDate)
    } else null
  }
} else null
