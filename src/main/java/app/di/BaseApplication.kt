package app.di

/** The application context the settings repository reads the device locale from. */
typealias BaseApplication = android.content.Context
