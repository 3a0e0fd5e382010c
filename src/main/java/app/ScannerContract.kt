package app

import com.belritra.datacapture.core.capture.DataCaptureContext

/**
 * Belritra Barcode Scanner interface.
 */
interface ScannerContract : MvpContract {

    /**
     * The presenter also receives scan results as a ScanListener.
     */
    interface Presenter : MvpContract.Presenter<View>, ScanListener {
        fun activate()
        fun deactivate()
    }

    /**
     * The Belritra barcode scanner.
     */
    interface View : MvpContract.View {

        fun begin()

        fun begin(enabled: Boolean)

        fun reset()

        fun release()

        /**
         * Sets a limit expressed in milliseconds.
         */
        fun setLimit(delimitMs: Int)

        /**
         * Connects the view to the Belritra data capture context.
         */
        fun attach(context: DataCaptureContext)

        fun setActive(active: Boolean)

        fun finish()

        fun clear()

        fun setVisible(isVisible: Boolean)
    }
}
