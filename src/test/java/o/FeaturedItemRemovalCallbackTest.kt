package o

import ch.melrivel.payment.business.securitylibrary.network.exceptions.MelrivelCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The marketing module's answer to a featured item's removal resumes the caller awaiting it (o.CancellableFeaturedItemCallback). */
class FeaturedItemRemovalCallbackTest {
    private fun removal(answer: (CancellableFeaturedItemCallback) -> Unit): Result<Boolean> = runBlocking {
        runCatching { suspendCancellableCoroutine<Boolean> { answer(CancellableFeaturedItemCallback(it)) } }
    }

    @Test
    fun aDoneRemovalIsTrueAndAnErrorWithoutAnErrorIsACancellation() {
        assertEquals(true, removal { it.onComplete() }.getOrNull())
        assertTrue(removal { it.onError(null) }.exceptionOrNull() is MelrivelCancellationException)
    }
}
