package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.showcase.IntroductionContent
import com.lansavia.image.compressor.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/*
 * Source form of the guide pieces that app/compose holds only in decompiled lambdas: a guide page
 * (ComposeContent2 kind 1) and the picker's pages (FactorySupplier kind 0).
 */

/**
 * One guide page: its title over its text, centred. Home's slide names a drawable as its title
 * (HomeActions.introSlides); that one is shown as the image.
 */
@Composable
fun ComposeContent(content: IntroductionContent) {
    Column(
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (LocalContext.current.resources.getResourceTypeName(content.title) == "drawable") {
            Image(painterResource(content.title), contentDescription = null)
        } else {
            Text(stringResource(content.title), textAlign = TextAlign.Center, style = MaterialTheme.typography.displayMedium)
        }
        Spacer(Modifier.height(12.dp))
        Text(stringResource(content.text), Modifier.widthIn(max = 350.dp), textAlign = TextAlign.Center)
    }
}

/** The picker's guide: one page, over the selection bar's Continue (target 0). */
internal val imagePickerIntroPages: ImmutableList<IntroductionContent> by lazy {
    persistentListOf(IntroductionContent(R.string.image_picker_intro_title, R.string.image_picker_intro_text))
}
