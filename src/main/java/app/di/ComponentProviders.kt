package app.di

import dagger.internal.DoubleCheck
import dagger.internal.Provider

/** Scoped bindings of the retained component: one instance for each component. */
object ComponentProviders {
    fun <T> create(appModule: AppComponentImpl, component: AppComponent, id: Int): Provider<T> =
        DoubleCheck.provider(AppComponent.SwitchingProvider<T>(appModule, component, id))
}
