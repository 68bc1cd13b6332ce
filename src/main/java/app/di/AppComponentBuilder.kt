package app.di

/** Builder of the activity component: the application and retained components it extends. */
class AppComponentBuilder {
    lateinit var appModule: AppComponentImpl
    lateinit var self: AppComponent
}
