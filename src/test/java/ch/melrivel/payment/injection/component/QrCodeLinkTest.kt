package ch.melrivel.payment.injection.component

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.home.HomeActivity
import ch.melrivel.walletapp.lib.modules.payment.enums.PaymentStatus
import common.ProgressDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A notification's QR code link (the system notification of a push opens home with it): the screen hands the code
 * to the library's operation controller and the backend (the replacement server) resolves it into a payment that waits
 * for the user's confirmation; the screen's progress is gone then.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodeLinkTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    @Test
    fun aQrCodeLinkStartsItsPayment() {
        useServer(server)
        val application = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        val payments = (application.component() as DaggerApplicationComponent).library.paymentServiceProvider.get()
        val intent = Intent(application, HomeActivity::class.java)
            .putExtra("EXTRA_NOTIFICATION_APP_LINK", "melrivel://ch.melrivel.wallet/qrCodeScan/merchant=Bakery&amount=12.50")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        idleUntil { payments.paymentInfo != null && activity.supportFragmentManager.findFragmentByTag(ProgressDialogFragment.TAG) == null }
        assertEquals(PaymentStatus.PAIRED, payments.paymentInfo!!.paymentStatus)
        assertEquals("Bakery", payments.paymentInfo!!.merchantName)
        assertEquals("12.50", payments.paymentInfo!!.amount.toPlainString())
        assertEquals("WAITING_AUTHORIZATION", server.order(payments.paymentInfo!!.orderUuid.toString()).get("orderState").asString)
    }
}
