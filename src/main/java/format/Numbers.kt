package format

import java.text.DecimalFormat

object Numbers {
    /**
     * Whole numbers lose their fraction (75.0 gives "75"), others keep up to two digits.
     */
    fun format(value: Float): String = DecimalFormat("0.##").format(value)
}
