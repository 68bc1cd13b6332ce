/*
 * Each base casts itself to its one concrete activity, so extending a base from any other activity
 * fails with a ClassCastException in onCreate. applicationComponent likewise casts the Application
 * to a generated component manager. Fields are set before super.onCreate, so they are ready for
 * the framework's onCreate and for the rest of the subclass's onCreate.
 */
package app.di

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lansavia.image.compressor.IntroActivity
import com.lansavia.image.compressor.MainActivity
import com.lansavia.image.compressor.SplashActivity
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import dagger.hilt.internal.GeneratedComponentManager

/*
 * The bases of the @AndroidEntryPoint activities: each injects its activity's fields from the
 * components before onCreate goes on.
 */

internal val Activity.applicationComponent: AppComponentImpl
    get() = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl

abstract class SplashActivityBase : PHSplashActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        (this as SplashActivity).settingsRepository = applicationComponent.getSettingsRepository()
        super.onCreate(savedInstanceState)
    }
}

abstract class IntroActivityBase : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // A new component is built on every onCreate, including after a configuration change, so
        // nothing from an earlier component is reused here.
        val component = applicationComponent.getDispatcherHolder().build()
        (this as IntroActivity).preferences = component.appContentHostProvider.get()
        super.onCreate(savedInstanceState)
    }
}

abstract class MainActivityBase : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = applicationComponent.getDispatcherHolder().build()
        (this as MainActivity).mainUi = component.mainUiProvider.get()
        super.onCreate(savedInstanceState)
    }
}
