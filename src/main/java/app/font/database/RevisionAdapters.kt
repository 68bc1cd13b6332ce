package app.font.database

import app.cash.sqldelight.ColumnAdapter
import app.convert.PhotoTool

/**
 * Column adapters of the revisionEntity table, in SQLDelight's generated Adapter style: the
 * action column holds the PhotoTool's name (EnumColumnAdapter).
 */
class RevisionAdapters(
    val toolAdapter: ColumnAdapter<PhotoTool, String>,
)
