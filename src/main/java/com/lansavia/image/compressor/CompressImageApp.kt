/*
 * Builds the app's dependency component lazily from a module that wraps this application, injects
 * the worker factory into itself, and then initialises PremiumHelper with the main and intro
 * activity classes. WorkManager's configuration is rebuilt on each read from that injected
 * factory.
 */
package com.lansavia.image.compressor

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.di.AppComponentImpl
import com.lansavia.image.compressor.abtest.intro.IntroSwitchActivity
import com.zipoapps.premiumhelper.PremiumHelper
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application: it holds the application component, which injects the worker factory that
 * WorkManager uses, and sets up PremiumHelper with the main and intro activities.
 */
class CompressImageApp : Application(), Configuration.Provider, GeneratedComponentManager<Any> {

    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Created on first access, which is either the injection in onCreate or a generatedComponent
     * call, whichever comes first.
     */
    private val component: AppComponentImpl by lazy { AppComponentImpl(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = component

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // Must run first: reading workManagerConfiguration before this throws, because the
        // lateinit workerFactory is still unset.
        component.injectCompressImageApp(this)
        super.onCreate()
        PremiumHelper.initialize(
            this,
            PremiumHelper.PremiumHelperConfiguration(
                mainActivityClass = MainActivity::class.java,
                introActivityClass = IntroSwitchActivity::class.java,
            )
        )
    }
}
