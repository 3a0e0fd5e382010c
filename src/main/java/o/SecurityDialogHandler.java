/*
 * Coordinates the security dialogs (PIN entry, one-time PIN, lock screen, offline lock, reset,
 * contact and payment-not-possible) and the update, maintenance and error alerts shown on the
 * attached activity. Only one security dialog is tracked, in currentDialog. showDialog cancels and
 * replaces the previous one, shows the new fragment, and registerDialog attaches the shared
 * dismiss listener, which forgets the dialog once it closes. Each dialog is created lazily by the
 * factory and cached in its own field. The security dialog paths check the registration preference
 * before showing anything. UI calls are guarded by isActivityValid, so they are skipped or only
 * logged when the activity is finishing or destroyed.
 */
package o;

import android.app.Dialog;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.securitylibrary.network.auth.XState;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.launchswitcher.LaunchSwitcherActivity;
import ch.melrivel.payment.ui.security.PinDialogOnFinishedBehavior;
import ch.melrivel.payment.ui.security.dialogs.OneTimePinEntryDialog;
import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

import common.ConnectivityHelper;
import common.EncryptedPreferencesManager;
import common.PinEntryContract;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Acts both as the delegate asked to show dialogs and as the listener told about PIN outcomes, so
 * requests and results meet on the same instance and its currentDialog.
 */
public class SecurityDialogHandler extends BaseHandler implements SecurityContract.DialogDelegate, SecurityContract.SecurityEventListener {
    private SecurityDialog connectionDialog;
    /**
     * The single tracked security dialog, or null when none is open; back-press handling,
     * visibility checks and pinFocusRunnable all read it, and the dismiss listener clears it.
     */
    public SecurityDialog currentDialog;
    private SecurityDialog identificationDialog;
    private SecurityDialog lockScreenDialog;
    private SecurityDialog offlineDialog;
    private SecurityDialog oneTimePinDialog;
    /**
     * When false, checkSecurityState shows no lock during identification and closes whatever
     * dialog is open.
     */
    public boolean pinEnabled = true;
    private SecurityDialog resetDialog;
    private SecurityDialog pinEntryDialog;
    /**
     * Shared by every registered dialog, so closing any tracked dialog resets the same handler
     * state.
     */
    private SecurityDialog.DismissListener dismissListener;
    private final Lazy<MessageDialogBuilder> dialogBuilder;
    private final ErrorMessageResolver errorMessageResolver;
    public final DialogOwner owner;
    private final SecurityDialogFactory dialogFactory;
    private final SecurityStateProvider securityState;
    private final ServiceHolder serviceHolder;
    private final EncryptedPreferencesManager preferences;
    private final ConnectivityHelper networkMonitor;
    private final Object pinService;
    /**
     * Cached separately from pinEntryDialog: showPinEntry and the offline path of
     * checkSecurityState reuse this one, while the PIN-available path uses pinEntryDialog.
     */
    private SecurityDialog pinDialog;
    /**
     * The flag pinDialog was last built with; a different request forces a new dialog.
     */
    private boolean secondaryAuthenticatorAllowed;
    private Runnable pinFocusRunnable;
    /**
     * Posted with a 5000 ms delay when showDialog is asked for auto-finish, and removed again by
     * the dismiss listener.
     */
    Runnable dismissRunnable;
    private final MandatoryUpdateHandler mandatoryUpdate;
    private final OptionalUpdateHandler optionalUpdate;
    private final UpdateCooldown updateCooldown;
    private final MaintenanceHandler maintenance;
    private final StoreUrlProvider storeUrlProvider;
    
    /**
     * Starts as UNSPECIFIED and is resolved on the first showPinEntry; handleBackPress switches on
     * it.
     */
    public PinDialogOnFinishedBehavior onFinishedBehavior;
    /**
     * Applied to each dialog shown next; RETURN_TO_HOME back presses replace it with a style that
     * disables the fade-out.
     */
    public int dialogAnimation;
    private final Handler handler;
    
    /**
     * Built by the injector. The callbacks are created here because they read this instance's
     * handler and currentDialog.
     */
    @Inject
    public SecurityDialogHandler(final ConnectivityHelper networkMonitor, final Object pinService, final EncryptedPreferencesManager preferences, final DialogOwner owner, final Lazy<MessageDialogBuilder> dialogBuilder, final MandatoryUpdateHandler mandatoryUpdate, final OptionalUpdateHandler optionalUpdate, final UpdateCooldown updateCooldown, final MaintenanceHandler maintenance, final StoreUrlProvider storeUrlProvider, final ErrorMessageResolver errorMessageResolver, final SecurityDialogFactory dialogFactory, final SecurityStateProvider securityState, final ServiceHolder serviceHolder, final Handler handler) {
        this.onFinishedBehavior = PinDialogOnFinishedBehavior.UNSPECIFIED;
        this.dialogAnimation = R.style.DialogFadeInAnimation;
        // Dismiss and cancel are handled alike: a pending auto-finish is removed so a closed
        // dialog cannot end the activity later, then the listener is detached and the slot emptied
        // for the next showDialog.
        this.dismissListener = new SecurityDialog.DismissListener() {
            @Override
            public final void onDismiss() {
                SecurityDialogHandler.this.handler.removeCallbacks(SecurityDialogHandler.this.dismissRunnable);
                if (SecurityDialogHandler.this.currentDialog != null) {
                    SecurityDialogHandler.this.currentDialog.dismissListener = null;
                    SecurityDialogHandler.this.currentDialog = null;
                }
            }
            
            @Override
            public final void onCancel() {
                SecurityDialogHandler.this.handler.removeCallbacks(SecurityDialogHandler.this.dismissRunnable);
                if (SecurityDialogHandler.this.currentDialog != null) {
                    SecurityDialogHandler.this.currentDialog.dismissListener = null;
                    SecurityDialogHandler.this.currentDialog = null;
                }
            }
        };
        // Passed as the callback of the PIN error messages. After the user acknowledges, it
        // restarts the PIN presenter or puts focus back on the one-time PIN field, depending on
        // which dialog is tracked.
        this.pinFocusRunnable = new Runnable() {
            @Override
            public final void run() {
                if (SecurityDialogHandler.this.currentDialog instanceof PinEntryDialog) {
                    PinEntryContract.PinEntryPresenter pinEntryPresenter;
                    if ((pinEntryPresenter = ((PinEntryDialog)SecurityDialogHandler.this.currentDialog).presenter) == null) {
                        PinLog.error("");
                        pinEntryPresenter = null;
                    }
                    pinEntryPresenter.start();
                }
                else if (SecurityDialogHandler.this.currentDialog instanceof OneTimePinEntryDialog) {
                    final OneTimePinEntryDialog oneTimePinEntryDialog = (OneTimePinEntryDialog)SecurityDialogHandler.this.currentDialog;
                    // Focus is cleared and then requested again so the input field ends up focused
                    // after the message dialog closes.
                    oneTimePinEntryDialog.pinInput.getEditText().clearFocus();
                    oneTimePinEntryDialog.pinInput.getEditText().requestFocus();
                }
            }
        };
        // Bound once, so the same instance can be both posted and removed from the handler.
        this.dismissRunnable = this::finishActivity;
        this.networkMonitor = networkMonitor;
        this.pinService = pinService;
        this.preferences = preferences;
        this.owner = owner;
        this.dialogBuilder = dialogBuilder;
        this.mandatoryUpdate = mandatoryUpdate;
        this.optionalUpdate = optionalUpdate;
        this.updateCooldown = updateCooldown;
        this.maintenance = maintenance;
        this.storeUrlProvider = storeUrlProvider;
        this.errorMessageResolver = errorMessageResolver;
        this.dialogFactory = dialogFactory;
        this.securityState = securityState;
        this.serviceHolder = serviceHolder;
        this.handler = handler;
    }
    
    // Closes the activity with a cancelled result when the dialog is still open after the delay.
    final void finishActivity() {
        // The runnable can fire up to 5 s after posting, so the activity may already be finishing
        // or destroyed by then.
        if (this.isActivityValid()) {
            this.activity.setResult(0);
            this.activity.finish();
        }
    }
    
    /**
     * Drops the activity reference. Later UI calls then depend on the hasActivity part of
     * isActivityValid.
     */
    public final void clearActivity() {
        this.activity = null;
    }
    
    @Override
    public final void showLoading() {
        if (this.isActivityValid()) {
            this.activity.showLoading();
        }
    }
    
    @Override
    public final void showOverlay(final Dialog dialog) {
        if (this.isActivityValid()) {
            this.activity.presentDialog(dialog);
        }
    }
    
    @Override
    public final void hideLoading() {
        if (this.isActivityValid()) {
            this.activity.hideLoading();
        }
    }
    
    /**
     * Prompts only when the user has not opted out and the cooldown since the last prompt has
     * elapsed. An empty store URL suppresses the dialog.
     */
    @Override
    public void showOptionalUpdate() {
        if (!this.isActivityValid()) {
            AppLog.info("UI", "Not showing Optional version update, invalid activity");
            return;
        }
        final UpdateCooldown updateCooldown = this.updateCooldown;
        final EncryptedPreferencesManager preferences = updateCooldown.preferences;
        final SettingKey neverAskAgain = SettingKey.OptionalUpdate.setting;
        int showOptionalUpdateDialog;
        // The opt-out flag is checked first; when it is set, the cooldown time stamp is never
        // read.
        if (!preferences.sharedPreferences.getBoolean(neverAskAgain.key, (Boolean) neverAskAgain.defaultValue)) {
            final EncryptedPreferencesManager preferences2 = updateCooldown.preferences;
            final SettingKey lastPrompt = SettingKey.OptionalUpdateCooldown.setting;
            // Due once last prompt + COOLDOWN_MS is at or before now; for a last prompt at time T,
            // the dialog is allowed from T + COOLDOWN_MS onward, including that exact instant.
            if (preferences2.sharedPreferences.getLong(lastPrompt.key, ((Long) lastPrompt.defaultValue).longValue()) + UpdateCooldown.COOLDOWN_MS <= System.currentTimeMillis()) {
                showOptionalUpdateDialog = 1;
            }
            else {
                showOptionalUpdateDialog = 0;
            }
        }
        else {
            showOptionalUpdateDialog = 0;
        }
        // Zero covers both the opt-out and the cooldown case, so one log line serves both.
        if (showOptionalUpdateDialog == 0) {
            AppLog.info("UI", "Optional update dialog is still on cooldown or neverAskAgain");
            return;
        }
        final String storeUrl = this.storeUrlProvider.getStoreUrl();
        AppLog.info("UI", new StringBuilder().append("Show dialog: Optional version update storeUrl ").append(storeUrl).toString());
        final OptionalUpdateHandler optionalUpdate = this.optionalUpdate;
        final BaseActivity activity = this.activity;
        // Tracked before the URL check, so the event is recorded even when no dialog follows.
        optionalUpdate.tracker.track(optionalUpdate);
        // Without a store URL the update button would have nothing to open, so no dialog is shown.
        if (storeUrl != null && !storeUrl.isEmpty()) {
            optionalUpdate.dialogBuilder.get().showInfoDialog(activity, activity.getString(ch.bcv.melrivel.R.string.pkapp_optionalUpdate_updateTitle), R.color.melrivel_black, activity.getString(ch.bcv.melrivel.R.string.pkapp_optionalUpdate_updateText), activity.getString(ch.bcv.melrivel.R.string.pkapp_mandatoryUpdate_title2), activity.getString(ch.bcv.melrivel.R.string.pkapp_optionalUpdate_bugsAndFeaturesTextAndroid), activity.getString(ch.bcv.melrivel.R.string.pkapp_optionalUpdate_buttonUpdate), activity.getString(ch.bcv.melrivel.R.string.pkapp_optionalUpdate_buttonClose), activity.getString(ch.bcv.melrivel.R.string.pkapp_optionalUpdate_checkboxNoReminder), null, new OptionalUpdateListener(optionalUpdate, storeUrl, activity), R.drawable.tw_p_2_p_warning_p_2_p_android);
        }
    }
    
    @Override
    public void showMaintenance(final Throwable t) {
        if (!this.isActivityValid()) {
            AppLog.info("UI", "Not showing Maintenance dialog, invalid activity");
            return;
        }
        AppLog.info("UI", "Show Maintenance dialog");
        final BaseActivity activity = this.activity;
        final MaintenanceHandler maintenance = this.maintenance;
        maintenance.tracker.track(maintenance);
        String message = activity.getString(ch.bcv.melrivel.R.string.pkapp_maintenanceOngoing_message);
        // A non-empty message from the throwable replaces the default maintenance text; a null
        // throwable or an empty message keeps the default.
        if (t != null) {
            final String errorMessage = t.getMessage();
            if (errorMessage != null && !errorMessage.isEmpty()) {
                message = t.getMessage();
            }
        }
        final MessageDialogBuilder builder = maintenance.dialogBuilder.get();
        final String title = activity.getString(ch.bcv.melrivel.R.string.pkapp_maintenanceOngoing_title);
        // Calls on the shared builder are serialized on the builder instance, as in
        // showMandatoryUpdate.
        synchronized (builder) {
            builder.showInfoDialog(activity, title, R.color.melrivel_black, message, null, null, "", null, null, null, null, R.drawable.tw_p_2_p_warning_p_2_p_android);
        }
        // Set after the dialog is requested, which gives the activity the maintenance handler.
        activity.maintenanceHandler = maintenance;
    }
    
    /**
     * True only for a visible tracked dialog that is neither PIN entry nor one-time PIN entry; PIN
     * dialogs do not count as another dialog.
     */
    @Override
    public boolean isOtherDialogShowing() {
        final Fragment currentDialog = this.currentDialog;
        if (currentDialog != null && currentDialog.isVisible()) {
            final SecurityDialog currentDialog2 = this.currentDialog;
            if (!(currentDialog2 instanceof PinEntryDialog) && !(currentDialog2 instanceof OneTimePinEntryDialog)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * A back press is intercepted only when the tracked dialog refuses back presses and is
     * visible. onFinishedBehavior then picks the action.
     */
    @Override
    public void handleBackPress() {
        final SecurityDialog currentDialog = this.currentDialog;
        if (currentDialog != null && !currentDialog.allowsBackPress()) {
            final Fragment currentDialog2 = this.currentDialog;
            if (currentDialog2 != null && currentDialog2.isVisible()) {
                if (this.isActivityValid()) {
                    this.activity.hideLoading();
                }
                if (this.isActivityValid()) {
                    // Any value other than RETURN_TO_HOME and CUSTOM, including UNSPECIFIED and
                    // RETURN_TO_INITIAL_ACTIVITY, takes the default branch. It cancels and
                    // dismisses the dialog even after state save, forgets it, and then lets the
                    // activity handle the back press.
                    switch (this.onFinishedBehavior) {
                        default: {
                            if (this.currentDialog != null) {
                                this.currentDialog.cancel();
                                this.currentDialog.dismissAllowingStateLoss();
                                this.currentDialog = null;
                            }
                            this.activity.onBackPressed();
                            break;
                        }
                        case RETURN_TO_HOME: {
                            if (this.isActivityValid()) {
                                // The style goes both into dialogAnimation for later dialogs and
                                // onto the open dialog. Home is then opened while that dialog
                                // stays tracked.
                                this.dialogAnimation = R.style.DialogFadeOutDisabledAnimation;
                                if (this.currentDialog != null) {
                                    this.currentDialog.setAnimationStyle(R.style.DialogFadeOutDisabledAnimation);
                                }
                                this.activity.openHome();
                                break;
                            }
                            break;
                        }
                        // The dialog stays open and tracked; only the activity's own back handling
                        // runs.
                        case CUSTOM: {
                            this.activity.onBackPressed();
                            break;
                        }
                    }
                }
                return;
            }
        }
        // With no tracked dialog, the press goes straight to the activity. A tracked dialog that
        // allows back presses, or is hidden, ends up here with nothing done.
        if (this.currentDialog == null && this.isActivityValid()) {
            this.activity.onBackPressed();
        }
    }
    
    /**
     * b requests a PIN dialog that also allows the secondary authenticator.
     */
    @Override
    public void showPinEntry(final boolean b) {
        try {
            // Resolved only while UNSPECIFIED. A true result from the reflective check on the
            // service holder means return home, and false means return to the initial activity.
            if (this.onFinishedBehavior == PinDialogOnFinishedBehavior.UNSPECIFIED) {
                final ServiceHolder serviceHolder = this.serviceHolder;
                boolean returnToHome;
                // The check is invoked reflectively on the service holder.
                try {
                    returnToHome = (Boolean) ((Class) ClassResolver.resolve((char) (TextUtils.lastIndexOf("", '0', 0) + 18011), (byte) KeyEvent.getModifierMetaStateMask() + 17, View.MeasureSpec.makeMeasureSpec(0, 0) + 3481)).getMethod("asBinder", null).invoke(serviceHolder, null);
                }
                catch (Throwable e) {
                    // Reflection wraps the target's exception, so its cause is rethrown to surface
                    // the original error.
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                this.onFinishedBehavior = (returnToHome ? PinDialogOnFinishedBehavior.RETURN_TO_HOME : PinDialogOnFinishedBehavior.RETURN_TO_INITIAL_ACTIVITY);
            }
            // Goes through showIfRegistered, so nothing is shown before registration even after
            // the behaviour is resolved.
            this.showIfRegistered(this.getOrCreatePinDialog(b));
        }
        catch (Throwable undeclared) {
            // Throwables from the reflective call leave the method unchanged, without a throws
            // clause.
            throw sneakyThrow(undeclared);
        }
    }
    
    @Override
    public void showOneTimePin() {
        // Created once and reused, so repeated requests show the same instance.
        if (this.oneTimePinDialog == null) {
            this.oneTimePinDialog = this.dialogFactory.oneTimePin();
        }
        this.showIfRegistered(this.oneTimePinDialog);
    }
    
    @Override
    public void showLockScreen() {
        if (this.lockScreenDialog == null) {
            this.lockScreenDialog = this.dialogFactory.lockScreen();
        }
        this.showIfRegistered(this.lockScreenDialog);
    }
    
    /**
     * Walks a fixed ladder. First registration, then the launch switcher, then (when a PIN exists)
     * identification, locked state and plain PIN entry. Without a PIN it goes by registration and
     * connectivity.
     */
    @Override
    public void checkSecurityState() {
        final SettingKey registration = SettingKey.Registration.setting;
        // Before registration no security dialog of any kind is shown.
        if (!this.preferences.sharedPreferences.getBoolean(registration.key, (Boolean) registration.defaultValue)) {
            return;
        }
        // On the launch switcher the payment-not-possible dialog is shown with auto-finish. The
        // activity then closes after 5 s unless the dialog is dismissed or cancelled first.
        if (this.activity instanceof LaunchSwitcherActivity) {
            if (this.identificationDialog == null) {
                this.identificationDialog = this.dialogFactory.paymentNotPossible();
            }
            this.showDialog(this.identificationDialog, true);
            return;
        }
        if (this.securityState.isPinAvailable()) {
            // During identification the lock screen is only shown when the pin is enabled and set.
            identificationCheck: {
                if (XState.IDENTIFICATION.equals(this.securityState.getState())) {
                    if (this.pinEnabled) {
                        final SettingKey pinSetting = SettingKey.PinEnabled.enabled;
                        if (this.preferences.sharedPreferences.getBoolean(pinSetting.key, (Boolean) pinSetting.defaultValue)) {
                            // Leaving the labelled block skips the early return and continues to
                            // the locked and PIN checks below.
                            break identificationCheck;
                        }
                    }
                    AppLog.warn("UI", "We are in the identification flow or the pin has not been set, so we do not display any app lock screen");
                    // The open dialog is closed only when pinEnabled is false; if pinEnabled is
                    // true but the PIN setting is off, the current dialog stays.
                    if (!this.pinEnabled && this.currentDialog != null) {
                        this.currentDialog.cancel();
                        this.currentDialog.dismissAllowingStateLoss();
                        this.currentDialog = null;
                    }
                    return;
                }
            }
            // A locked state that requires a lock skips ordinary PIN entry and goes straight to
            // the one-time PIN.
            if (XState.LOCKED.equals(this.securityState.getState()) && this.securityState.isLockRequired()) {
                AppLog.warn("UI", "Skipping security pin dialog, directly opening one time pin entry");
                if (this.oneTimePinDialog == null) {
                    this.oneTimePinDialog = this.dialogFactory.oneTimePin();
                }
                // showDialog is used directly because registration was already checked at the top.
                this.showDialog(this.oneTimePinDialog, false);
                return;
            }
            if (this.pinEntryDialog == null) {
                this.pinEntryDialog = this.dialogFactory.pinEntry();
            }
            this.showDialog(this.pinEntryDialog, false);
        }
        else {
            // Without a PIN, an unregistered state shows nothing.
            if (!this.securityState.isRegistered()) {
                return;
            }
            final NetworkInfo networkInfo = this.networkMonitor.getActiveNetworkInfo();
            // Connected or connecting both count as online. Null network info counts as offline.
            final boolean connected = networkInfo != null && (networkInfo.isConnected() || networkInfo.isConnectedOrConnecting());
            if (!connected) {
                if (this.offlineDialog == null) {
                    this.offlineDialog = this.dialogFactory.offlineLock();
                }
                this.showIfRegistered(this.offlineDialog);
            }
            else {
                // Uses the shared pinDialog without the secondary authenticator, which rebuilds it
                // if it was last made with the flag set.
                this.showIfRegistered(this.getOrCreatePinDialog(false));
            }
        }
    }
    
    @Override
    public void onPinFailed(final String reason) {
        // Loading is hidden and the open dialog cancelled before the error message appears.
        if (this.isActivityValid()) {
            this.activity.hideLoading();
        }
        if (this.currentDialog != null) {
            this.currentDialog.cancel();
        }
        AppLog.debug("UI", new StringBuilder().append("pinFailed with reason: ").append(reason).toString());
        // A null reason falls back to a generic no-message text; any other reason, even an empty
        // one, is shown as is.
        final String message = reason == null ? this.errorMessageResolver.stringResolver.getString(ch.bcv.melrivel.R.string.appfunctionality_messagemanagement_noMessageKey) : reason;
        if (this.isActivityValid()) {
            // Confirming the message runs pinFocusRunnable, which returns the user to PIN input.
            this.dialogBuilder.get().showMessage(this.activity, (this.activity != null) ? this.activity.getString(ch.bcv.melrivel.R.string.pkapp_PIN_04_1) : null, message, (this.activity != null) ? this.activity.getString(ch.bcv.melrivel.R.string.pkapp_PIN_04_4) : null, this.pinFocusRunnable);
        }
    }
    
    @Override
    public void showConnectionDialog() {
        if (this.connectionDialog == null) {
            // Lazily created and cached like the other dialogs; the registration check happens in
            // showIfRegistered.
            this.connectionDialog = this.dialogFactory.securityContact();
        }
        this.showIfRegistered(this.connectionDialog);
    }
    
    @Override
    public void showResetDialog() {
        if (this.isActivityValid()) {
            this.activity.hideLoading();
        }
        // The open dialog is cancelled before the reset dialog replaces it; showDialog cancels it
        // again and dismisses it.
        if (this.currentDialog != null) {
            this.currentDialog.cancel();
        }
        if (this.resetDialog == null) {
            this.resetDialog = this.dialogFactory.newPin();
        }
        this.showIfRegistered(this.resetDialog);
    }
    
    /**
     * Unlike the optional prompt, no opt-out or cooldown is consulted. Null is passed where the
     * optional prompt passes its close-button text.
     */
    @Override
    public void showMandatoryUpdate() {
        if (!this.isActivityValid()) {
            AppLog.info("UI", "Not showing Mandatory version update, invalid activity");
            return;
        }
        final String storeUrl = this.storeUrlProvider.getStoreUrl();
        AppLog.info("UI", new StringBuilder().append("Show dialog: Mandatory version update, storeUrl ").append(storeUrl).toString());
        final MandatoryUpdateHandler mandatoryUpdate = this.mandatoryUpdate;
        final BaseActivity activity = this.activity;
        mandatoryUpdate.tracker.track(mandatoryUpdate);
        // As with the optional update, an empty or null store URL means no dialog, but the event
        // has already been tracked.
        if (storeUrl != null && !storeUrl.isEmpty()) {
            final MessageDialogBuilder builder = mandatoryUpdate.dialogBuilder.get();
            final String title = activity.getString(ch.bcv.melrivel.R.string.pkapp_mandatoryUpdate_updateTitle);
            final String text = activity.getString(ch.bcv.melrivel.R.string.pkapp_mandatoryUpdate_updateText);
            final String title2 = activity.getString(ch.bcv.melrivel.R.string.pkapp_mandatoryUpdate_title2);
            final String bugsAndFeatures = activity.getString(ch.bcv.melrivel.R.string.pkapp_mandatoryUpdate_bugsAndFeaturesTextAndroid);
            final String buttonUpdate = activity.getString(ch.bcv.melrivel.R.string.pkapp_mandatoryUpdate_buttonUpdate);
            final MandatoryUpdateListener listener = new MandatoryUpdateListener(mandatoryUpdate, storeUrl, activity);
            synchronized (builder) {
                builder.showInfoDialog(activity, title, R.color.melrivel_black, text, title2, bugsAndFeatures, buttonUpdate, null, null, listener, null, R.drawable.tw_p_2_p_gesperrt_android);
            }
        }
    }
    
    @Override
    public void showCertificateRetry(final Runnable runnable) {
        if (!this.isActivityValid()) {
            AppLog.info("UI", "Not showing dialog for certificate replacement failed, invalid activity");
            return;
        }
        AppLog.info("UI", "Show dialog: certificate replacement failed, retry");
        // The given runnable is attached as the message callback, so the retry runs when the user
        // confirms.
        this.dialogBuilder.get().showMessage(this.activity, (this.activity != null) ? this.activity.getString(ch.bcv.melrivel.R.string.pkapp_authenticationService_global_header_certificateReplacementFailedRetry) : null, (this.activity != null) ? this.activity.getString(ch.bcv.melrivel.R.string.pkapp_authenticationService_global_alert_certificateReplacementFailedRetry) : null, (this.activity != null) ? this.activity.getString(ch.bcv.melrivel.R.string.pkapp_authenticationService_global_button_OK) : null, runnable);
    }
    
    @Override
    public void showCertificateLoading() {
        if (!this.isActivityValid()) {
            AppLog.info("UI", "Not showing loading dialog for certificate update, invalid activity");
            return;
        }
        AppLog.info("UI", "Show loading dialog for certificate update");
        // The step count comes from the activity and is paired with the certificate-update hint.
        final WaitInfo showWaitInfo = new WaitInfo(this.activity).withStepCount(this.activity.getStepCount()).withHint(ch.bcv.melrivel.R.string.pkapp_waitForCertificateUpdate_hint);
        if (this.isActivityValid()) {
            this.activity.showWaitInfo(showWaitInfo);
        }
    }
    
    /**
     * Sorts a PIN failure into one of three outcomes: cancelled request, connection error or
     * user-facing message.
     */
    @Override
    public void onPinError(final Throwable t) {
        try {
            if (this.isActivityValid()) {
                this.activity.hideLoading();
            }
            // A null throwable is treated as a cancelled request and shown as the offline alert.
            if (t == null) {
                AppLog.warn("UI", "Pin failed with null Throwable, request got cancelled");
                this.showConnectionOffline();
                return;
            }
            final Object pinService = this.pinService;
            boolean connectionError;
            // The check is invoked reflectively on the pin service.
            try {
                final Object[] args = new Object[2];
                // Arguments are passed in order (throwable, false) to the reflective check on the
                // pin service.
                args[1] = false;
                args[0] = t;
                connectionError = (Boolean) ((Class) ClassResolver.resolve((char) (11961 - View.MeasureSpec.getMode(0)), 61 - (ViewConfiguration.getJumpTapTimeout() >> 16), 2366 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("extraCallback", Throwable.class, boolean.class).invoke(pinService, args);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // True from the check routes to the generic connection failure handling on the
            // activity.
            if (connectionError) {
                this.showConnectionFailed(t);
                return;
            }
            final ModuleError resolve = ErrorMessageResolver.toModuleError(t);
            // The module error key common.pin_user_reset produces no message here. Any other key,
            // or no module error at all, produces a PIN error message.
            if (resolve == null || !"common.pin_user_reset".equals(resolve.key)) {
                if (this.isActivityValid()) {
                    String s;
                    if (resolve == null) {
                        s = null;
                    }
                    else {
                        s = resolve.key;
                    }
                    // A null key is passed on when the throwable maps to no module error.
                    final String resolveMessage = this.errorMessageResolver.resolve(s);
                    this.dialogBuilder.get().showMessage(this.activity, (this.activity != null) ? this.activity.getString(ch.bcv.melrivel.R.string.pkapp_PIN_04_1) : null, resolveMessage, (this.activity != null) ? this.activity.getString(ch.bcv.melrivel.R.string.pkapp_PIN_04_4) : null, this.pinFocusRunnable);
                }
            }
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @Override
    public void showBackendRetry(final ModuleError moduleError, final Runnable runnable, final Runnable runnable2) {
        if (!this.isActivityValid()) {
            AppLog.info("UI", "Cannot forward backend call retry callback, invalid activity");
            return;
        }
        // The activity receives both runnables together with the module error.
        this.activity.handleModuleError(moduleError, runnable, runnable2);
    }
    
    @Override
    public void showConnectionFailed(final Throwable t) {
        // Loading is hidden before the validity check, so the log line below is the only effect
        // for an invalid activity.
        if (this.isActivityValid()) {
            this.activity.hideLoading();
        }
        if (!this.isActivityValid()) {
            AppLog.info("UI", "Not showing connection failed, invalid activity");
            return;
        }
        this.activity.handleError(t);
    }
    
    @Override
    public void showConnectionOffline() {
        if (this.isActivityValid()) {
            this.activity.hideLoading();
        }
        if (!this.isActivityValid()) {
            AppLog.info("UI", "Not showing connection offline, invalid activity");
            return;
        }
        this.activity.showOfflineAlert();
    }
    
    @Override
    public void onCertificatesUploaded(final boolean b) {
        if (b && this.isActivityValid()) {
            // Duration 1 is Toast.LENGTH_LONG; the toast appears only on success, while loading is
            // hidden in both cases.
            Toast.makeText(this.activity, "All Certificates Uploaded Successfully", 1).show();
        }
        if (this.isActivityValid()) {
            this.activity.hideLoading();
        }
    }
    
    /**
     * Every UI call depends on this: an activity must be attached and must be neither finishing
     * nor destroyed.
     */
    private boolean isActivityValid() {
        return this.hasActivity() && !this.activity.isFinishing() && !this.activity.isDestroyed();
    }
    
    /**
     * No state is restored; the cached dialog fields stay as they are and are created on demand.
     */
    @Override
    public void restoreState(final Bundle bundle) {
    }
    
    @Override
    public void dismissLoadingOverlay() {
        if (this.isActivityValid()) {
            this.activity.hideLoading();
        }
    }
    
    /**
     * Gate for the security dialogs: before registration the request is only logged.
     */
    private void showIfRegistered(final SecurityDialog securityDialog) {
        final SettingKey registration = SettingKey.Registration.setting;
        if (!this.preferences.sharedPreferences.getBoolean(registration.key, (Boolean) registration.defaultValue)) {
            AppLog.debug("UI", new StringBuilder().append("User not registered, not showing security dialog: ").append(securityDialog).toString());
            return;
        }
        this.showDialog(securityDialog, false);
    }
    
    /**
     * b asks for auto-finish: 5000 ms after a successful show, dismissRunnable closes the activity
     * unless the dialog was closed first.
     */
    protected final void showDialog(final SecurityDialog currentDialog, final boolean b) {
        if (!this.isActivityValid()) {
            AppLog.debug("UI", new StringBuilder().append("No activity attacked or activity finishing, not showing security dialog: ").append(currentDialog).toString());
            return;
        }
        if (this.isActivityValid()) {
            this.activity.hideLoading();
        }
        // The previous dialog is cancelled before it is compared with the requested one.
        if (this.currentDialog != null) {
            this.currentDialog.cancel();
        }
        if (this.currentDialog != null) {
            // When the same instance is requested again, it has just been cancelled and the method
            // returns; it is neither shown again nor re-registered.
            if (this.currentDialog.equals(currentDialog)) {
                return;
            }
            // The listener is detached before dismiss so the shared listener does not run for the
            // dialog being replaced.
            this.currentDialog.dismissListener = null;
            this.currentDialog.dismiss();
            this.currentDialog = null;
        }
        currentDialog.setAnimationStyle(this.dialogAnimation);
        try {
            // The canonical class name serves as the fragment tag.
            currentDialog.show(this.activity.getSupportFragmentManager(), currentDialog.getClass().getCanonicalName());
            if (b) {
                this.handler.postDelayed(this.dismissRunnable, 5000L);
            }
        }
        catch (IllegalStateException ex) {
            AppLog.error("UI", ex, new Object[] { "Activity stopped before security dialog could be shown." });
        }
        // Registration runs even when show failed, so the dialog is still tracked.
        this.registerDialog(currentDialog);
    }
    
    /**
     * Adopts the dialog only when none is tracked or it is already the tracked one; any other
     * dialog passed while one is tracked is ignored.
     */
    public void registerDialog(final SecurityDialog currentDialog) {
        if (this.currentDialog == null || currentDialog == this.currentDialog) {
            currentDialog.dismissListener = this.dismissListener;
            currentDialog.setHandler(this);
            this.currentDialog = currentDialog;
        }
    }
    
    /**
     * Rebuilt when missing or when the requested flag differs from the cached one. For example,
     * true then false creates a new dialog without arguments, while true twice reuses the same
     * instance.
     */
    private SecurityDialog getOrCreatePinDialog(final boolean b) {
        if (this.pinDialog == null || this.secondaryAuthenticatorAllowed != b) {
            this.pinDialog = this.dialogFactory.pinEntry();
            if (b) {
                final Bundle arguments = new Bundle();
                // The argument is set only for true; a false dialog simply has no arguments.
                arguments.putBoolean("secondaryAuthenticatorAllowed", true);
                this.pinDialog.setArguments(arguments);
            }
            this.secondaryAuthenticatorAllowed = b;
        }
        return this.pinDialog;
    }
    
    /**
     * The unchecked generic cast lets any throwable be rethrown as is, and the RuntimeException
     * return type lets call sites write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
