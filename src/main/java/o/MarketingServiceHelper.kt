package o

import ch.melrivel.scheme.sdk.retrofit.model.FindMelrivelMoreFavoriteItemsResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.MelrivelMoreFavoriteItemInfo

/** The marketing service as the service registry holds it for the favourites list. */
interface MarketingServiceHelper {
    fun findMoreItems(): ApiCallResult<FindMelrivelMoreFavoriteItemsResponseInfo>

    fun getImageUrl(item: MelrivelMoreFavoriteItemInfo): String?
}
