/*
 * Declares a view model that hands the application and saved state handle straight to
 * BaseViewModel and adds nothing of its own.
 */
package viewmodel

import app.ui2.BaseViewModel

import android.app.Application

import androidx.lifecycle.SavedStateHandle

class SavedStateViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application, savedStateHandle)
