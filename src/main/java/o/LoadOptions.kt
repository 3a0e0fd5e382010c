package o

/** The options a Loader.Factory makes a loader with; no member is called. */
interface LoadOptions
