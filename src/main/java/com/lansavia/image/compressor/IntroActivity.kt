/*
 * Shows the Compose intro screen with the app's saved language applied. In attachBaseContext, the
 * Hilt application entry point supplies the presenter services, and the stored language is read
 * synchronously from them. The base context is then wrapped in that locale before the activity
 * attaches it.
 */
package com.lansavia.image.compressor

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.di.IntroActivityBase
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import locale.withLocale
import settings.awaitValue
import app.ui.host.AppContentHost

@AndroidEntryPoint
class IntroActivity : IntroActivityBase() {

    @Inject
    lateinit var preferences: AppContentHost

    override fun attachBaseContext(newBase: Context) {
        val appEntryPoint = EntryPointAccessors.fromApplication<AppEntryPoint>(newBase)
        val presenterServices = appEntryPoint.presenterServices
        // runBlocking holds the thread until the stored language arrives, because the locale must
        // be known before super attaches the context.
        val lang = runBlocking { presenterServices.getLanguage().awaitValue() }
        super.attachBaseContext(ContextWrapper(newBase.withLocale(lang.iso)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate and before the content is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            IntroContent(this)
        }
    }
}
