package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The arrow at the end of a row that opens more (ResolutionButton with showTrailingIcon), drawn
 * as the list rows of ContentLambda.2.kt draw theirs: rounded, in onSurfaceVariant.
 */
@Composable
fun TrailingIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
