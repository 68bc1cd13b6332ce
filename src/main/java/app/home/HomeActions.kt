/*
 * Holds the fixed list of home cards and the intro slides, plus two composables that build the
 * home screen. HomeScreenContent creates a drawer state that starts closed and a coroutine scope,
 * and hands both to the drawer sheet and the page content. It sends the permission launcher's
 * result and the end of the guide back to the presenter as HomeEvents through homeState.eventSink.
 * HomeActionBody only passes its callbacks and the premium flag into the app's Scaffold slots.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.convert.PhotoTool
import app.permission.IntentLauncher
import app.showcase.IntroShowcase
import app.showcase.IntroductionContent
import app.ui.Scaffold
import app.ui.providers.AppLocals.LocalIsDark as LocalIsPremium
import com.lansavia.image.compressor.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

object HomeActions {
    /**
     * The cards are shown in this order. Only the advanced compression card is premium, and only
     * the Compress card sets introIndex, to 0, which is the position of the single entry in
     * introSlides.
     */
    val actions: ImmutableList<HomeAction> = persistentListOf(
        HomeAction(
            labelId = R.string.feature_compress,
            descId = R.string.feature_compress_desc,
            iconId = R.drawable.feature_compress,
            iconColor = Color(0xFF22B0FF),
            iconContainerColor = Color(0xFF1F374A),
            action = PhotoTool.CompressPhotos,
            isPremium = false,
            testTag = "compress_button",
            introIndex = 0
        ),
        HomeAction(
            labelId = R.string.feature_advanced_compression,
            descId = R.string.feature_advanced_compression_desc,
            iconId = R.drawable.feature_advanced_compress,
            iconColor = Color(0xFFF12B8A),
            iconContainerColor = Color(0xFF3E2339),
            action = PhotoTool.AdvancedCompress,
            isPremium = true,
            testTag = "advanced_compress_button"
        ),
        HomeAction(
            labelId = R.string.feature_edit,
            descId = R.string.feature_edit_desc,
            iconId = R.drawable.feature_edit,
            iconColor = Color(0xFFFFD15C),
            iconContainerColor = Color(0xFF403C32),
            action = PhotoTool.EditPhoto,
            isPremium = false,
            testTag = "edit_button"
        ),
        HomeAction(
            labelId = R.string.feature_convert,
            descId = R.string.feature_convert_desc,
            iconId = R.drawable.feature_convert,
            iconColor = Color(0xFF00E38C),
            iconContainerColor = Color(0xFF1A3F39),
            action = PhotoTool.ConvertFileFormat,
            isPremium = false,
            testTag = "convert_button"
        )
    )

    /**
     * Passed to IntroShowcase in HomeScreenContent; it holds exactly one slide.
     */
    val introSlides: ImmutableList<IntroductionContent> = persistentListOf(
        (IntroductionContent(R.drawable.intro_illustration_0, R.string.introduction_slide_0))
    )

    @Composable
    fun HomeActionBody(
        onClick: () -> Unit,
        onUpgrade: () -> Unit,
        modifier: Modifier = Modifier,
        isPremium: Boolean
    ) {
        // The arguments are positional: the first lambda passes isPremium as showSubtitle, the
        // modifier comes second, then the menu button that fires onClick, then the top bar that
        // gets isPremium and onUpgrade.
        Scaffold(
            {
                SubtitleContent(showSubtitle = isPremium)
            },
            modifier,
            {
                MenuButton(onClick = onClick)
            },
            {
                TopBarContent(isPremium, onUpgrade)
            }
        )
    }

    @Composable
    fun HomeScreenContent(
        homeState: HomeState,
        modifier: Modifier
    ) {
        // Gestures are disabled below, so the drawer changes only through this state; the drawer
        // sheet and the page content both receive it along with scope.
        val drawerState = rememberDrawerState(
            initialValue = DrawerValue.Closed
        )
        val scope = rememberCoroutineScope()
        // Read from the composition local imported under the LocalIsPremium alias, then passed
        // down to the page content.
        val isPremium = LocalIsPremium.current
        // The launcher's boolean result becomes a PermissionIsGranted event, which the handler
        // stores in its permission state.
        IntentLauncher(
            onFinish = { isGranted ->
                homeState.eventSink.invoke(
                    HomeEvent.PermissionIsGranted(isGranted)
                )
            }
        )
        // The guide is shown while homeState.showGuide is true; finishing it sends IntroFinished,
        // and the handler then runs the settings load on its scope.
        ModalNavigationDrawer(
            drawerContent = { HomeDrawerSheet(homeState = homeState, scope = scope, drawerState = drawerState) },
            drawerState = drawerState,
            gesturesEnabled = false,
            content = {
                // The guide shows over the Compress card once the media permission is granted (HomePresentJob).
                IntroShowcase(
                    homeState.showGuide,
                    { homeState.eventSink(HomeEvent.IntroFinished) },
                    introSlides,
                    null,
                    true,
                ) {
                    IntroShowcaseContent(modifier, homeState, scope, drawerState, isPremium)
                }
            }
        )
    }
}
