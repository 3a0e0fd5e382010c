package ch.melrivel.payment.injection.component

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.blepairing.PaymentMethod
import ch.melrivel.blepairing.SmartbeaconInfo
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.testing.waitFor
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity
import ch.melrivel.payment.ui.activities.payment.type.fragments.BeaconPaymentTypeFragment
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The beacon page's pay button starts the BLE scan of the beacon detection; the scan ends when the screen stops. Of the
 * advertisements scanned, only a beacon of a configured service UUID becomes the one a pairing would go to.
 */
@RunWith(RobolectricTestRunner::class)
class BeaconScanTest {
    private fun bluetoothOn(app: MelrivelApplication) = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.also {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(it).setEnabled(true)
    }

    /** An advertisement with one record: the complete list of 128-bit service UUIDs (type 7), little-endian. */
    private fun advertisement(uuid: UUID) = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN)
        .put(17).put(7).putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()

    @Test
    fun payButtonStartsTheScanUntilTheScreenStops() {
        val adapter = bluetoothOn(ApplicationProvider.getApplicationContext())
        val scanner = shadowOf(adapter.bluetoothLeScanner)

        val controller = Robolectric.buildActivity(PaymentTypesActivity::class.java).setup()
        assertTrue(scanner.scanCallbacks.isEmpty())
        controller.get().supportFragmentManager.fragments.filterIsInstance<BeaconPaymentTypeFragment>().single().payNowButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, scanner.activeScans.size)

        controller.pause().stop()
        assertTrue(scanner.activeScans.isEmpty())
    }

    @Test
    fun onlyABeaconOfAConfiguredUuidBecomesThePairingCandidate() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        bluetoothOn(app)
        val component = DaggerApplicationComponent.builder().create(app) as DaggerApplicationComponent
        val detection = component.library.beaconDetectionProvider.get()
        val configured = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        detection.setBeaconUuids(listOf(SmartbeaconInfo(configured.toString(), -70f, 0f, PaymentMethod.ALL)))
        detection.startScanning()

        detection.onScanResult(1L, "00:11:22:33:44:01", -40, advertisement(UUID.randomUUID()))
        detection.onScanResult(2L, "00:11:22:33:44:02", -50, advertisement(configured))
        // The advertisements are parsed on the detection's worker thread.
        val candidate = waitFor { detection.pairingIntentWithState.first.beacon }
        assertEquals("00:11:22:33:44:02", candidate.deviceAddress)
        assertEquals(configured.toString(), candidate.serviceUuid)
        detection.stopScanning()
    }
}
