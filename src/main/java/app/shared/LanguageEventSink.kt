package app.shared

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lansavia.image.compressor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import language.LanguageEvent
import language.LanguagePresenter
import language.PresentLanguageChange

/**
 * The language screen's event sink: back pops the screen; a chosen language is stored and the
 * activity recreated under it (PresentLanguageChange), started on the composition's [scope].
 */
class LanguageEventSink(
    private val presenter: LanguagePresenter,
    private val scope: CoroutineScope,
    private val context: Context,
) : (LanguageEvent) -> Unit {
    override fun invoke(event: LanguageEvent) {
        when (event) {
            LanguageEvent.PopBackStack -> presenter.navigator.pop()
            is LanguageEvent.ChangeAppLanguage -> scope.launch { PresentLanguageChange(presenter, event, context).run() }
        }
    }
}

/** The language screen's title (kind 1). */
fun TopBarTitle(kind: Int): @Composable () -> Unit = {
    Text(text = stringResource(R.string.language))
}
