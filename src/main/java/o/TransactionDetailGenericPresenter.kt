package o

import androidx.lifecycle.LifecycleOwner
import ch.melrivel.scheme.sdk.retrofit.model.OrderTypeInfo
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails
import core.ContentLoaderContract

/**
 * The generic transaction detail page's presenter (TransactionDetailGenericFragment, a merchant
 * payment, and TransferDetailFragment, a load or unload): given the order the launcher loaded, it
 * shows the merchant (a load's or unload's kind and bank account) and the amount as the title and
 * the total; the order carries no coupons, image or benefit, so those sections are hidden.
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
        val amount = details.requestedAmount?.let { AmountFormatter.format(it) }
        // A load or unload shows its kind and bank account in place of a merchant.
        when (details.orderType) {
            OrderTypeInfo.LOAD_LSV, OrderTypeInfo.LOAD_LSV_PREFINANCED -> view.showIbanDetails(amount, details.iban)
            OrderTypeInfo.UNLOAD_PC -> view.showCashLoad(details.iban, amount)
            OrderTypeInfo.LOAD_ESR -> {
                view.showEsr()
                view.setTotalAmount(amount, false)
            }
            else -> {
                view.showMerchantInfo(details.merchantName, null, null, null)
                view.setTotalAmount(amount, false)
            }
        }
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
