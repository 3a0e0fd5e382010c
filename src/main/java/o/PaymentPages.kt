package o

/**
 * A page of the payment-type screen's pager (PaymentTypeFragment), and the scanning its presenter runs
 * while the loyalty cards overlay leaves the page visible.
 */
interface PaymentPages {

    interface Page

    interface Presenter {
        fun startScanning()
        fun stopScanning()
    }
}
