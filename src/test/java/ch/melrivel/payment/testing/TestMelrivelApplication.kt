package ch.melrivel.payment.testing

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import butterknife.internal.DebouncingOnClickListener
import ch.melrivel.payment.MelrivelApplication
import kotlin.coroutines.ContinuationInterceptor

/**
 * The app's Application in the tests (robolectric.properties), made for each test: before the app starts it frees
 * Compose's main dispatcher. That dispatcher is static, so it outlives the test that made it, and it schedules its
 * work once (a main looper message and a Choreographer frame) until that work runs. When a test ends with work
 * scheduled (a screen's background answer came back after its last idle), Robolectric's reset drops the message and
 * the frame, the dispatcher still counts them as scheduled and never schedules again: every later Compose screen
 * in the JVM stops recomposing (its sections never load). Its queued work runs once it is scheduled anew.
 * ButterKnife's click debouncing is static the same way: a click turns it off until its main looper message runs, so
 * a test ending on a click left it off and every later bound click in the JVM did nothing; it starts on again.
 * The main Choreographer is kept too: Robolectric clears its frame flag and then its looper's messages, and a late
 * answer of the last test (a background thread resuming Compose work) that asks for a frame in between leaves the
 * flag set with its message gone: no frame comes again, so the next screen's window is never laid out nor attached
 * and its Compose content never composes (HomeActivityTest showed only the toolbar). Its flag starts clear.
 */
class TestMelrivelApplication : MelrivelApplication() {
    override fun onCreate() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            dispatcher.javaClass.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }.setBoolean(Choreographer.getInstance(), false)
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        super.onCreate()
    }
}
