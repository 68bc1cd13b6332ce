package app.di

import com.lansavia.image.compressor.CompressImageApp
import dagger.hilt.internal.GeneratedComponent
import di.AppEntryPoint
import settings.repository.SettingsRepository

/**
 * The application (singleton) component: it injects the app and builds the retained component of
 * each activity.
 */
interface ApplicationComponent : AppEntryPoint, GeneratedComponent {
    fun injectCompressImageApp(app: CompressImageApp)

    fun getSettingsRepository(): SettingsRepository

    fun getDispatcherHolder(): DispatcherHolder
}
