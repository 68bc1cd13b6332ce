package app.di

/** Builder of the retained component, one for each activity. */
class DispatcherHolder(private val appModule: AppComponentImpl) {
    fun build(): AppComponent = AppComponent(appModule)
}
