/*
 * Holds one shared composable lambda that wraps ShowcaseComposables kind 0 under a fixed key.
 */
package app.lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ShowcaseDefaults {

    val defaultConfig: ComposableLambda =
        composableLambdaInstance(-22259270, false, ShowcaseComposables(0))
}
