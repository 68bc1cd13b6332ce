package com.lansavia.image.compressor

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import app.lambdas.DefaultCallback
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint
import kotlinx.coroutines.runBlocking
import locale.withLocale
import settings.awaitValue
import android.os.Bundle
import app.di.MainActivityBase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import np.dcc.protect.EntryPoint
import app.ui.host.MainUi

@AndroidEntryPoint
class MainActivity : MainActivityBase() {
	@Inject
	lateinit var mainUi: MainUi
	/**
	 * The app's content: the main host, told when the app is ready.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContent {
			mainUi.Content(remember { DefaultCallback(1) })
		}
	}

	/**
	 * Applies the app's language before the base context is attached, as the intro does.
	 */
	override fun attachBaseContext(newBase: Context) {
		val presenterServices = EntryPointAccessors.fromApplication<AppEntryPoint>(newBase).presenterServices
		val lang = runBlocking { presenterServices.getLanguage().awaitValue() }
		super.attachBaseContext(ContextWrapper(newBase.withLocale(lang.iso)))
	}
	companion object {
		init {
			// Binds the protected methods to their native code; the stand-in binds nothing.
			EntryPoint.stub(22)
		}
	}
}
