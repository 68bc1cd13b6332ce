package app.ui.sections

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Composable lambda without captured state, created once for the convert screen. */
public val ConvertFormatDefaults: ComposableLambda = composableLambdaInstance(
        -1522652804, false, { _: Composer, _: Int -> }
    )
