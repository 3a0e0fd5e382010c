/*
 * Tracks lock state: the current XState and LockReason live in memory, and each state set is also
 * added to a string set persisted through storage until setDefaultImpl empties it. Every state
 * change passes through onMessageChannelReady(XState), which refuses changes while the account is
 * locked for tampering. The combined setters then call onRelationshipValidationResult, which turns
 * RESET into LOCKED and notifies backPressedOwner. Two methods call into target by reflection; a
 * SecCoreException raised there goes to its own onMessageChannelReady instead of propagating.
 */
package o;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.payment.business.securitylibrary.network.auth.XState;
import ch.melrivel.payment.business.securitylibrary.network.auth.enums.LockReason;
import ch.melrivel.walletapp.lib.seccore.SecCoreException;

import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

@ApplicationScoped
public class LockStateManager implements TokenStateStore {

    /**
     * Starts at OK and is not read back from storage on construction, so extraCallback() is false
     * and ICustomTabsCallback$Default() is true until a state is set.
     */
    private XState currentState = XState.OK;
    private LockReason lockReason;
    private boolean flag;
    private LocalOnBackPressedDispatcherOwner backPressedOwner;
    private Object target;
    private PlaybackStateCompatApi22 storage;


    @Inject
    public LockStateManager(LocalOnBackPressedDispatcherOwner sharedSecCoreCallback,
                            Object obj,
                            PlaybackStateCompatApi22 sharedPreferences) {
        backPressedOwner = sharedSecCoreCallback;
        target = obj;
        storage = sharedPreferences;
    }

    @Override
    public boolean onTransact() {
        // Reads the persisted set rather than currentState, so the answer stays true once
        // ACCOUNT_LOCKED has been saved, until setDefaultImpl empties the set.
        Set<XState> lockedStates = loadLockedStates();
        return lockedStates.contains(XState.ACCOUNT_LOCKED);
    }

    @Override
    public void setDefaultImpl() {
        Set<XState> lockedStates = loadLockedStates();
        // Clears only the persisted set; currentState and lockReason keep their values.
        lockedStates.clear();
        saveLockedStates(lockedStates);
    }

    @Override
    public boolean onNavigationEvent(){
        // Short-circuits: the reflective onPostMessage call runs only when extraCallback() is
        // false.
        return extraCallback() || onPostMessage();
    }

    @Override
    public boolean extraCallback() {
        return currentState != XState.OK && currentState != XState.PIN_INCORRECT;
    }

    @Override
    public boolean ICustomTabsCallback$Default() {
        return currentState == XState.OK;
    }

    @Override
    public LockReason extraCallbackWithResult() {
        return lockReason;
    }

    @Override
    public void extraCallbackWithResult(LockReason lockReason) {
        this.lockReason = lockReason;
    }

    @Override
    public XState onMessageChannelReady() {
        return currentState;
    }

    @Override
    public void onMessageChannelReady(XState xState) {
        // Refused only when the current state is ACCOUNT_LOCKED with reason APPLICATION_TAMPERED
        // or DEVICE_TAMPERED; then neither currentState nor the persisted set changes. For
        // example, in that state a call with OK leaves ACCOUNT_LOCKED in place.
        if (currentState != null && currentState == XState.ACCOUNT_LOCKED && (lockReason == LockReason.APPLICATION_TAMPERED || lockReason == LockReason.DEVICE_TAMPERED)) {
            // we must not unlock application
        } else {
            currentState = xState;
            Set<XState> lockedStates = loadLockedStates();
            // Stored in a set, so a repeated state is kept once.
            lockedStates.add(xState);
            saveLockedStates(lockedStates);
        }
    }

    @Override
    public void onRelationshipValidationResult() {
        if (currentState == XState.RESET) {
            // Goes through the guarded setter, so LOCKED is also added to the persisted set.
            onMessageChannelReady(XState.LOCKED);
        }
        // backPressedOwner is notified on every call, whether or not the state changed.
        backPressedOwner.getDefaultImpl();
    }

    @Override
    public void onNavigationEvent(boolean z) {
    }

    @Override
    public void extraCallback(XState xState) {
        try {
            // Looks up a class through onSaveInstanceState.onMessageChannelReady and invokes its
            // no-argument method extraCallbackWithResult on target.
            try {
                ((Class) onSaveInstanceState.onMessageChannelReady((char) (5080 - TextUtils.lastIndexOf("", '0', 0)), (ViewConfiguration.getTouchSlop() >> 8) + 21, 5071 - (android.os.Process.myPid() >> 22))).getMethod("extraCallbackWithResult", null).invoke(target, null);
            } catch (Throwable e) {
                // rethrow what the invoked method threw
                Throwable cause = e.getCause();
                // Unwrapping lets a SecCoreException thrown inside target reach the
                // SecCoreException handler instead of arriving wrapped.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (SecCoreException e) {
            // The exception is handled by its own onMessageChannelReady, and the state change
            // below still runs; any other throwable is rethrown unchecked and skips it.
            e.onMessageChannelReady();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        ICustomTabsCallback(xState);
    }

    @Override
    public void ICustomTabsCallback(XState xState) {
        // The state is set while the old reason is still in place, so the tamper guard checks that
        // reason. The reason is then cleared only when the state change was not refused.
        boolean tamperLocked = currentState == XState.ACCOUNT_LOCKED && (lockReason == LockReason.APPLICATION_TAMPERED || lockReason == LockReason.DEVICE_TAMPERED);
        onMessageChannelReady(xState);
        // Worked case: at ACCOUNT_LOCKED with DEVICE_TAMPERED, passing OK changes nothing and the
        // reason stays; from LOCKED with any reason, passing OK sets OK and clears the reason.
        if (!tamperLocked) {
            extraCallbackWithResult(null);
        }
        onRelationshipValidationResult();
    }

    @Override
    public void onMessageChannelReady(XState xState, LockReason lockReason) {
        // The reason is stored first, so the guard in onMessageChannelReady(XState) checks this
        // new reason rather than the old one.
        extraCallbackWithResult(lockReason);
        onMessageChannelReady(xState);
        onRelationshipValidationResult();
    }

    @Override
    public void asBinder() {
        onMessageChannelReady(XState.LOCKED);
        // Unlike ICustomTabsCallback, this clears the reason even if the guard refused LOCKED.
        extraCallbackWithResult(null);
        extraCallback(true);
        onNavigationEvent(true);
        onRelationshipValidationResult();
    }

    @Override
    public boolean ICustomTabsCallback$Stub() {
        return flag;
    }

    @Override
    public void extraCallback(boolean z) {
        flag = z;
    }

    @Override
    public boolean onPostMessage() {
        try {
            try {
                // Invokes the no-argument method ICustomTabsCallback$Default on target the same
                // way and unboxes its Boolean result.
                boolean z = (Boolean) ((Class) onSaveInstanceState.onMessageChannelReady((char) (5081 - TextUtils.indexOf("", "")), View.MeasureSpec.getSize(0) + 21, 5071 - (ViewConfiguration.getScrollBarSize() >> 8))).getMethod("ICustomTabsCallback$Default", null).invoke(target, null);
                return z;
            } catch (Throwable e) {
                // rethrow what the invoked method threw
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (SecCoreException e) {
            e.onMessageChannelReady();
            // A SecCoreException counts as true, so onNavigationEvent() returns true in that case
            // too.
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    Set<XState> loadLockedStates() {
            SettingKey lockStates = SettingKey.Keys.onNavigationEvent;

            // Falls back to the key's defaultValue when nothing is stored; the unchecked cast
            // assumes that default is a Set of String.
            Set<String> saved = storage.ICustomTabsCallback.getStringSet(lockStates.key,
                    (Set<String>) lockStates.defaultValue);

            // XState.valueOf throws IllegalArgumentException for a stored name that matches no
            // constant; the collected set is new, so callers can change it without touching the
            // set read from storage.
            return saved.stream().map(XState::valueOf).collect(Collectors.toSet());
    }

    void saveLockedStates(Set<XState> xStates) {
            Set<String> stateStrings = xStates.stream().map(Enum::name).collect(Collectors.toSet());

            SettingKey lockStates = SettingKey.Keys.onNavigationEvent;

            // apply updates the in-memory values at once and writes to disk in the background,
            // without reporting failure.
            this.storage.ICustomTabsCallback.edit().putStringSet(lockStates.key, stateStrings).apply();
    }

    // throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // statement ends the method.
        throw (T) thrown;
    }

}
