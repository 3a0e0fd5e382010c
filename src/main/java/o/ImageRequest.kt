package o

import android.content.Context

/**
 * A request to show [content] full screen (common.DialogHelper.enqueue), loaded by [loader] with
 * [options]; images can be shared from the dialog.
 */
class ImageRequest(
    val context: Context,
    val loader: ImageLoader,
    val content: MediaContent,
    val options: RequestOptions,
    val shareable: Boolean,
) {
    /** The image loader's callback (o.ImageLoader.Callback) as a request's image answers it. */
    interface Callback : ImageLoader.Callback
}
