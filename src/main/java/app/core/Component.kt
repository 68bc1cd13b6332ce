package app.core

/**
 * A part of the app. A marker: [app.painter.Resettable] extends it, and nothing calls a member of
 * it.
 */
interface Component
