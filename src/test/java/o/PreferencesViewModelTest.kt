/*
 * Builds PreferencesViewModel over a SessionStore whose two suspend functions return at once, then
 * reads uiState. Any exception that escapes to the test thread's uncaught handler during
 * construction is caught and recorded.
 */
package o

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The pay-later preferences view model: it reads the stored values from the session store as it is
 * built.
 */
@RunWith(RobolectricTestRunner::class)
class PreferencesViewModelTest {

    @Test
    fun aStoreThatAnswersAtOnceFillsTheStateWithoutACrash() {
        // Both answers are ready at once, so the view model gets its values while it is still
        // being built.
        val store = object : SessionStore {
            override suspend fun shouldDisplayEligibilityExplanationView() = Result.success(true)
            override suspend fun getBnplEligibility() = Result.success<BnplEligibility?>(null)
        }
        var crash: Throwable? = null
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // A failure in work started by the constructor can land on the thread's handler instead of
        // the test, so the handler is swapped for one that records it.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crash = e }
        val viewModel = try {
            PreferencesViewModel(store, object : SearchRepository {},
                FirebaseAnalyticsTracker(ApplicationProvider.getApplicationContext(), MetricsInitializer()))
        } finally {
            // Restores the previous handler whatever happens, so later code on this thread keeps
            // it.
            thread.uncaughtExceptionHandler = handler
        }

        assertNull(crash)
        assertEquals(true, viewModel.uiState.value.shouldDisplayEligibilityExplanationView)
        // A null eligibility from the store shows as UNKNOWN in the state.
        assertEquals(BnplEligibility.UNKNOWN, viewModel.uiState.value.eligibility)
    }
}
