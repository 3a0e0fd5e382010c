/*
 * Shows the gift animations in a two-column grid and a gift voucher section that the presenter
 * turns on or off. Tapping an animation opens the detail screen with request code 77. An OK result
 * for that code is passed to the host activity, which then finishes. A voucher purchase click goes
 * to the presenter with the client id, and the presenter opens the voucher link through
 * openGiftVoucher.
 */
package ch.melrivel.payment.ui.activities.p2p.giftbrowser

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.scheme.sdk.model.GiftWrappingItem
import o.ContentLayout
import common.GiftBrowserAdapter as GiftAnimationAdapter
import common.GiftBrowserContract
import common.GiftDetailActivity
import common.GiftListItem
import o.GridSpacingItemDecoration
import common.Logger
import java.io.Serializable

@ContentLayout(R.layout.fragment_gift_browser)
class GiftBrowserFragment : AsyncContentLoaderFragment<GiftBrowserContract.GiftBrowserPresenter>(),
    GiftBrowserContract.GiftBrowserView {

    @BindView(R.id.buyGiftVoucherButton)
    internal lateinit var buyGiftVoucherButton: Button

    @BindView(R.id.giftVouchersHeader)
    internal lateinit var giftVouchersHeader: View

    @BindView(R.id.giftVouchersView)
    internal lateinit var giftVouchersView: View

    @BindView(R.id.giftAnimationsRecyclerView)
    internal lateinit var recyclerView: RecyclerView

    private val gridLayoutManager: GridLayoutManager = GridLayoutManager(context, 2)
    private var adapter: GiftAnimationAdapter? = null

    override fun showGifts(gifs: List<GiftListItem>) {
        // The adapter is null until initRecyclerView runs, so a list submitted before then is
        // dropped.
        adapter?.submitList(gifs)
    }

    override fun enableGiftVouchers(clientId: String) {
        Logger.debug("UI", "Enabling gift vouchers view")
        giftVouchersHeader.visibility = View.VISIBLE
        giftVouchersView.visibility = View.VISIBLE
        // The listener captures clientId. A later call with another id replaces it.
        buyGiftVoucherButton.setOnClickListener { presenter.onBuyGiftVoucherClicked(clientId) }
    }

    override fun disableGiftVouchers() {
        Logger.debug("UI", "Disabling gift vouchers view")
        giftVouchersHeader.visibility = View.GONE
        // The button keeps any listener set earlier, but it is hidden here.
        giftVouchersView.visibility = View.GONE
    }

    override fun openGiftVoucher(clientUrl: String) {
        (activity!! as NavigationBaseActivity).handleAppLinkOnce(clientUrl, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 77 matches the request code used in initRecyclerView. Any other code or a non-OK result
        // falls through to the default handling.
        if (requestCode == 77 && resultCode == Activity.RESULT_OK) {
            activity?.setResult(resultCode, data)
            activity?.finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun initRecyclerView() {
        adapter = GiftAnimationAdapter { gifItem: GiftWrappingItem ->
            val intent = Intent(context, GiftDetailActivity::class.java)
            // The cast selects the Serializable overload of putExtra. It throws if the item is not
            // Serializable.
            intent.putExtra("INTENT_EXTRA_GIFT_ITEM", gifItem as Serializable)
            startActivityForResult(intent, 77)
        }
        recyclerView.adapter = adapter
        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip relayout.
        recyclerView.setHasFixedSize(true)

        val outgoingGiftHorizontalDistance = resources.getDimension(ch.melrivel.payment.R.dimen.gift_animation_card_content_width)
        val outgoingGiftVerticalDistance = R.dimen.gift_recycler_view_vertical_spacing
        // The span count 2 has to match the column count of gridLayoutManager for the spacing to
        // line up.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(2, outgoingGiftHorizontalDistance, outgoingGiftVerticalDistance))
        recyclerView.layoutManager = gridLayoutManager
    }
}
