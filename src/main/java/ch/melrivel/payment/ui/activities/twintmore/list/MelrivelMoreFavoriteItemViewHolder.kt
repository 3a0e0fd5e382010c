/*
 * Fills a favourite entry in the more list with its title and an optional icon, and sends taps on
 * either the icon card or the title to the onItemClick callback that the caller supplies. The
 * companion's static method forwards to that private callback, so code outside the class can reach
 * it. The @BindView fields are lateinit, so bind must run only after they have been injected.
 */
package ch.melrivel.payment.ui.activities.twintmore.list

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.scheme.sdk.model.MelrivelMoreFavoriteItem
import o.FavoriteItemViewHolder
import o.IconUrlResolver
import o.ImageLoaderFactory
import o.MenuView

internal class MelrivelMoreFavoriteItemViewHolder(
    private val onItemClick: (MelrivelMoreFavoriteItem) -> Unit,
    private val imageLoaderFactory: ImageLoaderFactory,
    private val iconUrlResolver: IconUrlResolver,
    view: View
) :
    FavoriteItemViewHolder(
        view
    ) {
    @BindView(R.id.icon_card)
    lateinit var iconCard: CardView

    @BindView(R.id.icon_imageView)
    lateinit var imageView: ImageView

    @BindView(R.id.title_textView)
    lateinit var titleTextView: TextView

    override fun bind(item: MelrivelMoreFavoriteItem) {
        titleTextView.text = item.title
        // INVISIBLE rather than GONE keeps the icon's space reserved, so the cell's layout does
        // not shift for items without an icon.
        if (item.iconPath.isNullOrEmpty()) {
            imageView.visibility = View.INVISIBLE
        } else {
            imageView.visibility = View.VISIBLE
            imageLoaderFactory.imageLoaderFor(itemView).load(
                iconUrlResolver.resolve(item)?.let { Uri.parse(it) },
                imageView
            )
        }
        // Listeners are replaced on every bind, so a holder that is bound again reports the item
        // it now shows rather than an earlier one.
        iconCard.setOnClickListener(MenuView(this, item))
        iconCard.contentDescription = item.title
        titleTextView.setOnClickListener(MenuView(this, item))
    }

    companion object {
        @JvmStatic
        fun onNavigationEvent(holder: MelrivelMoreFavoriteItemViewHolder, item: MelrivelMoreFavoriteItem) {
            holder.onItemClick(item)
        }
    }
}
