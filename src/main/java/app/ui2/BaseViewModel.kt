package app.ui2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/**
 * The view models' base: the application and the saved state of the screen.
 */
open class BaseViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application)
