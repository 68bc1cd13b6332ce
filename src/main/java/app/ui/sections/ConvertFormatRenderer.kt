/*
 * Draws the format picker: a themed title, then a flow row into which Content places the choices.
 * eventSink is passed along so that a pick can reach the presenter.
 */
package app.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lansavia.image.compressor.R
import app.convert.ImageFormat

/** Content of the image format section: a title and the format choices, two per row. */
public object ConvertFormatRenderer {
    
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    public fun Section(imageFormat: ImageFormat, eventSink: (ConvertEvent) -> Unit) {
        Text(stringResource(R.string.format), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
        // Content runs inside the FlowRow scope, so whatever it emits wraps onto new rows, 10dp
        // apart sideways and 15dp apart between rows.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalArrangement = Arrangement.spacedBy(15.dp), maxItemsInEachRow = 2) {
            Content(imageFormat, eventSink)
        }
    }
}
