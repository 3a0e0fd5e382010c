package o

/**
 * Loads images from the store's source and hands them to the listener, if one is set.
 */
class LoadImagesAction(private val store: ImageStore) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val images = store.imageSource.loadImages()
        store.listener?.onImagesLoaded(images)
    }
}
