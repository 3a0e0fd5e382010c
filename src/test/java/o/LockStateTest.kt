/*
 * Drives LockStateManager by setting a state with a reason through the two-argument
 * onMessageChannelReady and reading it back through the no-argument form. It checks four cases: a
 * lock given for tampering stays when OK is asked for, a GENERAL lock lifts, a lock is still seen
 * by a fresh manager until setDefaultImpl runs, and a RESET turns into LOCKED. Every manager comes
 * from manager(), so all of them share one settings store and one owner.
 */
package o

import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.business.securitylibrary.network.auth.XState
import ch.melrivel.payment.business.securitylibrary.network.auth.enums.LockReason
import common.PreferencesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's lock state (LockStateManager): locks, the tamper guard and the persisted lock history. */
@RunWith(RobolectricTestRunner::class)
class LockStateTest {
    /**
     * One settings object serves every manager the test builds, which is how a second manager sees
     * what the first one stored.
     */
    private val settings = PlaybackStateCompatApi22(PreferencesProvider(EncryptedSharedPreferencesFactory(ApplicationProvider.getApplicationContext())))
    /**
     * Counts calls to the owner's getDefaultImpl. It starts at zero for each test instance.
     */
    private var changes = 0
    private val owner = object : LocalOnBackPressedDispatcherOwner {
        override fun getDefaultImpl() { changes++ }
    }
    /**
     * Each call builds a new manager over the same owner and settings, as after a restart.
     */
    private fun manager() = LockStateManager(owner, Any(), settings)

    @Test
    fun aTamperLockCannotBeLiftedButAnIssuerLockCan() {
        val tampered = manager()
        tampered.onMessageChannelReady(XState.ACCOUNT_LOCKED, LockReason.DEVICE_TAMPERED)
        // Asking for OK on a tamper lock leaves the lock in place, and extraCallback reads true
        // for it, but false for the GENERAL lock below.
        tampered.ICustomTabsCallback(XState.OK)
        assertEquals(XState.ACCOUNT_LOCKED, tampered.onMessageChannelReady())
        assertTrue(tampered.extraCallback())
        // The count reached after the lock and the refused OK request is two.
        assertEquals(2, changes)

        val issuerLocked = manager()
        issuerLocked.onMessageChannelReady(XState.ACCOUNT_LOCKED, LockReason.GENERAL)
        issuerLocked.ICustomTabsCallback(XState.OK)
        // Reads true after a GENERAL lock even once OK has lifted it.
        assertTrue(issuerLocked.`ICustomTabsCallback$Default`())
        assertFalse(issuerLocked.extraCallback())
    }

    @Test
    fun aTamperLockHoldsWhenTheOkStateIsAskedTwice() {
        val tampered = manager()
        tampered.onMessageChannelReady(XState.ACCOUNT_LOCKED, LockReason.APPLICATION_TAMPERED)
        tampered.ICustomTabsCallback(XState.OK)
        // A second OK request must not lift the lock either, so the guard holds on every request
        // and not just the first.
        tampered.ICustomTabsCallback(XState.OK)
        assertEquals(XState.ACCOUNT_LOCKED, tampered.onMessageChannelReady())
    }

    @Test
    fun anAccountLockIsRememberedAcrossRestartsUntilTheHistoryIsCleared() {
        // Locks through a manager that is thrown away at once, so only the shared settings can
        // carry the lock to the next manager.
        manager().onMessageChannelReady(XState.ACCOUNT_LOCKED, LockReason.GENERAL)
        val restarted = manager()
        assertTrue(restarted.onTransact())
        assertTrue(restarted.`ICustomTabsCallback$Default`())
        // Clears the stored history, so onTransact reads false afterwards on the same manager.
        restarted.setDefaultImpl()
        assertFalse(restarted.onTransact())
    }

    @Test
    fun aPendingResetBecomesALockAndTheSecCoreChecksNeedTheHiddenClassTable() {
        val lock = manager()
        lock.onMessageChannelReady(XState.RESET)
        // Turns the pending RESET into LOCKED.
        lock.onRelationshipValidationResult()
        assertEquals(XState.LOCKED, lock.onMessageChannelReady())
        // While locked, onNavigationEvent answers true.
        assertTrue(lock.onNavigationEvent())
        // Unlocked, the security core is asked too, through o.onSaveInstanceState, whose class table is not in the tree.
        assertThrows(IllegalStateException::class.java) { manager().onNavigationEvent() }
    }
}
