/*
 * Runs two backend calls in the view's lifecycle scope and shows only the programs whose UUID
 * appears in none of the user's subscriptions. Before the list is shown, each program is turned
 * into the app's model by writing it out with Moshi and reading that JSON back with Gson.
 */
package app

import androidx.lifecycle.lifecycleScope
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.MerchantLoyaltyResponseInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import o.AvailableLoyaltyCardsContract
import o.GsonProvider
import o.SdkRetrofitClient

/**
 * The presenter of the loyalty programs one can still register for (AvailableLoyaltyCardsFragment;
 * the name DefaultUIModule binds): the scheme backend's programs less those the user subscribed to.
 */
class AvailableLoyaltyCardsPresenter(private val service: SmartphoneNetworkService) :
    LayoutOnlyContentPresenter<AvailableLoyaltyCardsContract.AvailableView>(), AvailableLoyaltyCardsContract.AvailablePresenter {

    override fun attachView(view: AvailableLoyaltyCardsContract.AvailableView) {
        this.view = view
    }

    override fun load() {
        // The content is shown before the first refresh starts, so the refresh spinner appears
        // over the list's layout.
        super.load()
        callback?.showContent()
        refresh()
    }

    override fun refresh() {
        // Without an attached view there is nowhere to show a result and no lifecycle to scope the
        // calls to, so nothing loads.
        val view = view ?: return
        view.showRefreshing(true)
        view.lifecycleScope.launch {
            // Any failure, an unsuccessful HTTP answer or an empty body becomes null. A
            // CancellationException is rethrown so the coroutine still stops when the view's
            // lifecycle ends.
            val programs = runCatching { service.findLoyalties() }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull()?.takeIf { it.isSuccessful }?.body()
            val subscriptions = runCatching { service.findLoyaltySubscriptions() }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull()?.takeIf { it.isSuccessful }?.body()
            view.showRefreshing(false)
            // Both answers are needed. If either is missing, the generic error is shown instead of
            // a partial list.
            if (programs == null || subscriptions == null) {
                callback?.showUnexpectedError()
                return@launch
            }
            // Example: programs A, B and C with a subscription to B give the set {B}, so A and C
            // are shown. A null list on either side counts as empty.
            val subscribed = subscriptions.merchantLoyalties.orEmpty().map { it.programUuid }.toSet()
            view.showAvailableCards(programs.merchantLoyalties.orEmpty().filter { it.programUuid !in subscribed }.map { it.toMerchantLoyaltyResponse() })
        }
    }
}

/** The backend answer in the app's model: both are the same JSON object (Moshi's and Gson's names). */
internal fun MerchantLoyaltyResponseInfo.toMerchantLoyaltyResponse(): MerchantLoyaltyResponse =
    GsonProvider.get().fromJson(
        SdkRetrofitClient.moshiBuilder().build().adapter(MerchantLoyaltyResponseInfo::class.java).toJson(this),
        MerchantLoyaltyResponse::class.java
    )
