/*
 * Checks payment by manual code through PaymentTypesActivity, with the component's base URL
 * pointed at a local backend server. Kotlin runs property initializers and init blocks in the
 * order they are declared. So the base URL is set before the payment service and the activity are
 * created, and the activity is built against the server. The second init block moves the pager
 * before any test types a code. enterCode types and submits a code. startedScreens drains the
 * activity's queue of started intents. orderState reads the state of the current payment's order
 * from the server.
 */
package ch.melrivel.payment.injection.component

import android.graphics.Bitmap
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.ui.activities.payment.flow.PaymentActivity
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity
import ch.melrivel.payment.ui.activities.payment.type.fragments.ManualCodePaymentTypeFragment
import ch.melrivel.payment.ui.activities.payment.type.fragments.QRCodePaymentTypeFragment
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException
import ch.melrivel.walletapp.lib.modules.payment.enums.PaymentStatus
import ch.melrivel.walletapp.lib.modules.payment.implementation.errors.PaymentSigningError
import ch.melrivel.scheme.sdk.model.PaymentInformationResponse
import ch.melrivel.scheme.sdk.model.PaymentInformationResponseState
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.data.FrameData
import java.util.UUID
import o.BarcodeCaptureHolder
import o.PaymentServiceListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A payment by manual code: the code typed on the payment-types page goes through the library's operation
 * controller and code resolver to the backend (the replacement server), whose payment the library's payment
 * module then holds for the user's confirmation, and the payment screen opens. A code the QR page's scanner reports
 * goes the same way.
 */
@RunWith(RobolectricTestRunner::class)
class ManualCodePaymentTest {
    private val server = BackendServer.start(0)
    private val component = ApplicationProvider.getApplicationContext<MelrivelApplication>().component() as DaggerApplicationComponent

    /**
     * This init must come before the activity property below, because property initializers and
     * init blocks run top to bottom.
     */
    init {
        component.baseUrlResolver().customBaseUrl = server.url()
    }

    /**
     * This is the payment service the library holds. Its paymentInfo stays null until a code's
     * payment has been taken on.
     */
    private val payments = component.library.paymentServiceProvider.get()

    @After
    fun stop() = server.close()

    /**
     * The activity is built here, after the base URL has been set, so its calls go to this server.
     */
    private val activity = Robolectric.buildActivity(PaymentTypesActivity::class.java).setup().get()
    private val page = activity.supportFragmentManager.fragments.filterIsInstance<ManualCodePaymentTypeFragment>().single()

    /**
     * Moves the pager to item 2 and idles so the change takes effect before the tests use the
     * manual-code page.
     */
    init {
        activity.viewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Typing a non-empty code must enable the button. The click then submits the code.
     */
    private fun enterCode(code: String) {
        page.codeInputField.editText!!.setText(code)
        assertTrue(page.codeButton.isEnabled)
        page.codeButton.performClick()
    }

    /**
     * generateSequence stops at the first null, so this empties the queue. A later call sees only
     * the screens started after this one.
     */
    private fun startedScreens() = generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    /**
     * Needs a current payment, and looks up its order on the server by the order's UUID.
     */
    private fun orderState() = server.order(payments.paymentInfo!!.orderUuid.toString()).get("orderState").asString

    /**
     * Passes as long as the call throws nothing on a fragment that is not attached.
     */
    @Test
    fun aLoadingChangeForAPageOffItsScreenIsDropped() {
        // A page without its activity has nowhere to show the loading.
        ManualCodePaymentTypeFragment().onLoadingChanged(false)
    }

    @Test
    fun aTypedCodeStartsItsPaymentAndOpensThePaymentScreen() {
        // The field says what it takes (it stood unlabelled).
        assertEquals("Payment code", page.codeInputField.hint.toString())
        // The assertions below expect merchant Bakery and amount 12.50, the values written into
        // this code.
        enterCode("merchant=Bakery&amount=12.50")
        idleUntil { payments.paymentInfo != null }

        // A payment waiting for the user's confirmation is PAIRED locally, while its order on the
        // server is WAITING_AUTHORIZATION.
        assertEquals(PaymentStatus.PAIRED, payments.paymentInfo!!.paymentStatus)
        assertEquals("12.50", payments.paymentInfo!!.amount.toPlainString())
        assertEquals("Bakery", payments.paymentInfo!!.merchantName)
        assertEquals("WAITING_AUTHORIZATION", orderState())
        assertTrue(PaymentActivity::class.java.name in startedScreens())
        // The field is cleared once the payment has been taken on.
        assertEquals("", page.codeInputField.editText!!.text.toString())
    }

    @Test
    fun aCodeTheQrScannerReportsStartsItsPaymentToo() {
        val qrPage = activity.supportFragmentManager.fragments.filterIsInstance<QRCodePaymentTypeFragment>().single()
        // What the capture reports once a licensed SDK recognises a code (the stand-in's licence check refuses every key).
        val session = BarcodeCaptureSession(listOf(Barcode(Symbology.QR, "merchant=Bakery&amount=12.50")))
        // A 1×1 bitmap is enough frame data for the listener call.
        val frame = FrameData(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        (qrPage.presenter as BarcodeCaptureListener).onBarcodeScanned(BarcodeCaptureHolder().barcodeCapture, session, frame)
        idleUntil { payments.paymentInfo != null }

        assertEquals("Bakery", payments.paymentInfo!!.merchantName)
        assertTrue(PaymentActivity::class.java.name in startedScreens())
    }

    @Test
    fun aRefusedCodeShowsTheBackendsMessageAndStartsNothing() {
        // The backend refuses this code. Its message appears as the field error, the button turns
        // off, and no payment or screen starts.
        enterCode("hello")
        idleUntil { page.codeInputField.error != null }

        assertEquals("This code cannot be used for a payment.", page.codeInputField.error.toString())
        assertFalse(page.codeButton.isEnabled)
        assertNull(payments.paymentInfo)
        assertFalse(PaymentActivity::class.java.name in startedScreens())
        // Only a waiting payment can be confirmed or cancelled.
        assertTrue(runCatching { payments.confirmPayment(null, null) }.exceptionOrNull() is PaymentModuleException)
        assertTrue(runCatching { payments.cancelPayment() }.exceptionOrNull() is PaymentModuleException)
    }

    @Test
    fun aWaitingPaymentHoldsBackANewCodeAndItsConfirmationStopsAtSigning() {
        enterCode("merchant=Bakery&amount=3.00")
        idleUntil { payments.paymentInfo != null }
        val first = payments.paymentInfo!!.orderUuid

        // This code is refused at once, with no wait, because the first payment is still waiting.
        // The first order stays the current one.
        enterCode("merchant=Florist&amount=8.00")
        assertEquals("the operation cannot be completed while a payment is in progress", page.codeInputField.error.toString())
        assertEquals(first, payments.paymentInfo!!.orderUuid)

        // The signer reads the currency it signs from a hidden table that is not in the tree: the order stays open.
        var error: ModuleError? = null
        // The `by` delegation passes every callback to the default listener except onPaymentError,
        // which records the error.
        payments.listener = object : PaymentServiceListener by component.payment.defaultPaymentServiceListenerProvider.get() {
            override fun onPaymentError(paymentInfo: PaymentInfo, moduleError: ModuleError) {
                error = moduleError
            }
        }
        payments.confirmPayment(null, null)
        idleUntil { error != null }
        assertTrue(error is PaymentSigningError)
        // After the signing error, the payment stays PAIRED and the server's order stays open.
        assertEquals(PaymentStatus.PAIRED, payments.paymentInfo!!.paymentStatus)
        assertEquals("WAITING_AUTHORIZATION", orderState())
    }

    @Test
    fun anUnreachableBackendShowsTheFailure() {
        // Closing the server before the code is entered makes the request fail. The field then
        // shows an error, and no payment is taken on.
        server.close()
        enterCode("merchant=Bakery&amount=3.00")
        idleUntil { page.codeInputField.error != null }

        assertTrue(page.codeInputField.error != null)
        assertNull(payments.paymentInfo)
    }

    @Test
    fun onlyAPaymentWaitingForTheUserHoldsBackNewCodes() {
        // Builds a response with a new order UUID and the given state, and sets it to need
        // confirmation.
        fun payment(state: PaymentInformationResponseState?) = PaymentInformationResponse().apply {
            orderUuid = UUID.randomUUID()
            status = state
            confirmationNeeded = true
        }
        // WAITING_CONFIRMATION_WITH_COUPON maps to PAIRED and makes the service blocking.
        payments.initializePayment(payment(PaymentInformationResponseState.WAITING_CONFIRMATION_WITH_COUPON))
        assertEquals(PaymentStatus.PAIRED, payments.paymentInfo!!.paymentStatus)
        assertTrue(payments.isBlocking)

        // SUCCESSFUL replaces the current payment, stops blocking, and leaves nothing to confirm,
        // so confirmPayment throws.
        payments.initializePayment(payment(PaymentInformationResponseState.SUCCESSFUL))
        assertEquals(PaymentStatus.SUCCESSFUL, payments.paymentInfo!!.paymentStatus)
        assertFalse(payments.isBlocking)
        assertTrue(runCatching { payments.confirmPayment(null, null) }.exceptionOrNull() is PaymentModuleException)

        // A payment without its order can't be processed.
        assertTrue(runCatching { payments.initializePayment(payment(null).apply { orderUuid = null }) }.exceptionOrNull() is PaymentModuleException)
    }
}
