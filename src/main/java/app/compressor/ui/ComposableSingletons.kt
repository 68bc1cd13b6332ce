/*
 * Holds two composable lambdas. One shows a row-scoped text read from a string resource by its
 * integer id. The other draws a 24 dp compress icon that has no content description, so
 * accessibility services skip it.
 */
package app.compressor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lansavia.image.compressor.R

internal object ComposableSingletons {

    val labelContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131952249))
    }

    val leadingContent: @Composable () -> Unit = P@{
        Image(
            painter = painterResource(id = R.drawable.ic_compress),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}
