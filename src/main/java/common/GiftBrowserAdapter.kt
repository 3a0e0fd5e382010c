/*
 * Shows gift items as rows in a RecyclerView through a DiffUtil-backed list adapter. DiffUtil
 * treats two items as the same row when their content ids match, and rebinds a row only when the
 * items are unequal. Each row inflates the gift layout into a GiftViewHolder that holds the
 * selection callback. Binding styles the card as locked or unlocked and starts a looping Lottie
 * animation from the item's JSON.
 */
package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.p2p.giftbrowser.list.GiftViewHolder
import ch.melrivel.scheme.sdk.model.GiftWrappingItem
import com.airbnb.lottie.LottieDrawable
import o.GiftViewHolderClickListener as GiftClickListener

class GiftBrowserAdapter(
    private val onGiftSelected: (GiftWrappingItem) -> Unit
) : ListAdapter<GiftListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<GiftListItem>() {
        override fun areItemsTheSame(oldItem: GiftListItem, newItem: GiftListItem): Boolean {
            // A matching contentId lets DiffUtil move or update a row in place rather than remove
            // and insert it.
            return oldItem.gift.contentId == newItem.gift.contentId
        }

        override fun areContentsTheSame(oldItem: GiftListItem, newItem: GiftListItem): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_gift_browser, parent, false
        )
        return GiftViewHolder(onGiftSelected, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val giftViewHolder = holder as GiftViewHolder
        val getItem = getItem(position) as GiftListItem
        val item = getItem.gift
        // Holders are recycled across positions, so the click listener is reset on every bind to
        // point at the current item.
        holder.itemView.setOnClickListener(GiftClickListener(giftViewHolder, getItem))

        // Both branches set the card alpha, the lock icon, the lock reason and the title colour. A
        // recycled holder therefore never keeps the previous item's lock styling.
        if (item.unlocked) {
            holder.giftCard.alpha = 1F
            holder.giftLockIcon.visibility = View.INVISIBLE
            holder.giftLockReason.visibility = View.INVISIBLE
            holder.giftTitle.setTextColor(holder.itemView.context.getColor(R.color.melrivel_black))
        } else {
            holder.giftCard.alpha = 0.6F
            holder.giftLockIcon.visibility = View.VISIBLE
            holder.giftLockReason.visibility = View.VISIBLE
            holder.giftTitle.setTextColor(holder.itemView.context.getColor(R.color.grey_6))
            holder.giftLockReason.text = item.unlockingTitle
        }

        holder.giftTitle.text = item.title
        // The cache key includes the contentId, so rows for the same gift share one cached
        // animation while different gifts do not collide.
        holder.giftLottieView.setAnimationFromJson(
            getItem.animationJson,
            "GIFT_ANIMATION_CACHE_KEY${item.contentId}"
        )
        holder.giftLottieView.repeatCount = LottieDrawable.INFINITE
        holder.giftLottieView.playAnimation()
    }
}
