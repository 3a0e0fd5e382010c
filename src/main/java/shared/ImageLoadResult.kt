package shared

/** The last load of an AssetImageLoader, and the listener its showResult is given; they name no members. */
internal interface ImageLoadResult {
    interface Listener
}
