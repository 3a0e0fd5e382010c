/*
 * Sizes and fills one inflated merchant cell, and runs as the update step of AndroidViewBinding
 * whenever the cell recomposes. It first derives the width, height and padding from the display
 * width and the item count. It then picks either the background or the logo image view, and shows
 * one content mode by priority: coloured text with an icon, long text only, a URL or SDK asset
 * image, or a bundled icon. Asset images arrive later through MerchantImageCallback.
 */
package o

import android.net.Uri
import android.view.View

import androidx.core.content.ContextCompat

import ch.melrivel.payment.R
import ch.melrivel.scheme.sdk.model.AssetType

internal class MerchantItemBinder(
    private val item: MerchantDetailsItem,
    private val numberOfItems: Int,
    private val assetImageLoader: AssetImageLoader,
) : (MerchantItemBinding) -> Unit {
    override fun invoke(binding: MerchantItemBinding) {
        with(binding.container) {
            with(item) {
                resources.displayMetrics.run {
                    // Available width is the full display width minus the card and screen
                    // horizontal paddings on both sides; for example 1080 - 16*2 - 24*2 = 1000 px.
                    val listItemWidth =
                        widthPixels -
                            resources.getDimensionPixelSize(R.dimen.confirmation_details_card_padding) * 2 -
                            resources.getDimensionPixelSize(R.dimen.confirmation_screen_horizontal_padding) * 2
                    val dividerWidth =
                        resources.getDimensionPixelSize(R.dimen.payment_merchant_divider_width)
                    // With a 1000 px width and a 2 px divider: one item takes 1000 px with no
                    // padding, and two items take 1000/2 - 2/2 = 499 px each. Three or more take
                    // (1000 - 4)/3 = 332 px (integer division), so a fourth item scrolls into
                    // view.
                    val (itemWidth, itemHeight, itemPadding) = when (numberOfItems) {
                        1 ->
                            Triple(
                                listItemWidth,
                                resources.getDimensionPixelSize(R.dimen.payment_merchant_single_item_height),
                                0,
                            )
                        2 ->
                            Triple(
                                listItemWidth / 2 - dividerWidth / 2,
                                resources.getDimensionPixelSize(R.dimen.payment_merchant_multiple_item_height),
                                resources.getDimensionPixelSize(R.dimen.payment_merchant_double_item_padding),
                            )
                        else ->
                            Triple(
                                (listItemWidth - dividerWidth * 2) / 3,
                                resources.getDimensionPixelSize(R.dimen.payment_merchant_multiple_item_height),
                                resources.getDimensionPixelSize(R.dimen.payment_merchant_multiple_item_padding),
                            )
                    }
                    // The division applies to the maxOf result. Short-text items centre a box of
                    // the max item width plus padding: 332 - (200 + 16) = 116, /2 = 58, +8 = 66 px
                    // per side. For long text the subtraction is 0, so the padding is only
                    // itemPadding. maxOf stops a narrow cell from getting negative padding.
                    val horizontalPadding =
                        maxOf(
                            0,
                            itemWidth -
                                (
                                    if (!hasLongText) {
                                        resources.getDimensionPixelSize(R.dimen.payment_merchant_max_item_width) +
                                            itemPadding * 2
                                    } else {
                                        itemWidth
                                    }
                                ),
                        ) / 2 + itemPadding
                    binding.container.layoutParams.width = itemWidth
                    binding.container.layoutParams.height = itemHeight
                    binding.container.setPadding(horizontalPadding, itemPadding, horizontalPadding, itemPadding)

                    val displayName = displayName
                    // The icon is resolved up front so the last when branch can test it for null.
                    val iconRes = icon?.let { merchantIconRes(icon = it) }
                    // Only one of the two image views is used; the other is set to GONE so that an
                    // updated view does not keep showing stale content in it.
                    val elementImageView =
                        if (drawBackground) {
                            binding.logoImageView.visibility = View.GONE
                            binding.backgroundImageView
                        } else {
                            binding.backgroundImageView.visibility = View.GONE
                            binding.logoImageView
                        }

                    // A null name leaves the previous text and content description untouched.
                    displayName?.let {
                        binding.merchantText.text = it
                        elementImageView.contentDescription = it
                    }
                    when {
                        // A non-empty primary colour shows bold text, with the icon beside it when
                        // one exists. Without an icon, the image view's visibility is left as it
                        // was.
                        primaryColor.isNotEmpty() -> {
                            binding.merchantText.setTextStyle(style = R.style.TS_07_Bold)
                            binding.merchantText.visibility = View.VISIBLE
                            icon?.also {
                                with(elementImageView) {
                                    visibility = View.VISIBLE
                                    setImageDrawable(
                                        ContextCompat.getDrawable(
                                            context, merchantIconRes(icon = it)
                                        )
                                    )
                                }
                            }
                        }

                        hasLongText -> {
                            binding.merchantText.visibility = View.VISIBLE
                            elementImageView.visibility = View.GONE
                        }

                        // Text is hidden before the load starts, and the callback reveals it again
                        // if the load fails.
                        asset != null -> {
                            binding.merchantText.visibility = View.GONE
                            val imageCallback =
                                MerchantImageCallback(
                                    imageView = elementImageView,
                                    mode = binding,
                                )
                            // The asset is rebound to a local value so that its subtype can be
                            // smart-cast.
                            when (val asset = asset) {
                                is MerchantAsset.UrlAsset -> {
                                    val request = assetImageLoader.imageRequest()
                                    // Cross-fade is set on the request's options before load is
                                    // called, so it applies to this image.
                                    request.options.crossFadeEnabled = true
                                    request.load(
                                        url = asset.url?.let { Uri.parse(it) },
                                        callback = imageCallback,
                                    )
                                }

                                is MerchantAsset.SdkAsset -> {
                                    // SDK assets are fetched by id as the BANNER asset type.
                                    assetImageLoader.loadAsset(
                                        assetType = AssetType.BANNER,
                                        assetId = asset.assetId,
                                        callback = imageCallback,
                                    )
                                }

                                else -> {}
                            }
                        }

                        // Bundled drawable fallback, reached only when there is no colour, no long
                        // text and no asset.
                        iconRes != null -> {
                            elementImageView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    elementImageView.context,
                                    iconRes,
                                ),
                            )
                            binding.merchantText.visibility = View.GONE
                            elementImageView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
