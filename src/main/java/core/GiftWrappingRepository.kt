package core

import ch.melrivel.scheme.sdk.retrofit.api.FileNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.AssetTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.FileResolutionTypeInfo
import java.io.IOException
import java.util.UUID

/**
 * A gift wrapping's Lottie animation (JSON) by its content id: the scheme backend's file of that
 * id in text form.
 */
class GiftWrappingRepository(private val files: FileNetworkService) {

    /** The gift's own animation, as the gift browser, its preview and the P2P form show it. */
    suspend fun getForeground(contentId: String): String {
        val response = files.findFileContentScheme(UUID.fromString(contentId), AssetTypeInfo.TEXT, FileResolutionTypeInfo.ORIGINAL)
        return response.body()?.string() ?: throw IOException("No animation for gift $contentId (HTTP ${response.code()})")
    }
}
