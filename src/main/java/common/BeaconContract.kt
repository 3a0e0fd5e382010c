package common

import androidx.annotation.StringRes
import ch.melrivel.payment.datatransfer.payment.enums.LocationServiceStatus
import o.BaseContract

/**
 * The beacon payment page: location and Bluetooth state, the signal animation and the pay button.
 */
interface BeaconContract {

    interface PaymentTypeView : BaseContract.BaseView {
        fun isInternetAvailable(): Boolean
        fun hasBluetoothPermission(): Boolean
        fun onLocationServiceStatusCheckResult(locationServiceStatus: LocationServiceStatus)
        fun showAnimation()
        fun showLoading()
        fun showBluetoothOff()
        fun showBluetoothPermissionNeeded()
        fun showError(message: String?)
        fun checkForPermission()
        fun showHint(@StringRes textRes: Int)
        fun showPayNowText(@StringRes textRes: Int)
        fun openSettings()
    }

    interface BeaconPresenter : BaseContract.BasePresenter<PaymentTypeView> {
        fun initializeScan()
        fun onSettingsClicked()
        fun onPayNowClicked()
        fun onBluetoothPermissionGranted()
        fun onBluetoothPermissionDenied()

        /** Whether the page is the one shown, so that only it answers a beacon. */
        fun setActive(active: Boolean)
    }
}
