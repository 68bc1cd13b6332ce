/*
 * Draws one picker tab's label: the tab's icon, padded 12 dp above and sized from the current
 * LocalDimensions, then its title text with 5 dp above and 12 dp below.
 */
package app.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.LocalDimensions

class TabContent(
    val tab: PickerTab,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Flags whose bits 0 and 4 give 16 (for example 16 or 18) mean the tab is unchanged, so
     * shouldExecute may skip the body and keep the earlier output.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? { val _c = p2 as Composer; val _d = p3 as Int; if (_c.shouldExecute((_d and 0x11) != 16, _d and 1)) { val _b = tab; Icon(painter = painterResource(_b.iconRes), contentDescription = null, modifier = Modifier.padding(top = 12.dp).size(LocalDimensions.current.iconSize)); Text(text = stringResource(_b.titleRes), modifier = Modifier.padding(top = 5.dp, bottom = 12.dp), style = MaterialTheme.typography.n) } else _c.skipToGroupEnd(); return Unit }
}
