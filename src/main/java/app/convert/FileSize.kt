/*
 * Size presets that each pair an index with a page scale. Large keeps the original scale, Medium
 * scales by 0.75 and Small by 0.5. A custom size wraps its optional value and unit in a scale and
 * is the only preset flagged custom.
 */
package app.convert

sealed interface FileSize {

    open val index: Int

    open val scale: PageSize2 get() = PageSize2.Original

    open val isCustom: Boolean get() = false

    data object LargeSize : FileSize {
        override val index: Int
            get() = 4

    }

    data object MediumSize : FileSize {
        override val index: Int
            get() = 7
        override val scale: PageSize2 = PageSize2.Scaled(0.75f)
    }

    data object SmallSize : FileSize {
        override val index: Int
            get() = 15

        override val scale: PageSize2 = PageSize2.Scaled(0.5f)
    }

    data class CustomFileSize(
        val value: Float? = null,
        val unit: SizeUnit? = null,
    ) : FileSize {

        override val index: Int
            get() = 4

        override val isCustom: Boolean
            get() = true

        /**
         * This is a getter, so each read builds a new scale from the current value and unit.
         */
        override val scale: PageSize2 get() = PageSize2.CustomFileSize(value, unit)
    }
}
