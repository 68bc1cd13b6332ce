package com.lansavia.image.compressor

import android.content.Context
import android.os.Bundle
import app.di.MainActivityBase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import np.dcc.protect.EntryPoint
import app.ui.host.MainUi

@AndroidEntryPoint
class MainActivity : MainActivityBase() {
	@Inject
	lateinit var preferences: MainUi
	/**
	 * Neither override has a Kotlin body; both run native code bound when the companion object
	 * loads.
	 */
	external override fun onCreate(savedInstanceState: Bundle?)
	external override fun attachBaseContext(newBase: Context)
	companion object {
		init {
			// Binds the external methods above to their native code.
			EntryPoint.stub(22)
		}
	}
}
