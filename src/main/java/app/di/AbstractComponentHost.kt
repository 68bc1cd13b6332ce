package app.di

import dagger.hilt.android.ActivityRetainedLifecycle

/** The activity-retained component: its lifecycle and the builder of the activity component. */
abstract class AbstractComponentHost {
    abstract fun getSession(): ActivityRetainedLifecycle

    abstract fun toBuilder(): AppComponentBuilder
}
