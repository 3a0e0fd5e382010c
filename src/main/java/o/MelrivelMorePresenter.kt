/*
 * Fetches the catalogue in the view's coroutine scope on each start, maps the response's three
 * lists of info records into the SDK model items, and pushes them to the view. The featured list
 * is kept in the presenter, so a closed card can be removed and the remaining cards shown again
 * without another request. Each write after the request reads the view field again, so a detach
 * during loading drops the results.
 */
package o

import ch.melrivel.scheme.sdk.model.MelrivelMoreBaseItem
import ch.melrivel.scheme.sdk.model.MelrivelMoreFavoriteItem
import ch.melrivel.scheme.sdk.model.MelrivelMoreFeaturedItem
import ch.melrivel.scheme.sdk.model.MelrivelMoreListItem
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.MelrivelMoreFavoriteItemInfo
import ch.melrivel.scheme.sdk.retrofit.model.MelrivelMoreFeaturedItemInfo
import ch.melrivel.scheme.sdk.retrofit.model.MelrivelMoreListItemInfo
import common.Mvp
import kotlinx.coroutines.launch

/**
 * The Melrivel+ catalogue's presenter: loads the items, the user's favorites and the featured
 * cards from the scheme backend, opens a tapped item's in-app link and drops a closed featured
 * card from the carousel.
 */
class MelrivelMorePresenter(private val service: SmartphoneNetworkService) : MelrivelMoreContract.Presenter {
    private var view: MelrivelMoreContract.View? = null
    private var featured = listOf<MelrivelMoreFeaturedItem>()

    override fun attachView(view: Mvp.View) {
        this.view = view as MelrivelMoreContract.View
    }

    override fun start() {
        // Without an attached view there is no scope to launch in, so start does nothing.
        val view = view ?: return
        view.showLoading()
        view.getCoroutineScope().launch {
            // No catalogue is cached, so no ETag is known.
            val answer = runCatching { service.findMelrivelMoreItems("") }.getOrNull()?.body()
            // A thrown call and a response without a body both end here, because runCatching turns
            // the exception into null. The view then shows its error, and no list or featured
            // state is replaced.
            if (answer == null) {
                this@MelrivelMorePresenter.view?.showError()
                return@launch
            }
            featured = answer.featured.map { it.toFeaturedItem() }
            this@MelrivelMorePresenter.view?.apply {
                showItems(answer.items.map { it.toListItem() })
                showFavorites(answer.favorites.map { it.toFavoriteItem() })
                showFeatured(featured)
                showContent()
            }
        }
    }

    override fun resume() {}

    override fun pause() {}

    /**
     * A new session reloads the whole catalogue, which replaces the featured list and brings back
     * any cards closed before.
     */
    override fun newSession() = start()

    override fun detach() {
        view = null
    }

    override fun onItemSelected(item: MelrivelMoreBaseItem) {
        item.inAppLink?.let { view?.navigateTo(it) }
    }

    override fun onFeaturedItemSelected(item: MelrivelMoreFeaturedItem) {
        // List minus element drops only the first element equal to item. If none matches, the same
        // cards are shown again.
        featured = featured - item
        view?.showFeatured(featured)
    }

    /**
     * Copies the five shared fields onto an item of any of the three kinds and returns that item,
     * so each mapper below only adds its own extra fields.
     */
    private fun <T : MelrivelMoreBaseItem> T.base(messageTypeId: String, isStaged: Boolean, iconPath: String, title: String, inAppLink: String) = apply {
        this.messageTypeId = messageTypeId
        this.isStaged = isStaged
        this.iconPath = iconPath
        this.title = title
        this.inAppLink = inAppLink
    }

    private fun MelrivelMoreListItemInfo.toListItem() = MelrivelMoreListItem().base(messageTypeId, isStaged, iconPath, title, inAppLink)
        .also { it.description = description }

    private fun MelrivelMoreFavoriteItemInfo.toFavoriteItem() = MelrivelMoreFavoriteItem().base(messageTypeId, isStaged, iconPath, title, inAppLink)

    private fun MelrivelMoreFeaturedItemInfo.toFeaturedItem() = MelrivelMoreFeaturedItem().base(messageTypeId, isStaged, iconPath, title, inAppLink)
        .also {
            it.description = description
            it.label = label
            it.labelBackgroundColor = labelBackgroundColor
            it.promotionalText = promotionalText
        }
}
