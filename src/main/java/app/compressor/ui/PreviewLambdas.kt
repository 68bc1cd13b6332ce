/*
 * Holds two composable lambdas. trailingContent shows a row-scoped text read from a string
 * resource by its integer id. labelContent draws a 24 dp resize icon with no content description.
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

internal object PreviewLambdas {

    val trailingContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131952249))
    }

    val labelContent: @Composable () -> Unit = P@{
        Image(
            painter = painterResource(id = R.drawable.ic_resize),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}
