package o

/** The settings provider's name for the app's string lookup. */
typealias StringResolver = core.ResourceProvider
