package app

import android.os.Looper
import android.view.View
import android.widget.TextView
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.ui.activities.FinalStepActivity
import o.FirebaseAnalyticsTracker
import o.MetricsInitializer
import o.TimeoutMessagesHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The loading dialog with a timeout handler: its message stays hidden until the five-second event
 * shows the waiting hint, and a dismissed dialog takes no late events.
 */
@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {

    private fun showWithTimeout(): LoadingDialog {
        val activity = Robolectric.buildActivity(FinalStepActivity::class.java).setup().get()
        val dialog = LoadingDialog(activity)
        dialog.timeout = TimeoutMessagesHandler(FirebaseAnalyticsTracker(activity, MetricsInitializer()))
        dialog.tag = "registration"
        dialog.show()
        return dialog
    }

    private fun message(dialog: LoadingDialog): TextView = dialog.findViewById(R.id.loading_dialog_tv_text)

    @Test
    fun waitingHintShowsAfterFiveSeconds() {
        val dialog = showWithTimeout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900))
        assertEquals(View.INVISIBLE, message(dialog).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.VISIBLE, message(dialog).visibility)
        assertEquals("This is taking longer than usual…", message(dialog).text.toString())
        // The hint has its line in the dialog (the icon above it took all the height).
        assertTrue(message(dialog).height > 0)
    }

    @Test
    fun dismissedDialogTakesNoLateTimeout() {
        val dialog = showWithTimeout()
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(View.INVISIBLE, message(dialog).visibility)
    }
}
