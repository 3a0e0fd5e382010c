package ch.melrivel.payment.injection.component

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Pair
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.blepairing.BLEBeaconPairingServiceImpl
import ch.melrivel.blepairing.BeaconEntry
import ch.melrivel.blepairing.PairingError
import ch.melrivel.blepairing.PaymentMethod
import ch.melrivel.blepairing.SmartbeaconInfo
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.testing.waitFor
import common.Pairing
import common.PairingClient
import common.PairingProgressListener
import common.PairingRequest
import core.PairingIntent
import o.EventLogger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The smart beacon pairing (BLEBeaconPairingServiceImpl) over Robolectric's Bluetooth: it connects over GATT to the
 * beacon the scan found closest and looks for the beacon's pairing service, whose ids are hidden values that are
 * not in the tree, so every pairing ends at the discovery.
 */
@RunWith(RobolectricTestRunner::class)
class BeaconPairingTest {
    private val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
    private val address = "00:11:22:33:44:02"
    private val events = mutableListOf<String>()

    private val adapter: BluetoothAdapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.also {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(it).setEnabled(true)
    }

    /** Agrees to a pairing unless told not to, and records what it is told. */
    private inner class Client(private val agree: Boolean = true) : PairingClient {
        var pairing: Pairing? = null
        override fun shouldStartPairing(pairing: Pairing) = agree.also { events += "asked ${pairing.beaconEntry.deviceAddress}" }
        override fun onPairingStarted(pairing: Pairing) { this.pairing = pairing; events += "started" }
        override fun authenticatePairing(pairing: Pairing) { events += "authenticate" }
        override fun onPairingCompleted(pairingError: PairingError?) { events += "completed $pairingError" }
    }

    private val progress = object : PairingProgressListener {
        override fun onConnected() { events += "connected" }
        override fun onChallengeWritten() { events += "challenge written" }
        override fun onAuthenticating() { events += "authenticating" }
        override fun onCompleted() { events += "progress completed" }
        override fun onDisconnected() { events += "disconnected" }
    }

    private fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A pairing service whose beacon source always offers the given beacon (null: none close enough). */
    private fun pairingWith(beacon: BeaconEntry?) = BLEBeaconPairingServiceImpl(app,
        { Pair<PairingRequest, String>(PairingIntent(beacon), "state") }, EventLogger.getInstance(app)).also { it.progressListener = progress }

    private fun beacon() = BeaconEntry(address, UUID.randomUUID().toString(), null, null).apply { version = BeaconEntry.BeaconVersion.V2_1 }

    /** An advertisement with one record: the complete list of 128-bit service UUIDs (type 7), little-endian. */
    private fun advertisement(uuid: UUID) = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN)
        .put(17).put(7).putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()

    private fun gatt(): BluetoothGatt = shadowOf(adapter.getRemoteDevice(address)).bluetoothGatts.last()

    @Test
    fun thePairingConnectsToTheBeaconTheScanFoundAndStopsAtTheHiddenServiceIds() {
        val component = DaggerApplicationComponent.builder().create(app) as DaggerApplicationComponent
        val detection = component.library.beaconDetectionProvider.get()
        val configured = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        detection.setBeaconUuids(listOf(SmartbeaconInfo(configured.toString(), -70f, 0f, PaymentMethod.ALL)))
        detection.startScanning()
        // Of the advertisements scanned, only a beacon of a configured service UUID becomes the one the pairing goes to.
        detection.onScanResult(1L, "00:11:22:33:44:01", -40, advertisement(UUID.randomUUID()))
        detection.onScanResult(2L, address, -50, advertisement(configured))
        // The advertisements are parsed on the detection's worker thread.
        val candidate = waitFor { detection.pairingIntentWithState.first.beacon }
        assertEquals(address, candidate.deviceAddress)
        assertEquals(configured.toString(), candidate.serviceUuid)
        val pairing = component.library.beaconPairingProvider.get()
        pairing.progressListener = progress

        pairing.startPairing(Client())
        idle()
        assertEquals(listOf("asked $address", "started"), events)

        // The beacon answers the connection and offers a service; the pairing's service UUID is a hidden value.
        shadowOf(gatt()).addDiscoverableService(BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY))
        shadowOf(adapter.getRemoteDevice(address)).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        idle()
        assertEquals(listOf("asked $address", "started", "connected", "completed ${PairingError.Discovery}"), events)
        assertEquals(true, shadowOf(gatt()).isClosed)
        detection.stopScanning()
    }

    @Test
    fun aPairingEndsWithTheReasonItCannotGoOn() {
        // No beacon close enough: the client is not even asked.
        pairingWith(null).startPairing(Client())
        idle()
        assertEquals(listOf("completed ${PairingError.Connection}"), events)

        events.clear()
        pairingWith(beacon()).startPairing(Client(agree = false))
        idle()
        assertEquals(listOf("asked $address", "completed ${PairingError.RefusedByClient}"), events)

        // A beacon that never offers its services: the pairing times out after 20 s.
        events.clear()
        pairingWith(beacon()).startPairing(Client())
        idle(19_900)
        assertTrue(events.none { it.startsWith("completed") })
        idle(200)
        assertEquals("completed ${PairingError.Timeout}", events.last())

        // A second pairing while one runs is refused.
        events.clear()
        val service = pairingWith(beacon())
        service.startPairing(Client())
        idle()
        service.startPairing(Client())
        idle()
        assertEquals(listOf("asked $address", "started", "completed ${PairingError.Refused}"), events)
    }

    @Test
    fun aRunningPairingEndsWhenStoppedOrTheAppGoesToTheBackgroundOrTheCodeComesTooEarlyAndRetriesWhenBluetoothTurnsOff() {
        val client = Client()
        pairingWith(beacon()).startPairing(client)
        idle()
        client.pairing!!.stop()
        idle()
        assertEquals("completed ${PairingError.Cancelled}", events.last())

        val service = pairingWith(beacon())
        service.startPairing(Client())
        idle()
        service.onAppBackground()
        idle()
        assertEquals("completed ${PairingError.AppInBackground}", events.last())

        // Bluetooth turned off while the beacon is being connected (the adapter's state broadcast): the connection
        // retries, switching Bluetooth on again.
        events.clear()
        pairingWith(beacon()).startPairing(Client())
        idle()
        assertEquals(listOf("asked $address", "started"), events)
        shadowOf(adapter).setEnabled(false)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        idle()
        assertTrue(adapter.isEnabled)
        assertEquals(listOf("asked $address", "started", "connected"), events)

        // The transaction code is written only once the beacon's challenge is authenticated.
        events.clear()
        val third = Client()
        pairingWith(beacon()).startPairing(third)
        idle()
        third.pairing!!.writeTransactionCode(null)
        idle()
        assertEquals(listOf("asked $address", "started", "completed ${PairingError.Unknown}"), events)
    }

    @Test
    fun bluetoothTurnedOffAfterAPairingEndedStaysOff() {
        // A beacon that never offers its services: the pairing times out after 20 s and lets go of the beacon.
        val service = pairingWith(beacon())
        service.startPairing(Client())
        idle(20_100)
        assertEquals("completed ${PairingError.Timeout}", events.last())

        shadowOf(adapter).setEnabled(false)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        idle()
        assertFalse(adapter.isEnabled)

        // The next pairing of the same service again retries when Bluetooth turns off.
        shadowOf(adapter).setEnabled(true)
        service.startPairing(Client())
        idle()
        shadowOf(adapter).setEnabled(false)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        idle()
        assertTrue(adapter.isEnabled)
    }
}
