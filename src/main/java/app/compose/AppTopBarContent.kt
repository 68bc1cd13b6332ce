/*
 * Renders top-bar content: when showIcon is true, a labeled icon button that calls onIconClick
 * followed by a 10 dp gap, and then, whatever showIcon is, the select-all button fed showMenu and
 * menuContent.
 */
package app.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.LabeledIconButton

class AppTopBarContent(
    val showIcon: Boolean,
    val onIconClick: () -> Unit,
    val showMenu: Boolean,
    val menuContent: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? { val _c = p2 as Composer; val _flg = p3 as Int
    if (_c.shouldExecute((_flg and 0x11) != 16, _flg and 1)) {
        if (showIcon) {
            // Both branches open a replace group under different keys, and the shared
            // endReplaceGroup closes it, so toggling showIcon swaps groups instead of misaligning
            // slots.
            _c.startReplaceGroup(1971434435)
            LabeledIconButton(null, 2131231032, stringResource(2131951724), 0L, onIconClick, _c, 0, 25)
            Spacer(modifier = Modifier.width(10.dp))
        } else {
            _c.startReplaceGroup(1961919326)
        }
        _c.endReplaceGroup()
        ImagePickerUi.SelectAllButton(showMenu, menuContent, _c, 0)
    } else _c.skipToGroupEnd()
    return Unit
     }
}
