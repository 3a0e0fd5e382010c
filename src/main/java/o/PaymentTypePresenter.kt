/*
 * Drives a tabbed payment-type screen. It builds one page per PaymentTypePage entry, hides the
 * beacon page when the saved state says the screen was launched from top-up, and tracks which page
 * is selected. onViewCreated has to run first, because it stores the view and the
 * launchedFromTopUp flag that visiblePages and onPageSelected rely on. The selected type is saved
 * into and read back from the Bundle under a fixed key. onDetach drops the view, so later view
 * calls do nothing, and onConfirmed only marks the shared StateHolder builder as acknowledged.
 */
package o

import android.os.Bundle

import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypePage
import ch.melrivel.payment.ui.activities.payment.type.fragments.BeaconPaymentTypeFragment
import ch.melrivel.payment.ui.activities.payment.type.fragments.ManualCodePaymentTypeFragment
import ch.melrivel.payment.ui.activities.payment.type.fragments.QRCodePaymentTypeFragment

import javax.inject.Inject

class PaymentTypePresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val stateHolder: StateHolder
) : PaymentTypeContract.Presenter {

    private var view: PaymentTypeContract.View? = null
    /**
     * Set only from the saved Bundle in onViewCreated, and false when there is no Bundle or no
     * stored flag.
     */
    private var launchedFromTopUp = false
    /**
     * Starts as the beacon page and is replaced by a restored value or by a page selection.
     */
    private var paymentType: PaymentTypePage = PaymentTypePage.BEACON_PAGE

    override fun onDetach() {
        view = null
    }

    override fun onViewCreated(view: PaymentTypeContract.View, savedInstanceState: Bundle?) {
        this.view = view
        launchedFromTopUp = savedInstanceState?.getBoolean("PaymentTypesActivity.key_launchedFromTopUp", false)
            ?: false
        if (launchedFromTopUp) {
            AppLogger.d("UI", "Launched from top up")
        }

        // Pages keep enum order, and from top-up the beacon entry is filtered out before building,
        // so fewer pages are shown.
        val pages = PaymentTypePage
            .values()
            .filter { if (launchedFromTopUp) it != PaymentTypePage.BEACON_PAGE else true }
            .map { page ->
                when (page) {
                    PaymentTypePage.MANUALCODE_PAGE -> PaymentTypeContract.Page(
                        title = resourceProvider.getString(R.string.pkapp_payment_header_code),
                        fragment = ManualCodePaymentTypeFragment(),
                        icon = ch.melrivel.payment.R.drawable.ic_icn_code,
                        page = PaymentTypePage.MANUALCODE_PAGE.ordinal
                    )
                    PaymentTypePage.QRCODE_PAGE -> PaymentTypeContract.Page(
                        title = resourceProvider.getString(R.string.pkapp_payment_header_qrScanner),
                        fragment = QRCodePaymentTypeFragment(),
                        icon = ch.melrivel.payment.R.drawable.ic_icn_qrcode,
                        page = PaymentTypePage.QRCODE_PAGE.ordinal
                    )
                    PaymentTypePage.BEACON_PAGE -> PaymentTypeContract.Page(
                        title = resourceProvider.getString(R.string.pkapp_payment_header_beacon),
                        fragment = BeaconPaymentTypeFragment(),
                        icon = ch.melrivel.payment.R.drawable.ic_icn_beacon,
                        page = PaymentTypePage.BEACON_PAGE.ordinal
                    )
                }
            }
        this.view?.showPages(pages)

        this.view?.onPagesReady()

        // A missing or differently typed saved value keeps the current paymentType, so a first
        // launch keeps the beacon default.
        paymentType = savedInstanceState?.getSerializable("PaymentTypesActivity.key_paymentType") as? PaymentTypePage
            ?: paymentType
        this.view?.showSelected(PaymentTypePages.pageIndex(paymentType, pages))
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.putSerializable("PaymentTypesActivity.key_paymentType", paymentType)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        paymentType = savedInstanceState?.getSerializable("PaymentTypesActivity.key_paymentType") as PaymentTypePage
        // The lookup uses the same filtered order the pages were built in, so the index matches
        // the shown tab position.
        view?.showSelected(visiblePages().indexOf(paymentType))
    }

    override fun onPageSelected(position: Int) {
        // position indexes the filtered list, which lines up with the pages built in onViewCreated
        // only while launchedFromTopUp is unchanged.
        val selected = visiblePages()[position]
        paymentType = selected
        // When launched from top-up, the QR code visibility is never toggled here.
        if (!launchedFromTopUp) {
            view?.setQrCodeVisible(selected == PaymentTypePage.QRCODE_PAGE)
        }
    }

    override fun onNavigateBack() {
        // Back navigation is ignored while the beacon page is selected.
        if (PaymentTypePage.BEACON_PAGE != paymentType) {
            view?.navigateBack()
        }
    }

    override fun onConfirmed() {
        stateHolder.builder?.acknowledged = true
    }

    private fun visiblePages(): List<PaymentTypePage> = PaymentTypePage
        .values()
        .filter { if (launchedFromTopUp) it != PaymentTypePage.BEACON_PAGE else true }
}
