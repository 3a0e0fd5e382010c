/*
 * Shows one gift tile in a list: lock icon, card, Lottie animation, title and lock reason text.
 * The click callback is passed in at construction and stays private, so gift clicks leave the
 * holder only through the companion's bindGift, which unwraps the gift from a GiftItemEvent.
 */
package ch.melrivel.payment.ui.activities.p2p.giftbrowser.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.BaseViewHolder
import ch.melrivel.scheme.sdk.model.GiftWrappingItem
import com.airbnb.lottie.LottieAnimationView
import common.GiftListItem as GiftItemEvent

class GiftViewHolder(private val onGiftClick: (GiftWrappingItem) -> Unit, itemView: View) :
    BaseViewHolder(itemView) {
    /**
     * These fields are lateinit and must be bound to itemView before first use; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.giftAnimationLockIcon)
    lateinit var giftLockIcon: ImageView

    @BindView(R.id.giftAnimationCard)
    lateinit var giftCard: View

    @BindView(R.id.giftAnimationCardLottieView)
    lateinit var giftLottieView: LottieAnimationView

    @BindView(R.id.giftAnimationTitle)
    lateinit var giftTitle: TextView

    @BindView(R.id.giftAnimationLockReason)
    lateinit var giftLockReason: TextView

    companion object {
        // Forwards the gift of the event to the holder's click callback.
        @JvmStatic
        fun bindGift(holder: GiftViewHolder, giftItemEvent: GiftItemEvent) = holder.onGiftClick(giftItemEvent.gift)
    }
}
