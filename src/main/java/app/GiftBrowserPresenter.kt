/*
 * Attaching stores the view, and start sets up the list, hides the voucher offer and loads, while
 * newSession runs the same load again. Each load runs in the view's coroutine scope: one backend
 * call for the wrappings, then one animation fetch per item, all concurrent, and the list is shown
 * only after every fetch has returned. A failed status or a missing item list shows the general
 * error, and any exception shows the no-network message. The finished list reaches the view only
 * if one is still attached.
 */
package app

import ch.melrivel.scheme.sdk.model.GiftWrappingItem
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.GiftWrappingItemInfo
import common.GiftBrowserContract
import common.GiftListItem
import common.LoaderView
import common.Mvp
import core.GiftWrappingRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The gift browser's presenter (the name DefaultUIModule binds): the customer's gift wrappings
 * from the scheme backend, each with its animation, loaded side by side and shown in the
 * backend's order. The gift voucher offer comes from an experiment the tree does not have, so it
 * stays hidden.
 */
class GiftBrowserPresenter(
    private val service: SmartphoneNetworkService,
    private val repository: GiftWrappingRepository,
) : GiftBrowserContract.GiftBrowserPresenter {
    private var view: GiftBrowserContract.GiftBrowserView? = null

    override fun attachView(view: Mvp.View) {
        this.view = view as GiftBrowserContract.GiftBrowserView
    }

    override fun start() {
        val view = view ?: return
        view.initRecyclerView()
        view.disableGiftVouchers()
        load()
    }

    /**
     * Reads the view on each call, so a load after detach does nothing.
     */
    private fun load() {
        val view = view ?: return
        val loader = view as LoaderView
        loader.showLoading()
        view.getCoroutineScope().launch {
            val gifts = try {
                val response = service.findGiftWrappings()
                val items = response.body()?.items
                // A non-success status, or a missing body or item list, ends here; an empty list
                // passes on and is shown empty.
                if (!response.isSuccessful || items == null) {
                    loader.showGeneralError()
                    return@launch
                }
                // If one animation fetch throws, coroutineScope cancels the others and rethrows
                // into the catch below, so the whole list fails; awaitAll keeps item order, so
                // items A, B, C come back as A, B, C even when C finishes first.
                coroutineScope {
                    items.map { item -> async { GiftListItem(item.toGift(), repository.getForeground(item.contentId)) } }.awaitAll()
                }
            } catch (e: Exception) {
                AppLogger.error("business", e, "Loading the gift wrappings failed.")
                loader.showNoNetwork()
                return@launch
            }
            // The view is read again because it may have been detached while loading.
            this@GiftBrowserPresenter.view?.showGifts(gifts)
            loader.showContent()
        }
    }

    override fun onBuyGiftVoucherClicked(clientId: String) {
        view?.openGiftVoucher(clientId)
    }

    override fun resume() {}

    override fun pause() {}

    override fun newSession() = load()

    override fun detach() {
        view = null
    }

    /**
     * Copies the wire model field by field into the GiftWrappingItem that GiftListItem holds.
     */
    private fun GiftWrappingItemInfo.toGift() = GiftWrappingItem().also {
        it.contentId = contentId
        it.isStaged = isStaged
        it.title = title
        it.unlocked = unlocked
        it.unlockingTitle = unlockingTitle
        it.unlockingDescription = unlockingDescription
        it.unlockingInAppLinkLabel = unlockingInAppLinkLabel
        it.unlockingInAppLink = unlockingInAppLink
    }
}
