package o

import androidx.lifecycle.LifecycleOwner
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails
import core.ContentLoaderContract

/**
 * The generic transaction detail page's presenter (TransactionDetailGenericFragment, a merchant
 * payment): given the order the launcher loaded, it shows the merchant and the amount as the title
 * and the total; the order carries no coupons, image or benefit, so those sections are hidden.
 */
class TransactionDetailGenericPresenter(
    private val view: TransactionDetailContract.TransactionDetailView,
) : TransactionDetailContract.TransactionDetailPresenter {
    private var details: OrderDetails? = null
    private var callback: ContentLoaderContract.ContentLoaderCallback? = null

    override fun onDetailsReady(orderDetails: OrderDetails?) {
        details = orderDetails
    }

    override fun getTitle(): String = details?.merchantName.orEmpty()

    override fun attachView(owner: LifecycleOwner) {}

    override fun register(callback: ContentLoaderContract.ContentLoaderCallback) {
        this.callback = callback
        load()
    }

    override fun load() {
        val details = details ?: return
        callback?.inflateBaseLayout()
        view.showMerchantInfo(details.merchantName, null, null, null)
        view.setTotalAmount(details.requestedAmount?.let { AmountFormatter.format(it) }, false)
        view.hideCoupons()
        view.hideImageHolder()
        view.hideMelrivelBenefit()
    }

    /** The order has no merchant connection (UOF) or SBS details to open. */
    override fun onUofClicked() {}

    override fun onDetailsClicked() {}

    override fun resume() {}

    override fun pause() {}

    override fun detachView() {
        callback = null
    }
}
