/*
 * Declares the contract for loading an asset image into an optional ImageView with a chosen hide
 * strategy, reading the current load result, clearing a view and reporting a result to a listener.
 */
package shared

import android.widget.ImageView
import ch.melrivel.payment.dataaccess.imageloading.HideStrategy
import ch.melrivel.scheme.sdk.model.AssetType
import java.util.UUID

internal interface AssetImageLoader {

    fun loadAsset(
        assetType: AssetType,
        assetSha256Hash: UUID?,
        imageView: ImageView?,
    ) {
        // Uses HideStrategy.GONE, so callers that don't pick a strategy always get that one.
        this.loadImage(assetType, assetSha256Hash, imageView, HideStrategy.GONE)
    }

    fun loadImage(
        assetType: AssetType,
        assetSha256Hash: UUID?,
        imageView: ImageView?,
        hideStrategy: HideStrategy
    )

    fun currentResult(): ImageLoadResult

    fun clearImage(imageView: ImageView)

    fun showResult(assetType: AssetType, assetSha256Hash: UUID?, listener: ImageLoadResult.Listener?)
}
