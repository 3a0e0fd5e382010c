package o

import android.widget.ImageView
import ch.melrivel.payment.dataaccess.imageloading.HideStrategy
import ch.melrivel.scheme.sdk.model.AssetType
import java.util.UUID

/**
 * Loads scheme assets (logos ...) by their id into views; [ImageLoader] is one.
 */
interface AssetLoader {
    /** Stops a load into [view] that is still running. */
    fun cancel(view: ImageView)

    fun load(assetType: AssetType, assetUuid: UUID?, view: ImageView, hideStrategy: HideStrategy)
}
