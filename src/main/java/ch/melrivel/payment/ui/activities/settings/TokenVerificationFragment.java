/*
 * Runs the SMS token check that confirms a phone number, both for pairing a device and for
 * changing the number, by reacting to broadcasts from the service tagged "DevicePairingService".
 * While started, the fragment registers itself as a pairing listener on a hosting BaseActivity.
 * onDataReceived and onResult then find the child TokenDialogFragment, reset it or mark it
 * verified, choose which PhoneNumberService it submits to, and show errors. phoneNumber is the
 * shared state: success paths write it to encrypted preferences, savedState keeps the value read
 * back, and failure paths restore it. A resend dialog can change the number, and the next
 * onContinue saves it and submits the token dialog again.
 */
package ch.melrivel.payment.ui.activities.settings;

import android.os.Bundle;

import ch.melrivel.issuing.walletapp.model.MobileNumberUpdateResponse;
import ch.melrivel.issuing.walletapp.model.MobileNumberVerificationResponse;
import ch.melrivel.issuing.walletapp.model.OrderState;
import ch.melrivel.payment.business.registration.implementation.devicepairing.PhoneNumberPairingBroadcast;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenDialogFragment;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenResendDialogFragment;
import ch.melrivel.payment.ui.activities.p2p.P2PRequestActivity;
import ch.melrivel.payment.ui.components.listeners.OnContinueListener;
import ch.melrivel.payment.ui.fragments.BaseFragment;
import ch.melrivel.payment.ui.helpers.dialogs.handler.AlertType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;

import dagger.Lazy;

import java.io.Serializable;

import javax.inject.Inject;

import common.AppConfiguration;
import o.AppLog;
import core.BundleKeys;
import core.DialogHelper;
import o.ErrorMessageResolver;
import core.FullScreenActivity;
import common.InAppAlertErrorsHandler;
import common.LoadingHost;
import o.TokenResendCallback;
import core.OverlayActivity;
import core.PairingListener;
import core.PhoneNumberService;
import common.EncryptedPreferencesManager;
import o.SettingKey;
import core.TokenDialogHelper;

/**
 * Implements four callback interfaces so one object can serve as pairing listener, resend listener
 * and continue listener for the dialogs it creates.
 */
public class TokenVerificationFragment extends BaseFragment implements TokenDialogFragment.Callbacks, OnContinueListener, PairingListener, TokenResendDialogFragment.ResendListener {

    public static final String TAG = TokenVerificationFragment.class.getName();
    @Inject
    public Lazy<DialogHelper> dialogHelperLazy;
    @Inject
    public Lazy<InAppAlertErrorsHandler> inAppAlertErrorsHandlerLazy;
    @Inject
    public EncryptedPreferencesManager encryptedPreferencesManager;
    @Inject
    public ErrorMessageResolver errorMessageResolver;
    /**
     * Two fields share this type. The token dialog gets devicePairingService for a
     * MobileNumberVerificationResponse, and issuerPhoneNumberChangeService for a
     * MobileNumberUpdateResponse or when setPhoneNumber sees a new number.
     */
    @Inject
    public PhoneNumberService devicePairingService;
    @Inject
    public AppConfiguration configuration;
    @Inject
    public PhoneNumberService issuerPhoneNumberChangeService;
    @Inject
    public TokenDialogHelper tokenDialogHelper;
    /**
     * Current number under verification. setPhoneNumber, the resend dialog's callback and a
     * verification response that carries a number all set it, and it is null until one of them
     * does.
     */
    public String phoneNumber;
    public String countryCode;
    /**
     * Last number read back from preferences in persistPhoneNumber. It stays null until that first
     * runs, so restores from it before then pass null on.
     */
    public String savedState;
    /**
     * Receives the number after a successful verification, and savedState after a cancel, timeout
     * or device information error.
     */
    public TokenResendDialogFragment.ResendListener resendListener = new TokenResendCallback();
    /**
     * True only between onResendRequested and the next onContinue or onCancel, so a continue from
     * the resend dialog resubmits the token dialog once.
     */
    private boolean pendingContinue;
    /**
     * Placeholder that only logs. The success paths dismiss the token dialog first and then
     * forward the continue to whatever listener is set here.
     */
    public OnContinueListener continueListener = new OnContinueListener() {
        @Override
        public void onContinue() {
            AppLog.debug("UI", "onContinue called on empty listener");
        }

        @Override
        public void onCancel() {
            AppLog.debug("UI", "onCancel called on empty listener");
        }
    };

    public static void warnNewPhoneNumberNotSet() {
        AppLog.debug("UI", "newPhoneNumber called on empty listener");
    }

    @Override
    public final void flush() {
        // no-op
    }

    @Override
    public final void setPhoneNumber(String newPhoneNumber) {
        if (phoneNumber == null || !phoneNumber.equals(newPhoneNumber)) {
            TokenDialogFragment dialogFragment = tokenDialogHelper.findTokenDialog(getChildFragmentManager());
            dialogFragment.setService(issuerPhoneNumberChangeService);
        }
        phoneNumber = newPhoneNumber;
    }

    @Override
    public final void onResendRequested() {
        TokenResendDialogFragment dialog = TokenResendDialogFragment.newInstance(false);
        dialog.phoneNumber = phoneNumber;
        // The resend dialog reports continue and cancel back to this fragment, and any number edit
        // goes through setPhoneNumber.
        dialog.setOnContinueListener(this);
        dialog.phoneNumberListener = this::setPhoneNumber;
        dialog.show(getChildFragmentManager(), TokenResendDialogFragment.class.getName());
        // The flag is set after the dialog is shown, so onContinue does nothing until a resend has
        // actually been requested.
        pendingContinue = true;
    }

    @Override
    public void onContinue() {
        if (pendingContinue) {
            // The number is saved before the resubmit so the stored value matches the one being
            // verified.
            encryptedPreferencesManager.preferences.edit().putString(SettingKey.Keys.PHONE_NUMBER.key, phoneNumber).apply();
            TokenDialogFragment dialogFragment = tokenDialogHelper.findTokenDialog(getChildFragmentManager());
            dialogFragment.prepare().submit();
            // Clearing the flag stops a second continue from submitting the token dialog again.
            pendingContinue = false;
        }
    }

    @Override
    public void onCancel() {
        pendingContinue = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed here as well as in onStop, in case the view is destroyed without
        // a stop being delivered first.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).removePairingListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The tag given here is the same string that onDataReceived and onResult match on.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addPairingListener(this, "DevicePairingService");
        }
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop keeps pairing callbacks from arriving after the
        // fragment has stopped.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).removePairingListener(this);
        }
        super.onStop();
    }

    @Override
    public final void onDataReceived(String tag, Bundle data) {
        // Progress is hidden for every tag, before the tag check, whereas onResult hides it only
        // for the pairing tag.
        if (getContext() instanceof LoadingHost.ProgressHost) {
            ((LoadingHost.ProgressHost) getContext()).hideProgress();
        }

        // The isAdded check guards the getChildFragmentManager lookups below, which need an
        // attached fragment.
        if (isAdded() && "DevicePairingService".equals(tag)) {
            // The state may be an OrderState or a PhoneNumberPairingBroadcast, and each type is
            // checked separately below.
            final Serializable serializable = data.getSerializable(BundleKeys.KEY_STATE);
            final TokenDialogFragment dialogFragment = tokenDialogHelper.findTokenDialog(getChildFragmentManager());

            if (serializable instanceof OrderState) {
                final OrderState orderState = (OrderState) serializable;
                // On success the dialog is marked verified and given a listener whose continue
                // dismisses it and then notifies continueListener, while its cancel only
                // dismisses.
                if (OrderState.SUCCESSFUL.equals(orderState)) {
                    dialogFragment.onTokenVerified();
                    dialogFragment.setOnContinueListener(new OnContinueListener() {
                        @Override
                        public void onContinue() {
                            dialogFragment.dismiss();
                            continueListener.onContinue();
                        }

                        @Override
                        public void onCancel() {
                            dialogFragment.dismiss();
                        }
                    });
                    persistPhoneNumber();
                    resendListener.setPhoneNumber(phoneNumber);
                }
            }


            if (serializable instanceof PhoneNumberPairingBroadcast) {
                PhoneNumberPairingBroadcast broadcast = (PhoneNumberPairingBroadcast) serializable;

                // Only this broadcast carries a response object under KEY_RESPONSE.
                if (broadcast == PhoneNumberPairingBroadcast.DEVICE_INFORMATION_RESULT) {
                    Serializable response = data.getSerializable(BundleKeys.KEY_RESPONSE);

                    if (response instanceof MobileNumberUpdateResponse) {
                        MobileNumberUpdateResponse result = (MobileNumberUpdateResponse) response;

                        // An SMS step is pending, so the dialog is reset for a new token. The
                        // field is cleared only while the dialog is shown, verified is reset, the
                        // dialog is pointed at the issuer change service, and it is shown if it is
                        // not already.
                        if (OrderState.SMS_VERIFICATION.equals(result.orderState)) {
                            if (dialogFragment.isAdded()) {
                                dialogFragment.token.setText(null);
                            }
                            dialogFragment.verified = false;
                            dialogFragment.setOnContinueListener(continueListener);
                            dialogFragment.setService(issuerPhoneNumberChangeService);

                            if (!dialogFragment.isAdded()) {
                                dialogFragment.show(getChildFragmentManager(), TokenDialogFragment.class.getName());
                            }
                        } else if (OrderState.SUCCESSFUL.equals(result.orderState)) {
                            // The number change finished without an SMS step, so the number is
                            // stored and passed on as on the other success paths.
                            encryptedPreferencesManager.preferences.edit().putString(SettingKey.Keys.PHONE_NUMBER.key, phoneNumber).apply();
                            persistPhoneNumber();
                            resendListener.setPhoneNumber(phoneNumber);
                        }
                    } else {
                        if (response instanceof MobileNumberVerificationResponse) {
                            MobileNumberVerificationResponse result = (MobileNumberVerificationResponse) response;

                            // A verification response may carry the number; when it is null the
                            // current phoneNumber is kept.
                            if (result.mobileNumber != null) {
                                phoneNumber = result.mobileNumber;
                            }
                            if (dialogFragment.isAdded()) {
                                dialogFragment.token.setText(null);
                            }
                            dialogFragment.verified = false;
                            dialogFragment.setOnContinueListener(continueListener);
                            dialogFragment.setService(devicePairingService);

                            if (!dialogFragment.isAdded()) {
                                dialogFragment.show(getChildFragmentManager(), TokenDialogFragment.class.getName());
                            }
                            return;
                        }
                    }
                } else if (broadcast == PhoneNumberPairingBroadcast.TOKEN_VALIDATION_SUCCESS) {
                    dialogFragment.onTokenVerified();
                    dialogFragment.setOnContinueListener(new OnContinueListener() {
                        @Override
                        public void onContinue() {
                            dialogFragment.dismiss();
                            continueListener.onContinue();
                        }

                        @Override
                        public void onCancel() {
                            dialogFragment.dismiss();
                        }
                    });
                    persistPhoneNumber();
                }
            }
        }
    }

    @Override
    public final void onResult(String tag, Serializable i, Throwable e) {
        // Results from other tags are ignored entirely, including the progress indicator.
        if ("DevicePairingService".equals(tag)) {
            if (getContext() instanceof LoadingHost.ProgressHost) {
                ((LoadingHost.ProgressHost) getContext()).hideProgress();
            }

            final String message;
            final TokenDialogFragment dialogFragment = tokenDialogHelper.findTokenDialog(getChildFragmentManager());

            if (i instanceof OrderState) {
                OrderState result = (OrderState) i;

                if (OrderState.FAILED.equals(result)) {
                    // True when the host is a P2PRequestActivity, a FullScreenActivity or an
                    // OverlayActivity.
                    boolean showOverlay = getActivity() instanceof P2PRequestActivity || (getActivity() instanceof FullScreenActivity) || (getActivity() instanceof OverlayActivity);

                    // In those hosts, failures dismiss the dialog and go to the generic error
                    // handler, except for BackendModuleErrors with either of the two
                    // verification-failed keys. For example, a FullScreenActivity host with key
                    // "customerservice.mobileNrSmsVerificationFailed" falls to the else branch and
                    // the error appears inside the dialog.
                    if (showOverlay &&
                        !(e instanceof BackendModuleError &&
                            ("customerservice.mobileNrSmsVerificationFailed".equals(((BackendModuleError) e).key) || "pkapp_issuerbe_smartphoneservice_error_tanVerificationFailed".equals(((BackendModuleError) e).key))
                        )
                    ) {
                        dialogFragment.dismiss();
                        dialogHelperLazy.get().handleError(getContext());
                    } else {
                        // Business errors show the message resolved from their key; any other
                        // error shows the dialog's error with a null message.
                        if (e instanceof BackendModuleBusinessError) {
                            BackendModuleBusinessError busineessError = (BackendModuleBusinessError) e;
                            message = errorMessageResolver.resolve(busineessError != null ? busineessError.key : null);
                            dialogFragment.showError(getChildFragmentManager(), message);
                        } else {
                            dialogFragment.showError(getChildFragmentManager(), null);
                        }
                    }
                } else if (OrderState.CANCELED_BY_PRIVATECUSTOMER.equals(result) || OrderState.TIMEOUT.equals(result)) {
                    // After a cancel or a timeout, resendListener gets the last stored number
                    // rather than the one being verified.
                    resendListener.setPhoneNumber(savedState);
                }
            } else {
                if (i instanceof PhoneNumberPairingBroadcast) {
                    PhoneNumberPairingBroadcast broadcast = (PhoneNumberPairingBroadcast) i;

                    if (broadcast == PhoneNumberPairingBroadcast.DEVICE_INFORMATION_ERROR) {
                        // A device information error reverts the number in the field and in
                        // preferences to savedState, tells resendListener, and shows a connection
                        // alert.
                        phoneNumber = savedState;
                        encryptedPreferencesManager.preferences.edit().putString(SettingKey.Keys.PHONE_NUMBER.key, savedState).apply();
                        resendListener.setPhoneNumber(savedState);
                        inAppAlertErrorsHandlerLazy.get().show(AlertType.CONNECTION_ERROR);
                    } else if (broadcast == PhoneNumberPairingBroadcast.TOKEN_VALIDATION_ERROR) {
                        // Token validation errors use the same message handling as the in-dialog
                        // branch for a FAILED order state.
                        if (e instanceof BackendModuleBusinessError) {
                            BackendModuleBusinessError banishedError = (BackendModuleBusinessError) e;
                            message = errorMessageResolver.resolve(banishedError != null ? banishedError.key : null);
                            dialogFragment.showError(getChildFragmentManager(), message);
                        } else {
                            dialogFragment.showError(getChildFragmentManager(), null);
                        }
                    }
                }
            }
        }
    }


    // Stores the current phone number and reads the stored value back as the saved state.
    private void persistPhoneNumber() {
        encryptedPreferencesManager.preferences.edit().putString(SettingKey.Keys.PHONE_NUMBER.key, phoneNumber).apply();
        SettingKey phoneNumberKey = SettingKey.Keys.PHONE_NUMBER;
        savedState = encryptedPreferencesManager.preferences.getString(phoneNumberKey.key, (String) phoneNumberKey.defaultValue);
    }
}
