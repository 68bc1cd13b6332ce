package app.editor.presenter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.AppSurface
import components.AppTopBar
import app.ui.BottomBarAction
import theme.LocalAppDimensions
import viewmodel.ViewModelHolder

/*
 * Parts of EditPhotoUi.kt that nothing calls (moved here unchanged so that EditPhotoUi.kt builds):
 * a bottom panel, an action bar and a scrolling single-image screen, built on createPlaceholder,
 * EditBottomBarContent, EditActionBarTitle, BackNavigationIcon, EditActionBarActions,
 * EditPhotoActions and viewmodel.ViewModelHolder, which are defined nowhere. The editor shows
 * IntroShowcaseContent instead.
 */

/**
 * Built on the first read of value and shared by every caller afterwards; Kotlin's default lazy
 * synchronizes that first build.
 */
val lazyPlaceholder = lazy { createPlaceholder() }

@Composable
fun PhotoEditPanel(enabled: Boolean, onEvent: (BottomBarAction) -> Unit) {
    AppSurface(
        containerColor = MaterialTheme.colorScheme.primary,
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp),
    ) {
        EditBottomBarContent(enabled, onEvent)
    }
}

@Composable
fun EditActionBar(
    viewModel: ViewModelHolder,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    AppTopBar(
        { EditActionBarTitle(enabled) },
        modifier,
        { BackNavigationIcon(onClick) },
        { EditActionBarActions(viewModel, onLongClick) },
    )
}

@Composable
fun EditPhotoScreen(state: EditPhotoState) {
    // Nothing is shown until an image is set.
    if (state.image != null) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(LocalAppDimensions.current.contentPadding),
        ) {
            EditedImageCard(state.image, state)
            Spacer(modifier = Modifier.height(14.dp))
            Row {
                ProvideTextStyle(MaterialTheme.typography.titleMedium) {
                    EditPhotoActions(state)
                }
            }
        }
    }
}

