package o

/** A task that runs its action in the background (ImageFileTask's base): whether a failed run is retried, and whether its result is cached. */
abstract class BackgroundTask<T>(val action: suspend () -> T) {
    abstract fun shouldRetry(): Any

    abstract fun shouldCache(): Any
}
