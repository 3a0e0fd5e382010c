package app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.implementation.helpers.MarketingItemFilter
import common.CouponsContract
import common.Mvp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import o.SasMessageParser
import java.util.UUID

/**
 * What the presenters of the two coupon lists share (the list screen is CouponsFragment): the
 * list loads its SAS messages from the scheme backend once the screen has set it up and on each
 * refresh, keeps the coupons among them (MarketingItemFilter) and shows them, or the empty hint.
 */
abstract class CouponListPresenter<I : MarketingItem> : LayoutOnlyContentPresenter<CouponsContract.View<I>>(),
    CouponsContract.Presenter<I>, Mvp.Presenter {
    private var loading: Job? = null
    private var refreshAsked = false
    private var listShown = false

    /** The list's messages as the backend gives them, or null when it gave none. */
    protected abstract suspend fun fetch(): List<I>?

    protected open fun offersEnabled() = true

    /** The screen attaches its view lifecycle first (the owner of the loads), then itself as the list. */
    override fun attachView(owner: LifecycleOwner) {
        if (owner is CouponsContract.View<*>) {
            @Suppress("UNCHECKED_CAST")
            view = owner as CouponsContract.View<I>
            onViewAttached(this.owner ?: owner)
            start()
        } else {
            this.owner = owner
        }
    }

    protected open fun onViewAttached(owner: LifecycleOwner) {}

    override fun attachView(view: Mvp.View) {
        (view as? LifecycleOwner)?.let(::attachView)
    }

    override fun start() = refresh()

    override fun newSession() = refresh()

    override fun refresh() {
        val owner = owner ?: return
        // One load at a time: a refresh asked while loading runs once that load is done, as the load
        // may have been sent before the change the refresh is to show (a swiped coupon's activation).
        if (loading?.isActive == true) {
            refreshAsked = true
            return
        }
        refreshAsked = false
        if (!offersEnabled()) {
            view?.showOffersDisabled()
            return
        }
        view?.showRefreshing(true)
        loading = owner.lifecycleScope.launch {
            val items = runCatching { fetch() }.onFailure { if (it is CancellationException) throw it }.getOrNull()
            val view = view ?: return@launch
            view.showRefreshing(false)
            if (items == null) {
                callback?.showUnexpectedError()
                return@launch
            }
            val coupons = MarketingItemFilter.getFilteredItems(items, MarketingItemFilter.COUPONS)
            if (coupons.isEmpty()) {
                view.showEmpty()
                return@launch
            }
            view.showCoupons()
            if (listShown) view.updateItems(coupons) else view.showItems(coupons)
            listShown = true
        }
        loading?.invokeOnCompletion { cause -> if (cause == null && refreshAsked) refresh() }
    }

    /** Runs [action] while the list is shown (in its view lifecycle). */
    protected fun launch(action: suspend () -> Unit) {
        owner?.lifecycleScope?.launch { action() }
    }

    /** The settings screen is opened by the coordinator; the list has nothing to keep. */
    override fun onOpenSettingsClicked() {}

    override fun detachView() {
        loading?.cancel()
        super.detachView()
        listShown = false
    }

    override fun detach() = detachView()

    /**
     * A SAS message as the library's wallet and marketplace services keep it on their items
     * (app.MarketingWalletPresenter, o.MarketplaceDropdownPopup): its JSON, its type and its content
     * id. Those services add a suffix to the content id that is a hidden value of theirs; it stays
     * out here, so the content id is the SAS one as it is. The item's CMS content (a row's texts)
     * is not loaded: o.MarketingContentLoader fetches it under the suffixed ids from an address that
     * is hidden as well (its table is empty in the tree), so the item's attributes stay empty.
     */
    protected fun <T : I> T.fromSas(json: String, contentId: UUID, position: Int): T = apply {
        originalSASMessage = json
        messageType = SasMessageParser.parseCoupon(this)?.messageType
        this.contentId = contentId.toString()
        attributes = HashMap()
        this.position = position
    }
}
