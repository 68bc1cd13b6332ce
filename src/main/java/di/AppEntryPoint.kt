package di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import settings.PresenterServices

/**
 * What code outside the activities' injection reads from the application component, such as
 * attachBaseContext, which runs before any field is injected.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoint {
    val presenterServices: PresenterServices
}
