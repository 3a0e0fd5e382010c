/*
 * Runs PaymentTypesActivity under Robolectric with a shadowed Bluetooth adapter and LE scanner,
 * and checks when the beacon page scans. The pay button starts exactly one scan. Stopping the
 * activity ends that scan. A Bluetooth-off broadcast removes it, and a Bluetooth-on broadcast
 * brings it back. Another test follows the permission requests that the page's settings button
 * starts, and checks that only the beacon page reacts to the answer. Each test finds the page
 * among the activity's fragments by its type. After every action it idles the main looper, so
 * posted work has run before the assertions.
 */
package ch.melrivel.payment.injection.component

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity
import ch.melrivel.payment.ui.activities.payment.type.fragments.BeaconPaymentTypeFragment
import ch.melrivel.payment.ui.activities.payment.type.fragments.QRCodePaymentTypeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The beacon page's pay button starts the BLE scan of the beacon detection; the scan ends when the screen stops, and
 * pauses while Bluetooth is off (which of the beacons scanned a pairing goes to: BeaconPairingTest). Without the
 * location permission the page asks for it.
 */
@RunWith(RobolectricTestRunner::class)
class BeaconScanTest {
    /**
     * Grants the location and Bluetooth scan/connect permissions and switches the shadow adapter
     * on. It returns the adapter so that tests can reach its LE scanner's shadow.
     */
    private fun bluetoothOn(app: MelrivelApplication) = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.also {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(it).setEnabled(true)
    }

    @Test
    fun payButtonStartsTheScanUntilTheScreenStops() {
        val adapter = bluetoothOn(ApplicationProvider.getApplicationContext())
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // The server has to be in use before the activity is built. The scan filter checked below
        // carries the beacon UUID from the configuration that start-up loads from this server.
        val server = BackendServer.start(0)
        useServer(server)

        val controller = Robolectric.buildActivity(PaymentTypesActivity::class.java).setup()
        // Building and resuming the activity does not start a scan by itself. Only the button
        // click does.
        assertTrue(scanner.scanCallbacks.isEmpty())
        controller.get().supportFragmentManager.fragments.filterIsInstance<BeaconPaymentTypeFragment>().single().payNowButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling the main looper runs the work the click posted, which registers exactly one scan.
        assertEquals(1, scanner.activeScans.size)
        // The scan looks for the smart beacons of the mobile configuration the start-up loaded.
        idleUntil { scanner.activeScans.singleOrNull()?.scanFilters()?.any { it.serviceUuid?.uuid.toString() == BackendServer.BEACON_UUID } == true }
        assertTrue(scanner.activeScans.single().scanFilters()!!.any { it.serviceUuid?.uuid.toString() == BackendServer.BEACON_UUID })
        // The server is no longer needed once the filter has been seen. Ending the scan does not
        // depend on it.
        server.close()

        // Goes through pause and then stop, in lifecycle order. The scan must be gone once the
        // activity has stopped.
        controller.pause().stop()
        assertTrue(scanner.activeScans.isEmpty())
    }

    @Test
    fun aScanResultWithoutItsRecordIsSkipped() {
        val adapter = bluetoothOn(ApplicationProvider.getApplicationContext())
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        val controller = Robolectric.buildActivity(PaymentTypesActivity::class.java).setup()
        controller.get().supportFragmentManager.fragments.filterIsInstance<BeaconPaymentTypeFragment>().single().payNowButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Sends a result whose scan record is null. The callback has to skip it without ending the
        // scan, so one active scan remains.
        scanner.scanCallbacks.single().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
            ScanResult(adapter.getRemoteDevice("00:11:22:33:44:03"), null, -50, 0L))
        assertEquals(1, scanner.activeScans.size)
    }

    @Test
    fun okayAsksForTheLocationAndOnlyTheBeaconPageHearsTheAnswer() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        // Reads the permissions declared in the manifest. The assertion message is that list, so a
        // failure shows what is actually declared.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        assertTrue(declared.toString(), declared.containsAll(listOf(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)))
        // Location services are on and no permission has been granted, so the message asserted
        // below comes from the missing permission alone.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val activity = Robolectric.buildActivity(PaymentTypesActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<BeaconPaymentTypeFragment>().single()
        val qrPage = activity.supportFragmentManager.fragments.filterIsInstance<QRCodePaymentTypeFragment>().single()
        assertEquals("Turn on location to pay at a terminal.", page.beaconTextView.text.toString())

        // The settings button asks for fine location only. Bluetooth is requested later, once
        // location has been granted.
        page.settingsButton.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Robolectric does not deliver the permission answer on its own, so the test hands it to
        // the activity with the request's own code. The activity has to route the answer to the
        // beacon page only. The QR page's visible progress bar and the activity that is still
        // running show that nothing else reacted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        // The page goes on to the Bluetooth permission; the QR page still waits for its camera's answer.
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(View.VISIBLE, qrPage.qrCodeCameraProgressBar.visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theScanPausesWhileBluetoothIsOffAndGoesOnOnceItIsBackOn() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        val adapter = bluetoothOn(app)
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        val controller = Robolectric.buildActivity(PaymentTypesActivity::class.java).setup()
        controller.get().supportFragmentManager.fragments.filterIsInstance<BeaconPaymentTypeFragment>().single().payNowButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, scanner.activeScans.size)

        // Sets the shadow adapter's state to match the broadcast before sending it, as a real
        // adapter would, then idles so the receiver runs.
        fun bluetooth(state: Int) {
            shadowOf(adapter).setEnabled(state == BluetoothAdapter.STATE_ON)
            app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // With Bluetooth off, the running scan is removed rather than left registered.
        bluetooth(BluetoothAdapter.STATE_OFF)
        assertTrue(scanner.activeScans.isEmpty())
        // Once Bluetooth is back on, exactly one scan is running again, without another button
        // click.
        bluetooth(BluetoothAdapter.STATE_ON)
        assertEquals(1, scanner.activeScans.size)
    }
}
