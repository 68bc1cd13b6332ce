/*
 * Renders the bottom-bar actions from defaults as buttons in the caller's row and reports each
 * clicked action to onItemClick.
 */
package app.result

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.ActionButton
import app.ui.BottomBarAction

public class BottomNavigationItems(
    public val onItemClick: (BottomBarAction) -> Unit
) {
    @Composable
    public operator fun invoke(rowScope: RowScope) {
        val items = defaults

        for (i in 0 until items.size) {
            val item = items[i]

            // Each click lambda captures its own item, so it reports that action and not the last
            // one iterated.
            rowScope.ActionButton(
                action = item,
                onClick = {
                    onItemClick.invoke(item)
                }
            )
        }
    }
}
