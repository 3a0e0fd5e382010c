/*
 * Decides after authentication whether an Agb version step must be shown, and tracks that step as
 * pending. validate checks the versions and a stored flag. post marks the step pending and
 * dispatches the task through the messenger. onSuccess or onError of the session callback, or
 * reset, clear pending again. A default flag read during validate is held until reset hands it
 * back to the listener.
 */
package o;

import android.graphics.Color;
import android.text.TextUtils;

import ch.melrivel.issuing.walletapp.model.AuthenticationResponse;
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

import javax.inject.Inject;

public class AgbVersionChecker implements UiRunner
{
    private final ResultListener listener;
    private final MessageSender messenger;
    final Notifier onDone;
    private final PrefsWrapper prefs;
    /**
     * Default flag captured by the first matching validate; null means reset has nothing to
     * restore.
     */
    private Boolean cachedAgbFlag;
    final DialogHost dialogHost;
    final SessionOwner owners;
    SessionCallback<PrivateCustomerResponse> sessionCallback;
    boolean pending;
    
    @Inject
    public AgbVersionChecker(final MessageSender messenger, final ResultListener listener, final Notifier onDone, final DialogHost dialogHost, final SessionOwner owners, final PrefsWrapper prefs) {
        // Callback for the private-customer request: completion opens a new session on the owner,
        // while success and error both clear pending before the dialog host moves on or shows the
        // error.
        sessionCallback = new SessionCallback<PrivateCustomerResponse>() {
            @Override
            public void onComplete(final PrivateCustomerResponse privateCustomerResponse, final ResponseMetaDTO responseMetaDTO) {
                try {
                    final SessionOwner sessionOwner = AgbVersionChecker.this.owners;
                    try {
                        // resolves the target class at runtime and invokes newSession() on the session owner
                        ((Class) ClassResolver.resolve((char) (Color.blue(0) + 18010),
                                15 - TextUtils.lastIndexOf("", '0'), 3480 - TextUtils.lastIndexOf("", '0')))
                                .getMethod("newSession", null).invoke(sessionOwner, null);
                        return;
                    } catch (Throwable e) {
                        // Reflective invocation wraps whatever the target throws, so the
                        // underlying cause is rethrown when present to keep the original failure
                        // visible.
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
            
            @Override
            public void onError(final Throwable error, final ResponseMetaDTO responseMetaDTO) {
                AgbVersionChecker.this.pending = false;
                AgbVersionChecker.this.dialogHost.showError(error);
            }
            
            @Override
            public void onSuccess(final ResponseMetaDTO responseMetaDTO) {
                AgbVersionChecker.this.pending = false;
                AgbVersionChecker.this.dialogHost.proceed();
            }
            
            // The generic cast lets any Throwable, checked or not, leave onComplete without a
            // throws clause; the declared return value is never produced.
            private <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        this.messenger = messenger;
        this.listener = listener;
        this.onDone = onDone;
        this.dialogHost = dialogHost;
        this.owners = owners;
        this.prefs = prefs;
    }
    
    @Override
    public boolean validate(final AuthenticationResponse authenticationResponse) {
        // True only if the response and both versions are non-null, the stored agbVersion flag is
        // set, and the accepted version is below the current one; for example, agbVersion 3
        // against currentAgbVersion 4 compares 3.0 < 4, so the step is needed.
        if (authenticationResponse != null && authenticationResponse.agbVersion != null && authenticationResponse.currentAgbVersion != null && this.prefs.store.getBoolean(PreferenceKeys.Agb.agbVersion.key, (Boolean)PreferenceKeys.Agb.agbVersion.defaultValue) && (float)authenticationResponse.agbVersion.intValue() < authenticationResponse.currentAgbVersion.intValue()) {
            // Only the first match reads the default flag, so repeated validations before reset
            // keep the first value.
            if (this.cachedAgbFlag == null) {
                this.cachedAgbFlag = this.prefs.store.getBoolean(PreferenceKeys.AgbDefault.agbVersionDefault.key, (Boolean)PreferenceKeys.AgbDefault.agbVersionDefault.defaultValue);
            }
            // The listener is switched off while the step is open; reset switches it back to the
            // cached value.
            this.listener.onChanged(false);
            return true;
        }
        return false;
    }
    
    @Override
    public boolean isPending() {
        return this.pending;
    }
    
    @Override
    public void post(final UiRunner.Task task) {
        // Pending is set before dispatch so any code reached through send or notifyChange already
        // sees it as true.
        this.pending = true;
        this.messenger.send(MessageRouting.Channel.primary, new EventPayload(this, task), null);
        this.onDone.notifyChange();
    }
    
    @Override
    public void reset() {
        this.pending = false;
        // Restores the listener only when validate cached a flag, then clears it so a second reset
        // changes nothing.
        if (this.cachedAgbFlag != null) {
            this.listener.onChanged(this.cachedAgbFlag);
            this.cachedAgbFlag = null;
        }
    }
}
