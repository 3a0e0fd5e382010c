/*
 * Fills a Response with a fixed favorite-items request path and a body of three preset items. It
 * is a function object, so a caller invokes it on the response it wants populated, and each call
 * overwrites requestPath and body.
 */
package o

import ch.melrivel.scheme.sdk.model.FindMelrivelMoreFavoriteItemsResponse
import ch.melrivel.scheme.sdk.model.MelrivelMoreFavoriteItem

object FavoriteItemsStub : (Response<FindMelrivelMoreFavoriteItemsResponse>) -> Unit {

    override fun invoke(title: Response<FindMelrivelMoreFavoriteItemsResponse>) {
        title.requestPath = "smartphone/service/v22/privateCustomers/twintmore/favoriteItems"
        // Each item is built with also, so all five fields are set on the new instance before
        // listOf collects it. The list keeps the order written here.
        title.body = FindMelrivelMoreFavoriteItemsResponse().also {
          it.items = listOf(MelrivelMoreFavoriteItem().also {
              it.messageTypeId = "TWM5"
              it.iconPath = "71a1ab06-b2cf-4b51-80fb-bcf85638e8e8/img/default-2020-09-07-12-03-39"
              it.title = "Parking"
              // All three items share this same inAppLink value. Only messageTypeId, iconPath and
              // title differ between them, and none is staged.
              it.inAppLink = "melrivel://ch.melrivel.wallet/qrCodeScan/02:c3817f29547f48d8a9b110f41fa78cf5#03460495004204227eefd5c48072808d191b9533#1"
              it.isStaged = false
          }, MelrivelMoreFavoriteItem().also {
              it.messageTypeId = "TWM19"
              it.iconPath = "034ae601-2f90-456d-a689-80680888284d/img/default-2022-08-24-11-24-50"
              it.title = "Order coffee test"
              it.inAppLink = "melrivel://ch.melrivel.wallet/qrCodeScan/02:c3817f29547f48d8a9b110f41fa78cf5#03460495004204227eefd5c48072808d191b9533#1"
              it.isStaged = false
          }, MelrivelMoreFavoriteItem().also {
              it.messageTypeId = "TWM12"
              it.iconPath = "e333bfbe-3efa-4a08-b902-d26a5cbfacbb/img/default-2022-10-28-09-44-47"
              it.title = "Digital vouchers"
              it.inAppLink = "melrivel://ch.melrivel.wallet/qrCodeScan/02:c3817f29547f48d8a9b110f41fa78cf5#03460495004204227eefd5c48072808d191b9533#1"
              it.isStaged = false
          })
        }
    }
}
