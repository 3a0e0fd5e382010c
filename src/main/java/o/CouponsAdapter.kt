/*
 * Shows a list of coupons in a RecyclerView, one row per coupon, with each row inflated from a
 * layout and wrapped in a holder that gets the adapter's image loader. Binding runs in three
 * steps: it resets every view a recycled row may still hold from an earlier coupon, starts the
 * logo load, then fills the text and sets visibility from the coupon.
 */
package o

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.transactions.details.list.CouponsListItemViewHolder

/**
 * @suppress
 */
internal class CouponsAdapter(private val coupons: List<Coupon>, private val imageLoader: CouponImageLoader) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row count is the size of the list, so an empty list shows no rows.
     */
    override fun getItemCount() = coupons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves adding the row to the RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.transaction_detail_coupons_list_item, parent, false)
        return CouponsListItemViewHolder(view, imageLoader)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CouponsListItemViewHolder).let { couponsListItemViewHolder ->
            val currCoupon = coupons[position]

            //reset
            couponsListItemViewHolder.logo.visibility = View.GONE
            // Rows are recycled, so any logo load still pending for the previous coupon is
            // cancelled before a new one starts on the same view.
            couponsListItemViewHolder.imageLoader.cancel(couponsListItemViewHolder.logo)
            couponsListItemViewHolder.itemView.setOnClickListener(null)
            couponsListItemViewHolder.couponMerchantName.text = null
            couponsListItemViewHolder.title.text = null
            couponsListItemViewHolder.couponCode.visibility = View.INVISIBLE
            couponsListItemViewHolder.couponCode.text = null
            //request image
            couponsListItemViewHolder.imageLoader.state.active = true
            // A null imageUrl passes null to load; the logo stays GONE unless the callback runs
            // and shows it.
            couponsListItemViewHolder.imageLoader.load(currCoupon.imageUrl?.let { Uri.parse(it) }) {
                couponsListItemViewHolder.logo.visibility = View.VISIBLE
            }

            //apply data
            couponsListItemViewHolder.couponMerchantName.text = currCoupon.merchantName
            couponsListItemViewHolder.title.text = currCoupon.title
            // A code such as "SAVE10" limits the title to one line and shows the code; a null or
            // empty code hides the code view and lets the title use two lines.
            currCoupon.code.let { coupon ->
                if (!coupon.isNullOrEmpty()) {
                    couponsListItemViewHolder.title.maxLines = 1
                    couponsListItemViewHolder.couponCode.text = coupon
                    couponsListItemViewHolder.couponCode.visibility = View.VISIBLE
                } else {
                    couponsListItemViewHolder.title.maxLines = 2
                    couponsListItemViewHolder.couponCode.visibility = View.GONE
                }
            }
            // The stored marker is shown only for coupons with isStored set.
            couponsListItemViewHolder.couponStoredImage.visibility = if (currCoupon.isStored) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
