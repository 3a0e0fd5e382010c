package app

import ch.melrivel.scheme.sdk.model.GiftWrappingItem
import common.LoaderView
import common.Mvp
import core.GiftWrappingRepository
import kotlinx.coroutines.launch
import o.GiftPreviewContract

/**
 * The preview of a gift picked in the gift browser (the name DefaultUIModule binds next to the
 * browser's): its animation and title; a locked gift shows what unlocks it instead of being added,
 * an unlocked one is added to the P2P payment by its content id.
 */
class GifPreviewPresenter(private val repository: GiftWrappingRepository) : GiftPreviewContract.GiftPreviewPresenter {
    private var view: GiftPreviewContract.GiftPreviewView? = null
    private var gift: GiftWrappingItem? = null

    override fun attachView(view: Mvp.View) {
        this.view = view as GiftPreviewContract.GiftPreviewView
    }

    override fun onGiftSelected(gift: GiftWrappingItem) {
        this.gift = gift
    }

    override fun start() {
        val view = view ?: return
        val gift = gift ?: return
        val loader = view as LoaderView
        view.setupAddGiftButton()
        loader.showLoading()
        view.getCoroutineScope().launch {
            val animation = try {
                repository.getForeground(gift.contentId)
            } catch (e: Exception) {
                AppLogger.error("business", e, "Loading the gift's animation failed.")
                loader.showNoNetwork()
                return@launch
            }
            val current = this@GifPreviewPresenter.view ?: return@launch
            current.showGift(animation, gift.contentId)
            current.showGiftTitle(gift.title)
            if (gift.unlocked != true) {
                current.showUnlockState(gift.unlockingTitle, gift.unlockingDescription, gift.unlockingInAppLinkLabel, gift.unlockingInAppLink)
            }
            loader.showContent()
        }
    }

    /** The preview plays no unboxing: a gift wrapping has one animation, its own. */
    override fun onUnboxingCompleted() {}

    override fun onAddGiftClicked() {
        val gift = gift ?: return
        if (gift.unlocked == true) {
            view?.selectGift(gift.contentId)
        }
    }

    override fun resume() {}

    override fun pause() {}

    override fun newSession() = start()

    override fun detach() {
        view = null
    }
}
