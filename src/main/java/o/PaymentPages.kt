package o

/**
 * The fragments on the payment-types pager, and their presenters that the screen starts and stops
 * scanning through while the loyalty-card overlay is open.
 */
interface PaymentPages {
    interface Page

    interface Presenter {
        fun startScanning()

        fun stopScanning()
    }
}
