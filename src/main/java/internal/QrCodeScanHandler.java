/*
 * Handles scanned QR codes for the whitelabel registration flow: it recognises whitelabel codes by
 * prefix, sends a code to the backend for verification, and offers to open or install the banking
 * app. verifyCode uses the inProgress flag to admit one request at a time. The flag is cleared on
 * failure, on success, or when the stored strong-authentication flag already rules the request
 * out. A successful verification saves that flag in shared preferences and starts ResultActivity,
 * so later calls are rejected before any request is sent.
 */
package internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;

import ch.bcv.melrivel.R;
import ch.melrivel.injection.annotation.qualifier.UIContext;
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse;
import ch.melrivel.payment.sc.datatransfer.AuthenticationLevel;
import ch.melrivel.payment.sc.datatransfer.VerifyQrCodeRequestBody;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dagger.Lazy;

import java.io.Serializable;
import java.util.Locale;

import javax.inject.Inject;

public final class QrCodeScanHandler implements QrCodeHandler {
    private final Context context;
    private final PreferencesHolder preferencesHolder;
    private final ServiceHolder serviceHolder;
    /**
     * Set while a verification request is outstanding; verifyCode ignores calls until a callback
     * or the early-return path clears it.
     */
    public boolean inProgress;
    private final IntentFactory intentFactory;
    private final Navigator navigator;
    private final MessageDisplayer messageDisplayer;
    private final Handler mainHandler;

    @Inject
    public QrCodeScanHandler(@UIContext Context context, PreferencesHolder preferencesHolder, ServiceHolder serviceHolder, IntentFactory intentFactory, Navigator navigator, Lazy<OverlayMode> lazyOverlayMode, MessageDisplayer messageDisplayer, Tracker tracker, Handler mainHandler) {
        super();
        this.context = context;
        this.preferencesHolder = preferencesHolder;
        this.serviceHolder = serviceHolder;
        this.inProgress = false;
        this.intentFactory = intentFactory;
        this.navigator = navigator;
        this.messageDisplayer = messageDisplayer;
        this.mainHandler = mainHandler;
    }


    @Override
    public final boolean isWhitelabelCode(String code) {
        // notEmpty is true only for a non-null, non-empty code; the null test comes first so
        // isEmpty is never called on null.
        boolean notEmpty = (code == null ? 1 : 0) != 0 || code.isEmpty() ? false : true;
        boolean matches = false;
        if(notEmpty) {
            // The prefix match ignores case. Locale.ROOT keeps the uppercasing of "melrivel_wl"
            // independent of the device locale.
            if(code.toUpperCase(Locale.ROOT).startsWith("MELRIVEL_WL")) {
                // For example "melrivel_wl_42" uppercases to "MELRIVEL_WL_42" and matches, while
                // "xmelrivel_wl" fails because the prefix must start at index 0.
                matches = true;
            }

            return matches;
        }

        return false;
    }

    @Override
    public final void verifyCode(String qrCodeString, final ErrorSink errorSink) {
        try {
            // Repeated scans while a request is running return silently without touching the error
            // sink.
            if(this.inProgress) {
                return;
            }

            this.inProgress = true;
            // A user already marked strong-authenticated gets an error instead of a request, and
            // the flag is reset here because no callback will run.
            if(this.preferencesHolder.storage.sharedPreferences.getBoolean("whitelabel_user_strong_authenticated", false)) {
                errorSink.showError(this.context.getString(R.string.registration_error_already_strong_authenticated));
                this.inProgress = false;
                return;
            }

            ResponseCallback callback = new ResponseCallback() {
                @Override
                public final void onFailure(Throwable error, ResponseMetaDTO responseMeta) {
                    // Only HTTP 400 and 403 count as a rejected code; a missing meta object or any
                    // other status, for example 404 or 500, is reported as a general network
                    // error.
                    String message = responseMeta == null || responseMeta.getHttpResponseCode() != 400 && responseMeta.getHttpResponseCode() != 403 ? QrCodeScanHandler.this.context.getString(R.string.common_error_general_network) : QrCodeScanHandler.this.context.getString(R.string.registration_error_invalid_code);
                    errorSink.showError(message);
                    QrCodeScanHandler.this.inProgress = false;
                }

                @Override
                public final void onComplete(ResponseMetaDTO responseMeta) {
                    // Completion work runs on the main thread: directly when already there,
                    // otherwise posted through mainHandler.
                    Runnable setInProgressStatusRunnable = new CompletionRunnable(this, errorSink);
                    if(QrCodeScanHandler.isMainThread()) {
                        setInProgressStatusRunnable.run();
                    }
                    else {
                        QrCodeScanHandler.this.mainHandler.post(setInProgressStatusRunnable);
                    }
                }

                @Override
                public final void onSuccess(Object result, ResponseMetaDTO responseMeta) {
                    // Stores the result of comparing the STRONG and WEAK constants by reference,
                    // which is true whenever they are distinct objects; the check above then
                    // rejects later scans.
                    QrCodeScanHandler.this.preferencesHolder.storage.sharedPreferences.edit().putBoolean("whitelabel_user_strong_authenticated", AuthenticationLevel.STRONG != AuthenticationLevel.WEAK).apply();
                    QrCodeScanHandler.this.inProgress = false;
                    errorSink.onCodeVerified();
                    Intent intent = IntentFactory.createIntent(QrCodeScanHandler.this.context, ResultActivity.class);
                    // NEW_TASK lets startActivity succeed when the context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle extras = new Bundle();
                    extras.putBoolean("ResultActivityError", false);
                    extras.putString("ResultActivityTitle", QrCodeScanHandler.this.context.getString(R.string.registration_success_valid_code));
                    extras.putString("ResultActivityButton", QrCodeScanHandler.this.context.getString(R.string.pkapp_P2_1_Pay_06_2));
                    intent.putExtras(extras);
                    QrCodeScanHandler.this.context.startActivity(intent);
                }
            };
            VerifyQrCodeRequestBody body = new VerifyQrCodeRequestBody(qrCodeString);
            Object client = this.serviceHolder.client;
            try {
                // Argument order matches the reflected signature: callback, endpoint path, request
                // body, expected response type and a null Integer.
                Object[] args = new Object[5];
                args[4] = null;
                args[3] = EmptyResponse.class;
                args[2] = body;
                args[1] = "protected/users/current/qr-code/verify";
                args[0] = callback;
                // The client's request method is resolved at runtime and invoked reflectively
                ((Class) ClassLookup.lookup((char) (25724 - ExpandableListView.getPackedPositionGroup(0L)), TextUtils.indexOf("", '0') + 22, (ViewConfiguration.getTapTimeout() >> 16) + 1991))
                        .getMethod("extraCallback", ResponseCallback.class, String.class, Serializable.class, Class.class, Integer.class).invoke(client, args);
            }
            catch(Throwable e) {
                // Reflective invoke wraps the target's exception, so the cause is rethrown to
                // surface the client's own failure; a lookup failure with no cause is rethrown as
                // is.
                Throwable cause = e.getCause();
                if(cause != null) {
                    throw cause;
                }
                throw e;
            }
        }
        catch(Throwable thrown) {
            // Rethrows any throwable, checked or not, without declaring it, so verifyCode keeps
            // the interface's signature.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compares the calling thread with the main looper's thread.
     */
    protected static boolean isMainThread() {
        return Looper.getMainLooper().isCurrentThread();
    }

    @Override
    public final void showBankingAppDialog() {
        boolean installed = false;
        String whitelabelPackageName = "ch.bcv.mobile.android";
        Intent launchIntent = this.context.getPackageManager().getLaunchIntentForPackage(whitelabelPackageName);
        // A launch intent is returned only for an installed package with a launcher activity, so a
        // null intent selects the app store dialog.
        if(launchIntent != null) {
            installed = true;
        }

        if(!installed) {
            MessageDisplayer messageDisplayer = this.messageDisplayer;
            Context dialogContext = this.context;
            Preconditions.checkNotNull(dialogContext, "");
            Preconditions.checkNotNull(whitelabelPackageName, "");
            // The positive button is labelled for the app store and its listener gets the context
            // and the package name.
            AlertDialog.Builder appStoreDialog = new MaterialAlertDialogBuilder(dialogContext).setTitle(R.string.swiss_qrcode_not_handled_title).setMessage(R.string.swiss_qrcode_message_not_handled_requires_appstore).setNegativeButton(R.string.swiss_qrcode_button_cancel, new AppStoreCancelListener(messageDisplayer)).setPositiveButton(R.string.swiss_qrcode_button_goto_appstore, new ExternalAppDialogListener(messageDisplayer, dialogContext, whitelabelPackageName));
            Preconditions.checkValueNotNull(appStoreDialog, "");
            appStoreDialog.show();
            return;
        }

        MessageDisplayer messageDisplayer = this.messageDisplayer;
        Context dialogContext = this.context;
        Preconditions.checkNotNull(dialogContext, "");
        Preconditions.checkNotNull(launchIntent, "");
        // The installed branch hands the resolved launch intent to OpenBankingAppListener instead
        // of the package name.
        AlertDialog.Builder bankingAppDialog = new MaterialAlertDialogBuilder(dialogContext).setTitle(R.string.swiss_qrcode_not_handled_title).setMessage(R.string.swiss_qrcode_message_goto_banking_app).setNegativeButton(R.string.swiss_qrcode_button_cancel, new BankingAppCancelListener(messageDisplayer)).setPositiveButton(R.string.swiss_qrcode_button_goto_banking_app, new OpenBankingAppListener(dialogContext, launchIntent, messageDisplayer));
        Preconditions.checkValueNotNull(bankingAppDialog, "");
        bankingAppDialog.show();
    }

    /**
     * Reports support unconditionally; no device or configuration check is made.
     */
    @Override
    public final boolean isSupported() {
        return true;
    }

    /**
     * The cast to T is erased, so the throwable leaves unchanged; the RuntimeException return type
     * only lets callers write throw sneakyThrow(x) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
