package compress.photo

import app.convert.FileSize

/** The custom size is a premium option; the presets are open to everyone. */
val FileSize.isLocked: Boolean get() = isCustom
