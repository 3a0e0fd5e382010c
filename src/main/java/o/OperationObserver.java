/*
 * Reacts to each OperationState pushed through a LiveData observer and turns it into calls on the
 * owning ScreenController's view. An Update carrying a payload hides the loading indicator and
 * reads an OperationType from the payload by reflection. Depending on that type, it reports
 * completion, shows a campaign, opens a URL or pairs with a beacon. A Failed state hides the
 * loading indicator and shows an error message chosen from the operation type, the starting origin
 * and the failure cause. Any other state, or an Update without a payload, changes nothing.
 */
package o;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.Observer;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.business.securitylibrary.twl.OperationControllerError;
import ch.melrivel.scheme.sdk.model.CampaigningResponse;
import ch.melrivel.scheme.sdk.model.StartingOrigin;
import ch.melrivel.scheme.sdk.model.UrlData;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.OperationType;
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException;

import java.util.concurrent.TimeUnit;

public final class OperationObserver implements Observer {
    /**
     * Source of the view, beacon pairing, error guard, message resolver and string provider that
     * every branch uses; it is set once by the constructor.
     */
    private ScreenController controller;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        try {
            ScreenController screenController = this.controller;
            OperationState operationState = (OperationState) obj;
            boolean isUpdate = operationState instanceof OperationState.Update;
            String fallbackMessage = null;
            // Only an Update can yield a payload, so this block is skipped for Failed states and
            // for Updates whose payload is null.
            if ((isUpdate ? ((OperationState.Update) operationState).payload : null) != null) {
                Object payload;
                if (isUpdate) {
                    payload = ((OperationState.Update) operationState).payload;
                } else {
                    payload = null;
                }
                screenController.view.hideLoading();
                int[] switchMap = ScreenController$2.$SwitchMap$ch$melrivel$walletapp$lib$modules$operationcontrol$enums$OperationType;
                Enum operationType;
                try {
                    operationType = (Enum) ((Class) ClassDecoder.decodeClass((char) (18092
                            - (ViewConfiguration.getTouchSlop() >> 8)), 24 - TextUtils.indexOf("", "", 0, 0),
                            TextUtils.getOffsetBefore("", 0) + 4764)).getMethod("onNavigationEvent", new Class[0])
                            .invoke(payload, new Object[0]);
                } catch (Throwable e) {
                    // Reflective invocation wraps exceptions thrown by the target method;
                    // rethrowing the cause lets the original exception escape instead of the
                    // wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Case numbers come from the lookup table indexed by ordinal, not from the ordinal
                // itself; a type whose table entry is not 1 to 4 reaches the default branch and is
                // only logged.
                switch (switchMap[operationType.ordinal()]) {
                    case 1:
                        screenController.view.onOperationCompleted();
                        break;
                    case 2: {
                        CampaigningResponse campaigningResponse;
                        try {
                            campaigningResponse = (CampaigningResponse) ((Class) ClassDecoder.decodeClass((char) (TextUtils.indexOf("",
                                    "") + 18092), 24 - TextUtils.getTrimmedLength(""),
                                    4763 - ExpandableListView.getPackedPositionChild(0L)))
                                    .getMethod("extraCallback", new Class[0]).invoke(payload, new Object[0]);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // A null campaign is skipped without logging.
                        if (campaigningResponse != null) {
                            screenController.view.showCampaign(campaigningResponse);
                        }
                        break;
                    }
                    case 3: {
                        UrlData urlData;
                        try {
                            urlData = (UrlData) ((Class) ClassDecoder.decodeClass((char) (18092
                                    - Color.alpha(0)), (ViewConfiguration.getJumpTapTimeout() >> 16) + 24,
                                    4764 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                    .getMethod("ICustomTabsCallback", new Class[0]).invoke(payload, new Object[0]);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (urlData != null) {
                            String url = urlData.url;
                            if (url != null && !url.isEmpty()) {
                                // When the view cannot open the URI and supports timed retries, a
                                // retry is requested after TimeUnit.SECONDS.toMillis(5), that is
                                // 5000 ms.
                                if (!screenController.view.openUri(Uri.parse(urlData.url))) {
                                    BaseView.FullView view = screenController.view;
                                    if (view instanceof TimedEventListener) {
                                        ((TimedEventListener) view).retryAfter(TimeUnit.SECONDS.toMillis(5L));
                                    }
                                }
                                // Breaking here reserves the warning below for null url data or a
                                // null or empty url.
                                break;
                            }
                        }
                        AppLog.warn("UI", "Empty url data received from code resolver.");
                        break;
                    }
                    case 4:
                        try {
                            screenController.beaconPairing.pairWithLatestBeacon();
                        } catch (PaymentModuleException e) {
                            AppLog.warnWithCause("UI", e, new Object[]{"Failed to pair with latest detected beacon"});
                        }
                        break;
                    default:
                        AppLog.debug("UI", payload, "Process update received but ignored");
                        break;
                }
            }
            boolean isFailed = operationState instanceof OperationState.Failed;
            if (isFailed) {
                OperationControllerError operationControllerError = (OperationControllerError) (isFailed ? ((OperationState.Failed) operationState).error : null);
                screenController.view.hideLoading();
                // The wrapped cause is preferred for the message; an error without a cause is used
                // itself.
                Throwable cause = operationControllerError.getCause() != null ? operationControllerError.getCause() : operationControllerError;
                // Errors that are neither UOF_REGISTRATION nor started from EXTERNAL_WEB_BROWSER
                // go through the ModuleError path; either match uses the fallback strings below.
                if (operationControllerError.getOperationType() != OperationType.UOF_REGISTRATION && operationControllerError.getStartingOrigin() != StartingOrigin.EXTERNAL_WEB_BROWSER) {
                    if (screenController.errorGuard.isSuppressed()) {
                        // When the error guard reports suppression, the loading indicator is
                        // already hidden but no message is shown.
                        return;
                    }
                    ModuleError moduleError = ErrorMessageResolver.toModuleError(cause);
                    // fallbackMessage is still null here, so a cause that maps to no ModuleError
                    // is resolved with a null key.
                    screenController.view.showError(screenController.errorMessageResolver.resolveMessage(moduleError != null ? moduleError.key : fallbackMessage));
                    return;
                }
                // UOF_REGISTRATION is checked first, so a registration started from the browser
                // gets the registration text. Any non-null message on the cause then replaces it;
                // a cause whose message is null keeps the chosen resource string.
                if (operationControllerError.getOperationType() == OperationType.UOF_REGISTRATION) {
                    fallbackMessage = screenController.stringProvider.getString(R.string.pkapp_registerExpressCheckoutUnsuccessful_text_message);
                } else if (operationControllerError.getStartingOrigin() == StartingOrigin.EXTERNAL_WEB_BROWSER) {
                    fallbackMessage = screenController.stringProvider.getString(R.string.pkapp_browserToAppConfirmationFailedAndroi_text_returnToBrowser);
                }
                if (cause.getMessage() != null) {
                    fallbackMessage = cause.getMessage();
                }
                screenController.view.showError(fallbackMessage);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public OperationObserver(ScreenController screenController) {
        this.controller = screenController;
    }

    // Rethrows checked exceptions from the reflective calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler treat the throw as unchecked. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), since no
        // value is ever returned.
        throw (T) thrown;
    }
}
