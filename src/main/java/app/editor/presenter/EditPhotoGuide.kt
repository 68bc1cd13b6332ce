package app.editor.presenter

import app.showcase.IntroductionContent
import com.lansavia.image.compressor.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The editor's guide (lazyDefaults): one page over the top bar's process button (target 0),
 * shown once a first edit is made (LoadingStateCoroutine).
 */
fun createDefaults(): ImmutableList<IntroductionContent> = persistentListOf(
    IntroductionContent(R.string.edit_photo_intro_title, R.string.edit_photo_intro_text),
)
