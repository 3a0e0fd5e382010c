/*
 * Fills a featured card in the more list with a title, an HTML description, optional promotional
 * text, a coloured label, an optional icon and two click targets. bind casts the generic item once
 * and hands it to five helpers, each of which owns its own views, so any part of the card can also
 * be refreshed on its own. The label's original tint is kept in defaultLabelTint and restored
 * before each recolouring. Taps on the card and on the close icon go to separate callbacks
 * supplied by the caller.
 */
package ch.melrivel.payment.ui.activities.twintmore.list

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.scheme.sdk.model.MelrivelMoreBaseItem
import ch.melrivel.scheme.sdk.model.MelrivelMoreFeaturedItem
import o.BaseItemViewHolder
import o.IconUrlResolver
import o.ImageLoaderFactory

internal class MelrivelMoreFeaturedItemViewHolder(
    view: View,
    private val imageLoaderFactory: ImageLoaderFactory,
    private val iconUrlResolver: IconUrlResolver,
    private val onCardClick: (MelrivelMoreFeaturedItem) -> Unit,
    private val onCloseClick: (MelrivelMoreFeaturedItem) -> Unit
) : BaseItemViewHolder<MelrivelMoreBaseItem>(view) {

    @BindView(R.id.title_textView)
    lateinit var titleTextView: TextView

    @BindView(R.id.description_textView)
    lateinit var descriptionTextView: TextView

    @BindView(R.id.promoText_textView)
    lateinit var promoTextView: TextView

    @BindView(R.id.icon_imageView)
    lateinit var icon: ImageView

    @BindView(R.id.feature_type_textView)
    lateinit var featuredTypeTextView: TextView

    @BindView(R.id.promoTextContainer)
    lateinit var promoTextContainer: ViewGroup

    @BindView(R.id.cardView)
    lateinit var cardView: View

    @BindView(R.id.close_imageView)
    lateinit var closeButton: ImageView

    /**
     * This is lazy, so it is first read inside bindLabel, after the views are bound and before
     * this holder sets any tint. That first value is the layout's own tint, and it is reused to
     * undo a colour left by a previously bound item.
     */
    private val defaultLabelTint: ColorStateList? by lazy { featuredTypeTextView.backgroundTintList }

    override fun bind(item: MelrivelMoreBaseItem) {
        // Only MelrivelMoreFeaturedItem is expected here; any other item type throws
        // ClassCastException.
        val featuredItem = item as MelrivelMoreFeaturedItem

        bindTitleAndDescription(featuredItem)
        bindPromo(featuredItem)
        bindLabel(featuredItem)
        bindIcon(featuredItem)
        bindClicks(featuredItem)
    }

    fun bindIcon(featuredItem: MelrivelMoreFeaturedItem) {
        if (featuredItem.iconPath.isNullOrEmpty()) {
            // GONE collapses the icon's space, so the card lays out as if it had no icon.
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            // resolve may return null, and in that case a null Uri is passed to the loader.
            imageLoaderFactory.imageLoaderFor(itemView).load(
                iconUrlResolver.resolve(featuredItem)?.let { Uri.parse(it) },
                icon
            )
        }
    }

    fun bindClicks(featuredItem: MelrivelMoreFeaturedItem) {
        // Each listener captures the current item and replaces any earlier listener, so a rebound
        // card never reports a stale item.
        cardView.setOnClickListener { onCardClick(featuredItem) }
        closeButton.setOnClickListener { onCloseClick(featuredItem) }
    }

    fun bindLabel(featuredItem: MelrivelMoreFeaturedItem) {
        // An empty or null colour leaves the view's default tint.
        featuredTypeTextView.backgroundTintList = defaultLabelTint
        if (!featuredItem.labelBackgroundColor.isNullOrEmpty()) {
            try {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, so "#FF0000"
                // becomes a single-colour ColorStateList that applies in every state.
                featuredTypeTextView.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(featuredItem.labelBackgroundColor))
            } catch (e: IllegalArgumentException) {
                // an unparsable colour leaves the default tint
                e.message
            }
        }
        featuredTypeTextView.text = featuredItem.label
    }

    fun bindTitleAndDescription(featuredItem: MelrivelMoreFeaturedItem) {
        titleTextView.text = featuredItem.title
        // The description is parsed as HTML in compact mode, so tags such as <b> become styled
        // text instead of showing as markup.
        descriptionTextView
            .text = HtmlCompat.fromHtml(featuredItem.description, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    fun bindPromo(featuredItem: MelrivelMoreFeaturedItem) {
        if (featuredItem.promotionalText.isNullOrEmpty()) {
            // INVISIBLE keeps the promo container's space reserved instead of collapsing it.
            promoTextContainer.visibility = View.INVISIBLE
        } else {
            promoTextContainer.visibility = View.VISIBLE
            // The text is set only when the container is shown, so a hidden container may still
            // hold text from an earlier bind that is not displayed.
            promoTextView.text = featuredItem.promotionalText
        }
    }
}
