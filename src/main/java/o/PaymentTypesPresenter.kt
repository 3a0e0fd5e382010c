package o

import android.os.Bundle
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypePage
import ch.melrivel.payment.ui.activities.payment.type.fragments.BeaconPaymentTypeFragment
import ch.melrivel.payment.ui.activities.payment.type.fragments.ManualCodePaymentTypeFragment
import ch.melrivel.payment.ui.activities.payment.type.fragments.QRCodePaymentTypeFragment
import core.ResourceProvider
import javax.inject.Inject

/**
 * The payment-type screen's presenter (PaymentTypesContract, the screen's version of
 * PaymentTypePresenter): a page per PaymentTypePage in declaration order, without the beacon page
 * when launched from top-up; the requested page is selected, and the loyalty cards overlay shows
 * on the QR code page.
 */
class PaymentTypesPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider
) : PaymentTypesContract.Presenter {

    private var view: PaymentTypesContract.View? = null
    private var launchedFromTopUp = false
    private var pageTypes: List<PaymentTypePage> = emptyList()
    private var paymentType = PaymentTypePage.BEACON_PAGE

    override fun attach(view: PaymentTypesContract.View, state: Bundle?) {
        this.view = view
        launchedFromTopUp = state?.getBoolean(KEY_LAUNCHED_FROM_TOP_UP, false) ?: false
        if (launchedFromTopUp) {
            Logger.debug("UI", "Launched from top up")
        }
        pageTypes = PaymentTypePage.values().filter { !launchedFromTopUp || it != PaymentTypePage.BEACON_PAGE }
        view.showPages(pageTypes.map { page ->
            when (page) {
                PaymentTypePage.BEACON_PAGE -> PaymentTypesContract.Page(BeaconPaymentTypeFragment(),
                    resourceProvider.getString(R.string.pkapp_payment_header_beacon), ch.melrivel.payment.R.drawable.ic_icn_beacon)
                PaymentTypePage.QRCODE_PAGE -> PaymentTypesContract.Page(QRCodePaymentTypeFragment(),
                    resourceProvider.getString(R.string.pkapp_payment_header_qrScanner), ch.melrivel.payment.R.drawable.ic_icn_qrcode)
                PaymentTypePage.MANUALCODE_PAGE -> PaymentTypesContract.Page(ManualCodePaymentTypeFragment(),
                    resourceProvider.getString(R.string.pkapp_payment_header_code), ch.melrivel.payment.R.drawable.ic_icn_code)
            }
        })
        view.showTabs()
        select(state?.getSerializable(KEY_PAYMENT_TYPE) as PaymentTypePage? ?: pageTypes.first())
    }

    override fun detach() {
        view = null
    }

    override fun saveState(outState: Bundle) {
        outState.putSerializable(KEY_PAYMENT_TYPE, paymentType)
        outState.putBoolean(KEY_LAUNCHED_FROM_TOP_UP, launchedFromTopUp)
    }

    override fun restoreState(savedInstanceState: Bundle) {
        (savedInstanceState.getSerializable(KEY_PAYMENT_TYPE) as PaymentTypePage?)?.let { select(it) }
    }

    override fun onPageSelected(position: Int) {
        paymentType = pageTypes[position]
        // The overlay is left as it is in the top-up flow.
        if (!launchedFromTopUp) {
            view?.setOverlayVisible(paymentType == PaymentTypePage.QRCODE_PAGE)
        }
    }

    /** Nothing for this screen: the location dialogs are the notification screen's. */
    override fun onLocationDisabled() {}

    override fun onDismissed() {}

    /** A page that the list lacks (the beacon page from top-up) selects the first page. */
    private fun select(page: PaymentTypePage) {
        view?.selectPage(pageTypes.indexOf(page).coerceAtLeast(0))
    }

    private companion object {
        const val KEY_PAYMENT_TYPE = "PaymentTypesActivity.key_paymentType"
        const val KEY_LAUNCHED_FROM_TOP_UP = "PaymentTypesActivity.key_launchedFromTopUp"
    }
}
