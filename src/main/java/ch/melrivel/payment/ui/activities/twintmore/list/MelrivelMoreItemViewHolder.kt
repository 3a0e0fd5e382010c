/*
 * Fills a plain row of the more list with a title, an HTML-rendered description and an optional
 * icon, and makes the whole row one tap target that passes the item to onItemClick. The row shares
 * the base item type with the featured card, so bind first casts to MelrivelMoreListItem.
 */
package ch.melrivel.payment.ui.activities.twintmore.list

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.scheme.sdk.model.MelrivelMoreBaseItem
import ch.melrivel.scheme.sdk.model.MelrivelMoreListItem
import o.BaseItemViewHolder
import o.IconUrlResolver
import o.ImageLoaderFactory

internal class MelrivelMoreItemViewHolder(
    private val onItemClick: (MelrivelMoreListItem) -> Unit,
    private val imageLoaderFactory: ImageLoaderFactory,
    private val iconUrlResolver: IconUrlResolver,
    view: View
) :
    BaseItemViewHolder<MelrivelMoreBaseItem>(view) {
    @BindView(R.id.title_textView)
    lateinit var titleTextView: TextView

    @BindView(R.id.description_textView)
    lateinit var descriptionTextView: TextView

    @BindView(R.id.icon_imageView)
    lateinit var imageView: ImageView

    override fun bind(item: MelrivelMoreBaseItem) {
        // Only MelrivelMoreListItem is expected; other item types throw ClassCastException.
        val listItem = item as MelrivelMoreListItem
        titleTextView.text = listItem.title
        descriptionTextView.text =
            HtmlCompat.fromHtml(listItem.description, HtmlCompat.FROM_HTML_MODE_COMPACT)

        if (listItem.iconPath.isNullOrEmpty()) {
            // GONE collapses the icon's space when there is no path.
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            // Otherwise the resolved string, if there is one, is parsed into a Uri for the loader,
            // and a null result is passed on as null.
            imageLoaderFactory.imageLoaderFor(itemView).load(
                iconUrlResolver.resolve(listItem)?.let { Uri.parse(it) }, imageView
            )
        }
        // The listener is set on each bind so that a reused row reports the item it now shows.
        itemView.setOnClickListener { onItemClick(listItem) }
    }
}
