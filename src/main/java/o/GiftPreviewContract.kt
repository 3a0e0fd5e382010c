package o

import ch.melrivel.scheme.sdk.model.GiftWrappingItem
import common.Mvp

/**
 * The preview of one gift (GiftPreviewFragment): its unboxing, the gift itself, what unlocks a
 * locked gift, and adding it to the P2P payment.
 */
interface GiftPreviewContract {

    interface GiftPreviewPresenter : Mvp.Presenter {
        fun onGiftSelected(gift: GiftWrappingItem)

        fun onUnboxingCompleted()

        fun onAddGiftClicked()
    }

    interface GiftPreviewView : Mvp.View {
        fun setupAddGiftButton()

        fun playUnboxing(animationJson: String, animationTag: String)

        fun showGift(animationJson: String, animationTag: String)

        fun pauseGiftAnimation()

        fun resumeGiftAnimation()

        fun showGiftTitle(title: String)

        fun showUnlockState(lockReason: String?, lockMessage: String?, unlockMessage: String?, assetId: String?)

        /** Returns the gift's asset id to the P2P form. */
        fun selectGift(assetId: String)
    }
}
