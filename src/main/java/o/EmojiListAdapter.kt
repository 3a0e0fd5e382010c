/*
 * Shows a list of emoji strings in a RecyclerView and passes the tapped emoji to the callback
 * given at construction. DiffUtil compares items by plain string equality, so identity and content
 * use the same test, and two equal strings count as the same item. Each bind attaches a new click
 * listener that carries that row's emoji.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.p2p.emojilist.EmojiViewHolder

class EmojiListAdapter(private val onEmojiClick: (String) -> Unit) :
    ListAdapter<String, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = EmojiViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_emoji, parent, false
        )
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates EmojiViewHolder.
        with(holder as EmojiViewHolder) {
            val emojiItem = getItem(position)
            emojiTextView.text = emojiItem
            // The listener is replaced on every bind, so a recycled row reports its current emoji
            // and not the one it showed before.
            emojiTextView.setOnClickListener(EmojiClickListener(onEmojiClick, emojiItem))
        }
    }
}
