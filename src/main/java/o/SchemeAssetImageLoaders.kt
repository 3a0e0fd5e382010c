package o

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.BaseUrlResolver
import app.ContextResources
import ch.melrivel.scheme.sdk.model.AssetType
import ch.melrivel.scheme.sdk.model.FileResolutionType
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import common.AssetImageLoader
import common.ImageLoaderFactory
import java.util.UUID

/**
 * The list screens' asset image loaders (common.ImageLoaderFactory): Glide loads a scheme asset
 * (logo, icon, banner) by its hash from the scheme backend's file content
 * (FileNetworkService.findFileContentScheme) in the screen's resolution, for as long as the
 * activity or fragment lives.
 */
class SchemeAssetImageLoaders(baseUrls: BaseUrlResolver) : ImageLoaderFactory {
    private val assets = AssetPathResolver(AssetSettings.scheme(baseUrls))

    override fun create(activity: Activity): AssetImageLoader =
        Loader(Glide.with(activity), ContextResources(activity).fileResolutionType)

    override fun create(fragment: Fragment): AssetImageLoader =
        Loader(Glide.with(fragment), ContextResources(fragment.requireContext()).fileResolutionType)

    private inner class Loader(private val glide: RequestManager, private val resolution: FileResolutionType) : AssetImageLoader {
        override fun loadAsset(assetType: AssetType, assetSha256Hash: UUID?, imageView: ImageView?) {
            imageView ?: return
            if (assetSha256Hash == null) {
                glide.clear(imageView)
                return
            }
            glide.load(assets.buildUrl(resolution, assetType, assetSha256Hash)).into(imageView)
        }
    }
}
