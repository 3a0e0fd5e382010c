/*
 * Receives the outcome of an asynchronous merchant image load and switches the item between image
 * and text. On success it only shows the image, because the binder has already hidden the text. On
 * error it hides the image and shows the merchant name instead.
 */
package o

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

internal class MerchantImageCallback(
    private val imageView: ImageView,
    private val mode: MerchantItemBinding,
) : ImageRequest.Callback {

    override fun onSuccess(image: Drawable) {
        imageView.setImageDrawable(image)
        AppLog.debug(
            "UI",
            "Successfully retrieved image for merchant header",
        )
        imageView.visibility = View.VISIBLE
    }

    override fun onError(t: Throwable?) {
        AppLog.error(
            "UI",
            t,
            "Could not load image for merchant header",
        )
        imageView.visibility = View.GONE
        // This is the only place the text comes back after an asset-load failure, because the
        // binder set it to GONE before starting the load.
        mode.merchantText.visibility = View.VISIBLE
    }
}
