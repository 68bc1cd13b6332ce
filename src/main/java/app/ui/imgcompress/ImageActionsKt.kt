/*
 * Wraps one result item in a full-size clickable card: taps on the card go to onClick, while the
 * share and compare callbacks are handed on to ResultItemContent.
 */
package app.ui.imgcompress

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.convert.ResultItem

@Composable
fun ImageActions(
    modifier: Modifier = Modifier,
    item: ResultItem,
    onClick: () -> Unit,
    onShareClicked: () -> Unit,
    onCompareClicked: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxSize()
    ) {
        ResultItemContent(
            item = item,
            onCompareClicked = onCompareClicked,
            onShareClicked = onShareClicked
        )
    }
}
