/*
 * Drives the payment screen. After attach supplies a view and the launching intent, start checks
 * express checkout, lock state and connectivity, then reflectively asks the auth manager to run
 * either onStart or onCancel. onStart reads payment data from the intent, tells the view whether
 * the start is external or internal, and hands the data to the payment proxy. Intent errors go
 * through handleModuleError, which either flags a payment already in progress or shows a resolved
 * message. alreadyStarted survives recreation via saveState and restoreState, so auth is not
 * requested twice.
 */
package o;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;

import ch.bcv.melrivel.R;
import ch.melrivel.scheme.sdk.model.StartingOrigin;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;
import ch.melrivel.walletapp.lib.modules.intent.exceptions.IntentInvalidArgumentException;
import ch.melrivel.walletapp.lib.modules.operationcontrol.PaymentOptions;
import ch.melrivel.walletapp.lib.modules.operationcontrol.exceptions.BlockingOperationException;

import javax.inject.Inject;

public class PaymentPresenter implements PaymentContract.Presenter {
    private final Object host;
    private final AppStateChecker stateChecker;
    private final SettingsStorage storage;
    private final PaymentSession session;
    private final ErrorMessageResolver errorResolver;
    private final AuthManager authManager;
    private final StringProvider stringProvider;
    private final ConnectivityChecker connectivity;
    private final PaymentProxy paymentProxy;
    private PaymentResultFactory resultFactory;
    /**
     * Starts as an EmptyPaymentView so view is never null before attach or after detach.
     */
    private PaymentContract.View view = new EmptyPaymentView();
    /**
     * Set by start from the intent; it stays null (or keeps its previous value) if reading fails,
     * and null counts as internal in onStart and as finish-and-remove in onOperationFinished.
     */
    private StartingOrigin startingOrigin;
    private Intent intent;
    /**
     * Set by either auth outcome and persisted through the Bundle; while true, start skips the
     * auth request.
     */
    private boolean alreadyStarted;
    /**
     * Set when a payment-in-progress error is seen and cleared by onStart; while true, a
     * successful finish reports result code 0.
     */
    private boolean paymentInProgress;
    /**
     * Cancel path of auth: marks the flow as started so a later start will not ask again, then
     * reports a failure with no throwable.
     */
    private Runnable onCancel = () -> {
        this.alreadyStarted = true;
        reportFailure(null);
    };
    /**
     * Success path of auth: it clears paymentInProgress before reading the intent, so a fresh
     * attempt is not treated as blocked.
     */
    private Runnable onStart = new Runnable() {
        @Override
        public final void run() {
            PaymentPresenter.this.alreadyStarted = true;
            PaymentPresenter.this.paymentInProgress = false;
            String successUrl;
            try {
                // If the payment data cannot be read, the error is handled and no payment starts,
                // but alreadyStarted stays true.
                successUrl = PaymentPresenter.this.resultFactory.readPaymentData(PaymentPresenter.this.intent);
            } catch (IntentInvalidArgumentException e) {
                PaymentPresenter.this.handleModuleError(e);
                return;
            }
            // Only EXTERNAL_WEB_BROWSER and EXTERNAL_APP count as external; any other origin,
            // including null, takes the internal branch.
            if (StartingOrigin.EXTERNAL_WEB_BROWSER.equals(PaymentPresenter.this.startingOrigin) || StartingOrigin.EXTERNAL_APP.equals(PaymentPresenter.this.startingOrigin)) {
                PaymentPresenter.this.view.onExternalStart();
            } else {
                PaymentPresenter.this.view.onInternalStart();
            }
            // The PaymentCallback is given this Runnable, and the payment uses the URL just read
            // plus default PaymentOptions.
            PaymentPresenter.this.paymentProxy.startPayment(successUrl, PaymentPresenter.this.startingOrigin, new PaymentCallback(this), true, new PaymentOptions());
        }
    };

    @Inject
    public PaymentPresenter(Object host, AppStateChecker stateChecker,
                            SettingsStorage settingsStorage, PaymentSession paymentSession, ErrorMessageResolver errorMessageResolver,
                            AuthManager authManager, StringProvider stringProvider, ConnectivityChecker connectivityChecker, PaymentProxy paymentProxy) {
        this.host = host;
        this.stateChecker = stateChecker;
        this.storage = settingsStorage;
        this.session = paymentSession;
        this.errorResolver = errorMessageResolver;
        this.authManager = authManager;
        this.stringProvider = stringProvider;
        this.connectivity = connectivityChecker;
        this.paymentProxy = paymentProxy;
        // The component is obtained reflectively from the host through a runtime-resolved class.
        PaymentComponent paymentComponent;
        try {
            char c = (char) Color.blue(0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            paymentComponent = (PaymentComponent) ((Class) ClassResolver.resolve(c,
                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 39,
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4788))
                    .getMethod("onMessageChannelReady", null).invoke(this.host, null);
        } catch (Throwable th) {
            // Unwraps reflection failures: if there is a cause, such as the exception thrown
            // inside the invoked method, the cause is rethrown unchecked; otherwise the throwable
            // itself is.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(th);
        }
        // Every intent read in start, onStart and onOperationFinished depends on this factory, so
        // it must be set before any of them runs.
        this.resultFactory = (PaymentResultFactory) paymentComponent.resultFactoryLazy.getValue();
        // The session stays active from construction until detach clears the flag.
        this.session.active = true;
    }

    @Override
    public final void attach(PaymentContract.View view, Intent intent) {
        // Must run before start, because start and both runnables read this intent and report
        // through this view.
        this.view = view;
        this.intent = intent;
    }

    @Override
    public final void start() {
        try {
            // A failure here is reported, but start still goes on with whatever origin was stored
            // before.
            StartingOrigin startingOrigin = this.resultFactory.getStartingOrigin(this.intent);
            this.startingOrigin = startingOrigin;
        } catch (IntentInvalidArgumentException e) {
            handleModuleError(e);
        }
        // Checks run in a fixed order, and only the first failing one is shown: express checkout
        // disabled (with the key's default used when unset), then app locked, then no usable
        // network.
        if (!this.storage.preferences.getBoolean(SettingKey.Keys.EXPRESS_CHECKOUT_ENABLED.name, (Boolean) SettingKey.Keys.EXPRESS_CHECKOUT_ENABLED.defaultValue)) {
            this.view.showError(this.stringProvider.getString(R.string.pkapp_registerExpressCheckoutUnsuccessful_text_message));
        } else if (this.stateChecker.isLocked()) {
            this.view.showLocked();
        } else {
            NetworkInfo networkInfo = this.connectivity.getActiveNetworkInfo();
            // A null NetworkInfo means no network; otherwise connected or connecting is enough.
            if (networkInfo != null && (networkInfo.isConnected() || networkInfo.isConnectedOrConnecting())) {
                // Skipped when a restored bundle already set alreadyStarted, so auth is not
                // requested twice.
                if (!this.alreadyStarted) {
                    // The auth call is made reflectively through a runtime-resolved class.
                    try {
                        // The two arguments follow the invoked method's two Runnable parameters:
                        // onStart first, then onCancel.
                        Object[] args = new Object[2];
                        args[1] = this.onCancel;
                        args[0] = this.onStart;
                        float minVolume = AudioTrack.getMinVolume();
                        float minVolume1 = AudioTrack.getMinVolume();
                        ((Class) ClassResolver.resolve((char) ((minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1) + 29060),
                                (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 32, 2012 - Color.red(0)))
                                .getMethod("ICustomTabsCallback", Runnable.class, Runnable.class).invoke(this.authManager, args);
                    } catch (Throwable th) {
                        // Same unwrapping as in the constructor: the cause if present, else the
                        // throwable, rethrown unchecked.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw sneakyThrow(th);
                    }
                }
            } else {
                // No network reuses the pairing-failed text, the same message onPairingFailed
                // shows.
                this.view.showError(this.stringProvider.getString(R.string.pkapp_p2m_confirmationCancel_error_pairingFail_text));
            }
        }
    }

    @Override
    public final void onPairingFailed() {
        this.view.showError(this.stringProvider.getString(R.string.pkapp_p2m_confirmationCancel_error_pairingFail_text));
    }

    @Override
    public final void detach() {
        // Clears the active flag set in the constructor, and swaps in an empty view so later
        // callbacks no longer reach the detached one.
        this.session.active = false;
        this.view = new EmptyPaymentView();
    }

    @Override
    public final void onOperationFinished(boolean z) {
        // The code is -1, the value of Activity.RESULT_OK, only for a success with no payment in
        // progress; e.g. z true and paymentInProgress false gives -1, while a failure or a blocked
        // payment gives 0.
        int i = (!z || this.paymentInProgress) ? 0 : -1;
        Intent resultIntent = this.resultFactory.createResultIntent(z);
        // false for EXTERNAL_APP, SMALL_BUSINESS_SOLUTION, MELRIVEL_MORE and
        // MELRIVEL_MORE_DIGITAL_GOODS. True for every other origin, including null.
        boolean z2 = (StartingOrigin.EXTERNAL_APP.equals(this.startingOrigin) || StartingOrigin.SMALL_BUSINESS_SOLUTION.equals(this.startingOrigin) || StartingOrigin.MELRIVEL_MORE.equals(this.startingOrigin) || StartingOrigin.MELRIVEL_MORE_DIGITAL_GOODS.equals(this.startingOrigin)) ? false : true;
        AppLogger.log("UI", "Operation finished with success: " + z + " with resultCode: " + i + ", result intent: " + resultIntent + " finishAndRemoveTask: " + z2);
        this.view.finishWithResult(i, resultIntent, z2);
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // A missing key reads as false, so a bundle without it lets auth run.
        this.alreadyStarted = bundle.getBoolean("HAS_ALREADY_STARTED_EXTRA_KEY");
    }

    @Override
    public final void saveState(Bundle bundle) {
        bundle.putBoolean("HAS_ALREADY_STARTED_EXTRA_KEY", this.alreadyStarted);
    }

    private void handleModuleError(AbstractModuleException abstractModuleException) {
        this.view.hideProgress();
        // Only a BlockingOperationException with the payment-in-progress key gets special
        // treatment; every other error, including intent parsing errors, is reported as a failure.
        if (!(abstractModuleException instanceof BlockingOperationException) || !"pkapp_twintlibrary_error_paymentInProgress".equals(abstractModuleException.getErrorKey())) {
            boolean z = abstractModuleException instanceof IntentInvalidArgumentException;
            reportFailure(abstractModuleException);
            return;
        }
        // Shows the in-progress state and sets the flag that makes a later successful finish
        // return 0.
        this.view.showPaymentInProgress();
        this.paymentInProgress = true;
    }

    private void reportFailure(Throwable th) {
        // Nothing is shown if the error was already handled; if no ModuleError can be derived, the
        // message is looked up with a null key.
        if (!this.stateChecker.isErrorHandled()) {
            ModuleError moduleError = ErrorMessageResolver.toModuleError(th);
            this.view.showError(this.errorResolver.resolveMessage(moduleError == null ? null : moduleError.key));
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked at runtime, so checked exceptions pass through;
        // the return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
