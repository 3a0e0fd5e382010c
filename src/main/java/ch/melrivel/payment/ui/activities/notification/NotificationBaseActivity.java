/*
 * A base activity that takes notification app links from intent extras, routes them through an
 * app-link processor or its own switch, and shows notification dialogs and in-app banners for its
 * subclasses. Most injected helpers are held lazily and built on their first get(). The presenter
 * is attached in onCreate and then driven by onResume and onPause. Location handling forms a loop:
 * a permission result may start a settings check, and that check's resolution returns through
 * onActivityResult with request code 7, which sends a pairing state to the beacon pairing helper.
 * In-app banners share one end-time field, so successive banners queue instead of overlapping.
 */
package ch.melrivel.payment.ui.activities.notification;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.inapplinks.AppLink;
import ch.melrivel.payment.datatransfer.constants.PaymentTrigger;
import ch.melrivel.payment.datatransfer.payment.enums.BeaconPairingHelperState;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.payment.flow.PaymentActivity;
import ch.melrivel.payment.ui.components.inappnotifications.InAppNotification;
import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;
import ch.melrivel.scheme.sdk.model.StartingOrigin;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;

import com.google.android.gms.common.api.ResolvableApiException;

import dagger.Lazy;

import javax.inject.Inject;

import common.AppLogger;
import common.AppLinkProcessor;
import common.CancelListener;
import common.ConfirmListener;
import common.DialogHelper;
import common.EncryptedPreferencesManager;
import o.BeaconPairingHelper;
import o.DefaultPaymentServiceListener;
import o.ErrorMessageResolver;
import common.HideRunnable;
import o.LocationErrorDialog;
import common.LocationPermissionHandler;
import common.LocationResolutionCallback;
import common.LocationServiceHelper;
import common.MetadataBuilder;
import common.Notification171Dialog;
import common.NotificationContract;
import common.PairingStateFactory;
import common.PendingPaymentDialog;
import common.PermissionCallback;
import common.ResolveCodeHelper;
import common.ResultCallback;
import common.RetryAction;
import common.RetryClickListener;
import o.SettingKey;
import o.SmartphoneNetworkClient;
import common.SystemAlertNegativeListener;
import common.SystemAlertPositiveListener;

/**
 * Subclasses may override the empty payment and P2P hooks, while the final methods fix how
 * notifications, dialogs and banners behave for every subclass.
 */
public abstract class NotificationBaseActivity extends BaseActivity
        implements NotificationContract.NotificationView {
    @Inject
    public Lazy<ResolveCodeHelper> resolveCodeHelperLazy;
    @Inject
    public Lazy<Notification171Dialog> notification171_172DialogLazy;
    @Inject
    public NotificationContract.NotificationPresenter notificationPresenter;
    @Inject
    public DefaultPaymentServiceListener defaultPaymentServiceListener;
    @Inject
    public Lazy<ErrorMessageResolver> errorKeyToMessageResolverLazy;
    @Inject
    public Lazy<PendingPaymentDialog> pendingPaymentDialogLazy;
    @Inject
    public Lazy<LocationServiceHelper> locationServiceHelperLazy;
    @Inject
    public Lazy<BeaconPairingHelper> beaconPairingHelperLazy;
    @Inject
    public Lazy<SmartphoneNetworkClient> esrServiceLazy;
    @Inject
    public LocationPermissionHandler locationPermissionHandler;
    /**
     * End time, in epoch milliseconds, of the last queued in-app banner. It starts at creation
     * time, so the first banner gets no delay.
     */
    private long lastNotificationTime = System.currentTimeMillis();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MetadataBuilder();
        // Attached before onResume can call the presenter's onResume.
        notificationPresenter.attach(this);
        final Intent intent = getIntent();
        if (intent != null) {
            final String extra = intent.getStringExtra("EXTRA_NOTIFICATION_APP_LINK");
            // Removing the extra right after reading it means a later read of this same Intent
            // object finds no link to handle again.
            intent.removeExtra("EXTRA_NOTIFICATION_APP_LINK");
            // TextUtils.isEmpty treats null as empty, so a missing extra and an empty extra are
            // both skipped.
            if (!TextUtils.isEmpty(extra)) {
                handleAppLink(extra);
            }
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Same extraction as onCreate, for links delivered while the activity already exists.
        if (intent != null) {
            final String extra = intent.getStringExtra("EXTRA_NOTIFICATION_APP_LINK");
            intent.removeExtra("EXTRA_NOTIFICATION_APP_LINK");
            if (!TextUtils.isEmpty(extra)) {
                handleAppLink(extra);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        notificationPresenter.onResume();
        final EncryptedPreferencesManager encryptedPreferencesManager = this.encryptedPreferencesManager;
        final SettingKey settingKey = SettingKey.Keys.DEFAULT_PAYMENT_SERVICE_READY;
        // The payment listener is enabled only once the stored ready flag is true, and the flag's
        // default comes from the setting key itself. This check runs on every resume, so
        // initializePayments is called again on each resume while the flag stays set.
        if (encryptedPreferencesManager.preferences.getBoolean(settingKey.key, (Boolean) settingKey.defaultValue)) {
            final DefaultPaymentServiceListener defaultPaymentServiceListener = this.defaultPaymentServiceListener;
            AppLogger.debug("business",
                    "Second step of DefaultPaymentServiceListener init. UI can receive callbacks now.");
            defaultPaymentServiceListener.setUiAllowsCallbacks(true);
            defaultPaymentServiceListener.initializePayments();
        }
    }

    @Override
    public void onPause() {
        // The presenter is paused before the superclass pause, the reverse of onResume, which
        // resumes it after super.
        notificationPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 7: location settings resolution started from LocationServiceCallback
        if (requestCode == 7 && resultCode == RESULT_OK) {
            beaconPairingHelperLazy.get().listener.onStateChanged(
                    PairingStateFactory.Creator.INSTANCE.create(BeaconPairingHelperState.LOCATION_SERVICE_ACTIVATED));
        } else if (requestCode == 77) {
            finish();
        }
    }

    @Override
    public void showP2PSettings(final P2PSettingsResponse p2PSettingsResponse) {
        // Override to use P2P Settings.
    }

    @Override
    public void onPaymentStarted() {
        // Override to use Payment Started.
    }

    @Override
    public void onPaymentFinished() {
        // Override to use Payment Finished.
    }

    /**
     * These two presenter callbacks are final and empty, so subclasses cannot react to them here.
     */
    @Override
    public final void onNotificationHandled() {
    }

    @Override
    public final void onNotificationDismissed() {
    }

    @Override
    public final void showAppLinkDialog(final String s, final String s2, final String s3, final String s4) {
        // The first three strings fill the dialog. The fourth is the link, which is handled with
        // confirmation only when the dialog's action runs.
        dialogHelperLazy.get().showDialog(this, s, s2, s3, () -> handleAppLinkWithConfirmation(s4));
    }

    /**
     * Makes the same processor call as handleAppLinkWithConfirmation. A link the processor does
     * not take is routed with false, and for QR links that value reaches resolveCode.
     */
    public final void handleAppLinkOnce(final String s, final boolean b) {
        if (!appLinkProcessorLazy.get().process(this, s, true)) {
            routeAppLink(s, false);
        }
    }

    @Override
    public void handleAppLinkWithConfirmation(final String s) {
        // Differs from handleAppLink only in the flag passed to process (true here, false there).
        // Both fall back to routeAppLink with true when process returns false.
        if (!appLinkProcessorLazy.get().process(this, s, true)) {
            routeAppLink(s, true);
        }
    }

    @Override
    public void handleAppLink(final String s) {
        if (!appLinkProcessorLazy.get().process(this, s, false)) {
            routeAppLink(s, true);
        }
    }

    @Override
    public final void onRequestFailed() {
        // Progress is hidden first. handleError then receives null, so whatever it does cannot
        // depend on an exception.
        hideProgress();
        handleError((Throwable) null);
    }

    @Override
    public final void showResumePaymentDialog(final PaymentInfo paymentInfo) {
        // Builds the resume-payment dialog from the pending payment dialog's own context and
        // dialog helper. Both listeners carry the payment info, so either choice acts on that
        // payment.
        final PendingPaymentDialog pendingPaymentDialog = pendingPaymentDialogLazy.get();
        final String title = pendingPaymentDialog.context.getString(R.string.pkapp_commonAlertResumePaymentAfterInterruption_title);
        final String body = pendingPaymentDialog.context.getString(R.string.pkapp_commonAlertResumePaymentAfterInterruption_bodytex);
        final String yes = pendingPaymentDialog.context.getString(R.string.pkapp_commonAlertResumePaymentAfterInterruption_buttonYes);
        final String no = pendingPaymentDialog.context.getString(R.string.pkapp_commonAlertResumePaymentAfterInterruption_buttonNo);
        final ConfirmListener confirmListener = new ConfirmListener(pendingPaymentDialog, paymentInfo);
        final CancelListener cancelListener = new CancelListener(pendingPaymentDialog, paymentInfo);
        pendingPaymentDialog.dialogHelper.showDialog(pendingPaymentDialog.context, title, body, yes, no,
                confirmListener, cancelListener);
    }

    public void routeAppLink(final String s, final boolean b) {
        final AppLinkProcessor appLinkProcessor = this.appLinkProcessorLazy.get();
        // The link kind is resolved from the raw string. Only three kinds have actions, and every
        // other kind falls to default and does nothing.
        final AppLink parse = internal.AppLinkProcessor.resolveLink(s);
        switch (parse) {
            case LOCATION_PERMISSION: {
                // Requests location permission with a callback that ignores every outcome.
                locationPermissionHandler.requestPermission(NotificationBaseActivity.this, new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // No implementation.
                    }

                    @Override
                    public void onPermissionDenied() {
                        // No implementation.
                    }

                    @Override
                    public void onPermissionPermanentlyDenied() {
                        // No implementation.
                    }
                });
                break;
            }
            case BUSINESS_LOGIC: {
                // On success the activity closes, unless it is already finishing or destroyed.
                esrServiceLazy.get().sendRequest(new ResultCallback() {
                    @Override
                    public void onSuccess(final Object result) {
                        if (!isFinishing() && !isDestroyed()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(final Throwable t) {
                        // Only a business error with the key orderservice.moneyAlreadyBookedBack,
                        // compared case-insensitively, shows the processing dialog. Other errors,
                        // and errors that arrive after the activity is finishing or destroyed,
                        // show nothing.
                        if (!isFinishing() && !isDestroyed() && t instanceof BackendModuleBusinessError && "orderservice.moneyAlreadyBookedBack".equalsIgnoreCase(((BackendModuleBusinessError) t).key)) {
                            dialogHelperLazy.get().showDialog(NotificationBaseActivity.this, NotificationBaseActivity.this.getString(R.string.pkapp_In_App_Alert_Processing_esr_header), NotificationBaseActivity.this.getString(R.string.pkapp_In_App_Alert_Processing_esr), NotificationBaseActivity.this.getString(R.string.pkapp_In_App_Alert_Processing_esr_button), new RetryClickListener(this));
                        }
                    }
                });
                break;
            }
            case QR_CODE_SCAN: {
                // Progress is shown before resolution starts. The item is extracted from the link
                // by the resolved link kind, and b is passed unchanged to resolveCode.
                showProgress();
                resolveCodeHelperLazy.get().resolveCode(parse.extractItem(s), StartingOrigin.EXTERNAL_APP, b, new RetryAction(this));
                break;
            }
            default:
                break;
        }
    }

    public final void showInAppNotification(final String s, final String s2, final Runnable runnable) {
        // When the activity is finishing or destroyed, nothing is shown and the queue end time is
        // left unchanged.
        if (!isFinishing() && !isDestroyed()) {
            final InAppNotification notification = inAppNotificationFactoryLazy.get().make(this, s, s2).clickAction(runnable);
            // Queue behind the notification that is still on screen.
            final long delay = Math.max(0L, lastNotificationTime - System.currentTimeMillis());
            lastNotificationTime = System.currentTimeMillis() + delay + 3000L;
            // Schedules this notification to start when the previous one ends and marks the queue
            // busy for 3000 ms. Example: the previous one ends at t=10000 and this call comes at
            // t=8500, so the delay is 1500 ms. The stored end time then becomes 8500+1500+3000,
            // so a third call starts after this one ends.
            notification.startDelay((int) delay).duration(3000).show();
        }
    }

    @Override
    public final void requestLocationService() {
        // Checks location settings with a fresh callback. A resolution started by that callback
        // returns through onActivityResult with code 7.
        locationServiceHelperLazy.get().checkLocationSettings(new LocationServiceCallback());
    }

    public final boolean hasCustomConfiguration() {
        // True whenever the current configuration is not the default one.
        return !configuration.isDefaultConfiguration();
    }

    @Override
    public void showSystemAlert() {
        // The dialog object comes from one lazy holder, so its shown flag blocks a second alert
        // while one is up. Nothing is shown when the dialog's context is a PaymentActivity.
        if (!isFinishing() && !isDestroyed()) {
            final Notification171Dialog dialog = notification171_172DialogLazy.get();
            if (dialog.shown) {
                return;
            }
            if (!(dialog.context instanceof PaymentActivity)) {
                // The hide runnable is created once and reused, so the same instance is posted on
                // every later alert.
                if (dialog.hideRunnable == null) {
                    dialog.hideRunnable = new HideRunnable(dialog);
                }
                final DialogHelper dialogHelper = dialog.dialogHelperLazy.get();
                final Context context = dialog.context;
                dialogHelper.showDialog(context,
                        context.getString(R.string.pkapp_Notifications_inapp_systemalert_01_37),
                        dialog.context.getString(R.string.pkapp_Notifications_inapp_systemalert_01_38),
                        dialog.context.getString(R.string.pkapp_Notifications_inapp_systemalert_01_39),
                        dialog.context.getString(R.string.pkapp_Notifications_inapp_systemalert_01_40),
                        new SystemAlertPositiveListener(dialog), new SystemAlertNegativeListener(dialog));
                // The shown flag is set before the runnable is posted, and the runnable runs 15000
                // ms later.
                dialog.shown = true;
                dialog.handler.postDelayed(dialog.hideRunnable, 15000L);
            }
        }
    }

    /**
     * Sends the same location-service-activated state as a successful resolution in
     * onActivityResult.
     */
    protected final void cancelPairing() {
        beaconPairingHelperLazy.get().listener.onStateChanged(
                PairingStateFactory.Creator.INSTANCE.create(BeaconPairingHelperState.LOCATION_SERVICE_ACTIVATED));
    }

    @Override
    public void requestLocationPermission() {
        // Granted enables pairing. Denied disables pairing and sets the trigger to THRESHOLD.
        // Permanently denied disables pairing without changing the trigger, then checks location
        // settings.
        locationPermissionHandler.requestPermission(this, new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                beaconPairingHelperLazy.get().setPairingEnabled(true);
            }

            @Override
            public void onPermissionDenied() {
                beaconPairingHelperLazy.get().pairingTrigger = PaymentTrigger.THRESHOLD;
                beaconPairingHelperLazy.get().setPairingEnabled(false);
            }

            @Override
            public void onPermissionPermanentlyDenied() {
                beaconPairingHelperLazy.get().setPairingEnabled(false);
                // Check location service availability.
                locationServiceHelperLazy.get().checkLocationSettings(new LocationServiceCallback());
            }
        });
    }

    /**
     * An inner class, so its methods can use the activity as context and call its methods. Each
     * settings check creates a new instance.
     */
    private final class LocationServiceCallback implements LocationResolutionCallback {
        @Override
        public void onResolutionRequired(final ResolvableApiException e) {
            try {
                // Request code 7 must match the check in onActivityResult, or a successful
                // resolution would never update the pairing state.
                e.startResolutionForResult(NotificationBaseActivity.this, 7);
            } catch (IntentSender.SendIntentException ex) {
                // No implementation.
            }
        }

        @Override
        public void onSettingsSatisfied() {
            // When settings are already satisfied, the pairing helper gets the activated state at
            // once, with no result round trip.
            cancelPairing();
        }

        @Override
        public void onSettingsUnavailable() {
            // The trigger is set to THRESHOLD before the error dialog appears, as it is on
            // permission denial.
            beaconPairingHelperLazy.get().pairingTrigger = PaymentTrigger.THRESHOLD;
            final LocationErrorDialog locationErrorDialog = new LocationErrorDialog();
            final Bundle arguments = new Bundle();
            // The argument marks the dialog as opened from a location service result.
            arguments.putBoolean("calledFromLocationServiceResult", true);
            locationErrorDialog.setArguments(arguments);
            // Shown only while the activity is not destroyed. An IllegalStateException from show,
            // which the fragment manager raises for instance after state has been saved, is
            // caught.
            if (!isDestroyed()) {
                try {
                    locationErrorDialog.show(getSupportFragmentManager(), "paymentDialog");
                } catch (IllegalStateException ex) {
                    // No implementation.
                }
            }
        }
    }
}
