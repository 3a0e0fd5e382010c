package ch.melrivel.payment.ui.activities.p2p.emojilist

import android.view.View
import android.widget.TextView

import butterknife.BindView

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.BaseViewHolder

/**
 * Simple viewholder that displays a single emoji character
 */
internal class EmojiViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Bound by ButterKnife from R.id.emojiTextView; reading it before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.emojiTextView)
    lateinit var emojiTextView: TextView

    companion object {
        // Hands a tapped emoji to the adapter's click callback.
        @JvmStatic
        fun onEmojiClick(onEmojiClick: (String) -> Unit, emoji: String) = onEmojiClick(emoji)
    }
}
