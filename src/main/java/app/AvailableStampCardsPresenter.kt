/*
 * Loads the marketplace messages in the attached lifecycle owner's scope, keeps only the stamp
 * cards, and hands them to the view as MarketplaceItems. register stores the content callback and
 * runs load at once. load inflates the base layout, shows the title and starts loadItems, while
 * refresh reruns only loadItems. A load needs the owner from attachView(LifecycleOwner), and the
 * view to show anything. detachView drops the owner and the callback but keeps the view.
 */
package app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ch.melrivel.payment.R
import ch.melrivel.scheme.sdk.model.SASMessageType
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.MarketplaceMessageDataFromSASInfo
import ch.melrivel.scheme.sdk.retrofit.model.SASMessageTypeInfo
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem
import common.AvailableStampCardsContract
import common.EncryptedPreferencesManager
import core.ContentLoaderContract
import core.ResourceProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import o.SdkRetrofitClient
import o.SettingKey

/**
 * The stamp cards still to activate (AvailableStampCardsFragment; the name DefaultUIModule binds):
 * the stamp cards among the scheme backend's marketplace messages, asked for as the user chose
 * about third-party offers; the list keeps its scroll position across a reload.
 */
class AvailableStampCardsPresenter(
    private val service: SmartphoneNetworkService,
    private val preferences: EncryptedPreferencesManager,
    private val resources: ResourceProvider,
) : AvailableStampCardsContract.Presenter, ContentLoaderContract.ContentLoaderPresenter {
    private var view: AvailableStampCardsContract.View? = null
    private var owner: LifecycleOwner? = null
    private var callback: ContentLoaderContract.ContentLoaderCallback? = null
    private val json = SdkRetrofitClient.moshiBuilder().build().adapter(MarketplaceMessageDataFromSASInfo::class.java)

    override fun attachView(view: AvailableStampCardsContract.View) {
        this.view = view
    }

    /** The screen's view lifecycle is the owner of the loads. */
    override fun attachView(owner: LifecycleOwner) {
        this.owner = owner
    }

    override fun register(callback: ContentLoaderContract.ContentLoaderCallback) {
        this.callback = callback
        // Registering is what starts the first load, so the callback must be set before anything
        // is shown.
        load()
    }

    override fun load() {
        callback?.inflateBaseLayout()
        callback?.showContent()
        view?.showTitle(resources.getString(R.string.pkapp_stampcardNotActivated_header))
        loadItems()
    }

    override fun loadItems() {
        // With no owner attached yet, or after detachView, nothing is requested and the spinner is
        // not turned on.
        val owner = owner ?: return
        view?.showRefreshing(true)
        owner.lifecycleScope.launch {
            // A failure, an unsuccessful answer or an empty body becomes null. Cancellation is
            // rethrown so the launch ends with the owner's lifecycle.
            val answer = runCatching { service.findMarketplaceMessagesViaSAS(preferences.get(SettingKey.AcceptThirdPartyOffers), null, null) }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull()?.takeIf { it.isSuccessful }?.body()
            // The view is read again after the call returns. If there is none by then, the result
            // is dropped.
            val view = view ?: return@launch
            view.showRefreshing(false)
            if (answer == null) {
                callback?.showUnexpectedError()
                return@launch
            }
            // A marketplace item's id is its message type id.
            val items = answer.items.orEmpty().filter { it.messageType == SASMessageTypeInfo.stampcard }.mapIndexed { position, message ->
                MarketplaceItem(message.messageTypeId).apply {
                    originalSASMessage = json.toJson(message)
                    messageType = SASMessageType.stampcard
                    contentId = message.contentId.toString()
                    // Positions count only the stamp cards that were kept: messages [coupon,
                    // stampcard, stampcard] give positions 0 and 1.
                    setPosition(position)
                }
            }
            // The first visible position is read from the view before its items are replaced, and
            // is passed along with them.
            view.showItems(items, view.firstVisiblePosition())
            // If the backend returned only other message types, the filtered list is empty and the
            // empty view is shown.
            if (items.isEmpty()) view.showEmptyView() else view.showStampCards()
        }
    }

    override fun refresh() = loadItems()

    /**
     * Nothing happens here: loads are tied to the owner's lifecycle scope instead.
     */
    override fun resume() {}

    override fun pause() {}

    override fun detachView() {
        owner = null
        callback = null
    }
}
