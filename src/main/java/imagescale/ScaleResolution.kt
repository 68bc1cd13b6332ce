package imagescale

import kotlin.math.roundToInt

/**
 * Scales both sides by [factor]: 0.5 turns 1000x600 into 500x300.
 */
fun scaleResolution(factor: Float, width: Int, height: Int): Pair<Int, Int> =
    (width * factor).roundToInt() to (height * factor).roundToInt()
