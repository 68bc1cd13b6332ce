/*
 * Adapts a two-argument function to one of five behaviours picked by kind: composable bodies for a
 * back button, an introduction page and an image caption, plus an offset handler and a header
 * appender that read both arguments as plain data. Composable kinds take a Composer and an Int of
 * change flags. The caption is used for any kind outside 0–3. It rebuilds its LabelProvider only
 * when the image instance changes and prints the size as width x height, e.g. 640x480.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.convert.Image2
import headers.Headers
import labels.LabelProvider
import app.showcase.IntroductionContent
import text.resolveText
import ui.BackButton

class ComposeContent2(
    val target: Any,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // When the low two flag bits equal 2 (for example flags 6), the flags report no change, so
        // shouldExecute may skip the body and keep the prior output.
        0 -> { val _c = p1 as Composer; val _flg = p2 as Int; if (_c.shouldExecute((_flg and 3) != 2, _flg and 1)) BackButton(target as () -> Unit, _c, 0) else _c.skipToGroupEnd(); Unit }
        // Title and body come from the IntroductionContent's string resources and are centered in
        // a padded full-width column. The body is capped at 350 dp wide, so long text wraps.
        1 -> { val _c = p1 as Composer; val _flg = p2 as Int; if (_c.shouldExecute((_flg and 3) != 2, _flg and 1)) { val _content = target as IntroductionContent; Column(modifier = Modifier.padding(16.dp).fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { Text(text = stringResource(_content.titleRes), textAlign = TextAlign.Center, style = MaterialTheme.typography.b); Spacer(modifier = Modifier.height(12.dp)); Text(text = stringResource(_content.textRes), modifier = Modifier.widthIn(max = 350.dp), textAlign = TextAlign.Center) } } else _c.skipToGroupEnd(); Unit }
        2 -> { val _v = p2 as Offset; (target as Q.B0_2).d(_v); Unit }
        3 -> { val _key = p1 as String; val _values = p2 as List<String>; (target as Headers).append(_key, _values); Unit }
        else -> { val _c = p1 as Composer; val _flg = p2 as Int; if (_c.shouldExecute((_flg and 3) != 2, _flg and 1)) Column(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.C.copy(alpha = 0.3f), RectangleShape).padding(start = 6.dp, top = 6.dp, end = 2.dp, bottom = 5.dp)) { val _image = target as Image2; val _label = _c.cache(_c.changedInstance(_image)) { LabelProvider(_image, 9) }; Text(text = resolveText(_label, _c)); Spacer(modifier = Modifier.height(1.dp)); Text(text = "${_image.width}x${_image.height}") } else _c.skipToGroupEnd(); Unit }
    }
}
