package o

/**
 * The image loader provider under the name the screens inject it by.
 */
interface ImageLoaderFactory : ImageLoaderProvider
