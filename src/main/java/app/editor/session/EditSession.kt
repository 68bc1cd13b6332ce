package app.editor.session

import app.convert.PageSize2

/** The output size chosen in the resize dialogs of the editor. */
data class EditSession(val pageSize: PageSize2)
