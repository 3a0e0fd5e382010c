package o

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import ch.melrivel.blepairing.BLEBeaconDetectionServiceImpl
import ch.melrivel.payment.datatransfer.payment.enums.LocationServiceStatus
import common.BeaconContract
import common.PermissionCallback
import dagger.Lazy

/**
 * The beacon payment page's presenter: checks location (the beacon scan needs it; the alert's Okay asks
 * for its permission through [requestLocation]), then the Bluetooth permission and that Bluetooth is on,
 * and shows the signal animation with the pay button. The pay button
 * starts the beacon scan (the detection service), which runs until the page stops; the pairing with the
 * beacon found (o.BeaconPairingHandler) is not in the build yet.
 */
class BeaconPagePresenter(
    private val context: Context,
    private val beaconDetection: Lazy<BLEBeaconDetectionServiceImpl>,
    private val requestLocation: (PermissionCallback) -> Unit,
) : BeaconContract.BeaconPresenter {

    private var view: BeaconContract.PaymentTypeView? = null
    private var active = false
    private var scanning = false
    private var locationStatus = LocationServiceStatus.STATUS_OK

    /** The location permission's answer: the page checks again; a denial for good offers the settings. */
    private val locationCallback = object : PermissionCallback {
        override fun onPermissionGranted() = onStart()

        override fun onPermissionDenied() = onStart()

        override fun onPermissionPermanentlyDenied() {
            locationStatus = LocationServiceStatus.PERMISSION_DENIED_PERMANENTLY
            view?.onLocationServiceStatusCheckResult(locationStatus)
        }
    }

    override fun attach(view: BeaconContract.PaymentTypeView) {
        this.view = view
    }

    /** Checks location first: only with it the page goes on to the scan (initializeScan). */
    override fun onStart() {
        val view = view ?: return
        view.showLoading()
        locationStatus = locationServiceStatus()
        view.onLocationServiceStatusCheckResult(locationStatus)
    }

    private fun locationServiceStatus(): LocationServiceStatus {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return when {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ->
                LocationServiceStatus.PERMISSION_NEEDED
            locationManager == null || !locationManager.isLocationEnabled -> LocationServiceStatus.ACTIVATION_NEEDED
            else -> LocationServiceStatus.STATUS_OK
        }
    }

    override fun initializeScan() {
        val view = view ?: return
        if (!view.hasBluetoothPermission()) {
            view.checkForPermission()
            return
        }
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        if (adapter == null || !adapter.isEnabled) view.showBluetoothOff() else view.showAnimation()
    }

    override fun onBluetoothPermissionGranted() = initializeScan()

    override fun onBluetoothPermissionDenied() {
        view?.showBluetoothPermissionNeeded()
    }

    override fun onSettingsClicked() {
        if (locationStatus == LocationServiceStatus.PERMISSION_NEEDED) requestLocation(locationCallback) else view?.openSettings()
    }

    override fun onPayNowClicked() {
        Logger.debug("UI", "Beacon payment requested (active page: ", active, "); scanning for beacons")
        beaconDetection.get().startScanning()
        scanning = true
    }

    override fun setActive(active: Boolean) {
        this.active = active
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {
        if (scanning) {
            beaconDetection.get().stopScanning()
            scanning = false
        }
    }

    override fun onDestroyView() {
        view = null
    }
}
