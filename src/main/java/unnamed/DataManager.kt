package unnamed

/**
 * The user's and the app's stored data are held by ServiceRegistry (reviewState, settingsStore,
 * cacheStore); this is its other name in the Kotlin files.
 */
typealias DataManager = ServiceRegistry
