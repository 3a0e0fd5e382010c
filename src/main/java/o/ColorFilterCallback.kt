package o

/**
 * A callback registered by name with TintCallbacks.
 */
internal interface ColorFilterCallback<T>
