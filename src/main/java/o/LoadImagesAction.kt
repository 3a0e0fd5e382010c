/*
 * Loads images from the store's image source and passes them to the store's listener, if one is
 * set.
 */
package o

import kotlinx.coroutines.CoroutineScope

class LoadImagesAction(private val store: ImageStore) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val images = store.imageSource.loadImages()
        store.listener?.onImagesLoaded(images)
    }
}
