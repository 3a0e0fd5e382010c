package common

import android.widget.ImageView
import ch.melrivel.scheme.sdk.model.AssetType
import java.util.UUID

/**
 * Loads the scheme's assets (merchant logos ...) for a screen; the payment screen hands it to its
 * destinations.
 */
interface AssetImageLoader : ImageLoader {
    /** Loads the asset of the given type and hash into the view (shared.AssetImageLoader's member). */
    fun loadAsset(assetType: AssetType, assetSha256Hash: UUID?, imageView: ImageView?)
}
