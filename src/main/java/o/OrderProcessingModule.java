/*
 * Follows one payment at a time, identified by a pairing UUID and an order UUID, and reports how
 * it ends to an OrderProcessingListener or a PaymentCancellationListener. startPaymentObserving
 * builds a backend URL and sends one poller request. onPollingResponse then builds a second URL,
 * starts periodic polling and handles the first status. Push notifications go through
 * handleNotification and are accepted only while no polling runs and they match the observed
 * UUIDs. Poll results, notifications and onPaymentInformation all end in handlePaymentResponse,
 * and currentObservedUuids is the shared state that marks an observation as active;
 * stopPaymentObserving clears it and halts the poller.
 */
package o;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ch.melrivel.scheme.sdk.model.AndroidNotificationData;
import ch.melrivel.scheme.sdk.model.BnplProduct;
import ch.melrivel.scheme.sdk.model.ConfirmPaymentConfirmationResponse;
import ch.melrivel.scheme.sdk.model.ConfirmPaymentWithUofResponse;
import ch.melrivel.scheme.sdk.model.CurrencyAmount;
import ch.melrivel.scheme.sdk.model.MonitorPairingResponse;
import ch.melrivel.scheme.sdk.model.NotificationSchemeData;
import ch.melrivel.scheme.sdk.model.NotificationType;
import ch.melrivel.scheme.sdk.model.PaymentInformationResponse;
import ch.melrivel.scheme.sdk.model.PaymentInformationResponseState;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.orderprocessing.OrderProcessingError;
import ch.melrivel.walletapp.lib.modules.orderprocessing.OrderProcessingModuleException;
import ch.melrivel.walletapp.lib.modules.orderprocessing.implementation.exceptions.OrderProcessingInvalidArgumentException;
import ch.melrivel.walletapp.lib.modules.orderprocessing.implementation.exceptions.OrderProcessingIsAlreadyPollingException;
import ch.melrivel.walletapp.lib.modules.orderprocessing.implementation.exceptions.OrderProcessingListenerNotSetException;
import ch.melrivel.walletapp.lib.modules.orderprocessing.implementation.orderprocessing.dto.ObservedPaymentUuids;

import java.util.List;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

/**
 * The instance is its own callback for the poller, the order loader and the confirmation flow, so
 * all of their results arrive at methods of this same object.
 */
public final class OrderProcessingModule implements OrderProcessingApi, NotificationHandler, PollingCallback, PaymentConfirmationCallback, PaymentInformationCallback {

    /**
     * XORed into every decoded character, scaled by that character's index, so changing it changes
     * every string decryptString returns.
     */
    public static long cipherKey = 4023468614064307273L;
    /**
     * decryptString reads length entries from this table starting at offset, so offset plus length
     * must not exceed its size or the read throws ArrayIndexOutOfBoundsException.
     */
    public static char[] cipherData = {};

    /**
     * Holds initiatedInSdk from the latest startPaymentObserving call; startObserving sends it
     * again as the same query parameter in the polling URL.
     */
    private boolean isFinalPoll;

    private final BackendService backendService;
    /**
     * Must be set before startPaymentObserving, and canHandleNotification also refuses
     * notifications while it is null.
     */
    private OrderProcessingListener currentOrderProcessingListener;
    private PaymentCancellationListener paymentCancellationListener;

    /**
     * Notification processing is posted to this handler instead of running on the thread that
     * delivered the notification.
     */
    private final Handler handler;
    private final Poller<MonitorPairingResponse> poller;
    private final EventCallback eventCallback;
    /**
     * Receives this module as its callback, so loaded payment information can come back through
     * onPaymentInformation.
     */
    private OrderInformationLoader observer;
    /**
     * Non-null while a payment is observed. startPaymentObserving or processNotification sets it
     * and stopPaymentObserving clears it. Error handling and notification matching test it to
     * decide whether a result still belongs to an active observation.
     */
    private ObservedPaymentUuids currentObservedUuids;

    public OrderProcessingModule(BackendService backendService,
                                 NotificationService notificationService,
                                 Handler handler,
                                 Poller<MonitorPairingResponse> poller,
                                 UrlProvider urlProvider,
                                 EventCallback eventCallback) throws OrderProcessingInvalidArgumentException {
        // Validation runs first, so a null service throws before the loader stores it or the
        // module registers itself.
        checkConstructorArgs(backendService, notificationService);
        this.observer = new OrderInformationLoader(backendService, this);
        this.backendService = backendService;
        // Registering hands this module to the notification service so that handleNotification
        // receives incoming notifications.
        notificationService.registerHandler(this);
        this.handler = handler;
        this.poller = poller;
        this.eventCallback = eventCallback;
    }

    private static void checkConstructorArgs(BackendService backendService, NotificationService notificationService) throws OrderProcessingInvalidArgumentException {
        if (backendService == null) {
            throw new OrderProcessingInvalidArgumentException(AbstractModuleException.onMessageChannelReady("backendService"));
        }
        if (notificationService == null) {
            throw new OrderProcessingInvalidArgumentException(AbstractModuleException.onMessageChannelReady("notificationService"));
        }
    }

    private static void checkOrderUuid(UUID orderUuid) throws OrderProcessingModuleException {
        if (orderUuid == null) {
            OrderProcessingInvalidArgumentException e = new OrderProcessingInvalidArgumentException(AbstractModuleException.onMessageChannelReady("orderUuid"));

            // The exception is logged before it is thrown, so the failure is recorded even if the
            // caller discards it.
            AppLogger.logException("OrderProcessingModule", e);
            throw e;
        }
    }

    @Override
    public final void setPaymentCancellationListener(PaymentCancellationListener paymentCancellationListener) {
        this.paymentCancellationListener = paymentCancellationListener;
    }

    @Override
    public final void setOrderProcessingListener(OrderProcessingListener currentOrderProcessingListener) {
        this.currentOrderProcessingListener = currentOrderProcessingListener;
    }

    @Override
    public final void startPaymentObserving(ObservedPaymentUuids observedUuids, boolean initiatedInSdk) throws OrderProcessingModuleException {
        // Both listeners are required because the status dispatch later calls them without null
        // checks.
        if (currentOrderProcessingListener == null || paymentCancellationListener == null) {
            OrderProcessingModuleException e = new OrderProcessingListenerNotSetException();
            AppLogger.logException("OrderProcessingModule", e,
                    "currentOrderProcessingListener=", currentOrderProcessingListener,
                    "paymentCancellationListener=", paymentCancellationListener
            );
            throw e;
        }
        // Observing the same UUIDs again is allowed, but different UUIDs while one observation is
        // active are refused. Example: while pairing A is observed, a call with pairing B throws,
        // and a call with A passes when the poller is idle.
        boolean newObservationStarted = currentObservedUuids != null &&
                !currentObservedUuids.equals(observedUuids);
        if (poller.isPolling() || newObservationStarted) {
            OrderProcessingIsAlreadyPollingException e = new OrderProcessingIsAlreadyPollingException();
            AppLogger.logException("OrderProcessingModule", e);
            throw e;
        }
        currentObservedUuids = observedUuids;

        // Each decryptString call below gets a length, key character and offset computed from
        // platform calls. The decoded string becomes the name passed to UrlProvider.getUri or to
        // appendQueryParameter.
        int uriNameLength = (ViewConfiguration.getTouchSlop() >> 8) + 55;
        float maxVolume = AudioTrack.getMaxVolume();
        char uriNameKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 35137);
        float minVolume = AudioTrack.getMinVolume();
        int uriNameOffset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        Object[] uriName = new Object[1];
        decryptString(uriNameLength, uriNameKey, uriNameOffset, uriName);
        // Uri.Builder.appendQueryParameter modifies and returns the same builder, so url.build()
        // includes all three parameters even though the returned builders go into other variables.
        Uri.Builder url = UrlProvider.getUri(((String) uriName[0]).intern()).buildUpon();
        // Saved so that the later polling URL built in startObserving carries the same flag.
        isFinalPoll = initiatedInSdk;

        // The status sent here is always CUSTOMER_PAIRED, whereas startObserving sends the status
        // from the monitor response.
        String str = PaymentInformationResponseState.CUSTOMER_PAIRED.getValue();
        int statusKeyLength = 7 - TextUtils.lastIndexOf("", '0', 0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char statusKeyChar = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        int statusKeyOffset = 54 - TextUtils.indexOf("", '0', 0);
        Object[] statusKey = new Object[1];
        decryptString(statusKeyLength, statusKeyChar, statusKeyOffset, statusKey);
        Uri.Builder payment = url.appendQueryParameter(((String) statusKey[0]).intern(), str);

        String uuidExt = observedUuids.getPairingUuid().toString();
        int pairingKeyLength = 11 - ExpandableListView.getPackedPositionType(0L);
        char pairingKeyChar = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int pairingKeyOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 62;
        Object[] pairingKey = new Object[1];
        decryptString(pairingKeyLength, pairingKeyChar, pairingKeyOffset, pairingKey);
        Uri.Builder uuidExt2 = payment.appendQueryParameter(((String) pairingKey[0]).intern(), uuidExt);

        int finalPollKeyLength = android.os.Process.getGidForName("") + 13;
        char finalPollKeyChar = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        int finalPollKeyOffset = Gravity.getAbsoluteGravity(0, 0) + 74;
        Object[] finalPollKey = new Object[1];
        decryptString(finalPollKeyLength, finalPollKeyChar, finalPollKeyOffset, finalPollKey);
        // Sent as the text "true" or "false".
        String valueOf = String.valueOf(initiatedInSdk);
        uuidExt2.appendQueryParameter(((String) finalPollKey[0]).intern(), valueOf);
        String urlString = url.build().toString();

        // Passes this module, whose onPollingResponse and onPollingError methods handle poller
        // results.
        poller.request(urlString, this);
    }

    @Override
    public final void loadOrder(UUID orderUuid, CurrencyAmount amount, String merchantName, String imageUrl, String countryCode, String addressId, List<String> itemPreviews, String additionalResidentialZoneInformation) throws OrderProcessingModuleException {
        // Stopping first halts any earlier polling and clears its UUIDs before the new order is
        // loaded.
        checkOrderUuid(orderUuid);
        stopPaymentObserving();
        observer.load(orderUuid, amount, merchantName, imageUrl, countryCode, addressId, itemPreviews, additionalResidentialZoneInformation);
    }

    @Override
    public final void startOrderConfirmation(UUID orderUuid, CurrencyAmount amount, String merchantName, String imageUrl, String countryCode, String addressId, Object ignored, ConfirmationHandler confirmationHandler, ConfirmationResultListener walletSdkFragmentManager, List<String> itemPreviews) {
        // Any running observation ends before confirmation, so old poll results cannot reach the
        // listener during the flow.
        stopPaymentObserving();
        ConfirmationFlow notificationBuilder = new ConfirmationFlow(backendService, eventCallback, confirmationHandler, ignored, orderUuid, amount, merchantName, imageUrl, countryCode, addressId, walletSdkFragmentManager, itemPreviews);
        Intrinsics.checkNotNull(this, "");
        // The flow reports confirmations and errors back through this module's
        // PaymentConfirmationCallback and onError methods.
        notificationBuilder.listener = this;
        // With a selection present, the flow shows it and returns without calling proceed.
        // Otherwise it shows the default view and proceeds immediately with null.
        if (notificationBuilder.selection != null) {
            notificationBuilder.presenter.showSelection(notificationBuilder.arguments,
                    notificationBuilder.selection, (ConfirmationResultListener) notificationBuilder);
            return;
        }
        notificationBuilder.presenter.showDefault();
        notificationBuilder.proceed(null);
    }

    @Override
    public final void stopPaymentObserving() {
        AppLogger.logInfo("OrderProcessingModule", "stopPaymentObserving");
        // Polling stops before the UUIDs are cleared. Afterwards error handling and notification
        // matching treat the module as not observing.
        poller.stopPolling();
        currentObservedUuids = null;
    }

    @Override
    public final void dispatchEvent() {
        eventCallback.onEvent();
    }

    @Override
    public final boolean handleNotification(final AndroidNotificationData notificationData) {
        if (canHandleNotification(notificationData)) {
            // Only accepted notifications are posted, and the handler runs them later. The true
            // return tells the caller that this module took the notification.
            handler.post(() -> processNotification(notificationData));
            return true;
        }
        AppLogger.logInfo("OrderProcessingModule", "Order update received, but cannot handle it in this module");
        return false;
    }

    private boolean canHandleNotification(AndroidNotificationData receivedNotification) {
        NotificationSchemeData schemeNotification = receivedNotification.schemeNotificationData;
        // While polling runs, the poller supplies status updates, so notifications are rejected to
        // avoid handling the same payment twice.
        if (poller.isPolling()) {
            AppLogger.logError("OrderProcessingModule", "Polling in progress we don't handle any notifications in this case");
            return false;
        }
        if (schemeNotification == null) {
            AppLogger.logWarning("OrderProcessingModule", "Not handling incoming notification, no schemeNotificationData set");
            return false;
        }
        if (currentOrderProcessingListener == null) {
            AppLogger.logWarning("OrderProcessingModule", "Not handling incoming notification, no currentOrderProcessingListener set");
            return false;
        }
        // The notification must concern the observed payment; with no active observation this
        // check always fails.
        if (!matchesCurrentOrder(schemeNotification)) {
            AppLogger.logWarning("OrderProcessingModule", "Not handling incoming notification");
            return false;
        }
        // Only a notification that passes every earlier check reaches the type check.
        return isKnownNotificationType(schemeNotification.notificationType);
    }

    private void processNotification(AndroidNotificationData receivedNotification) {
        NotificationSchemeData schemeNotification = receivedNotification.schemeNotificationData;
        // currentObservedUuids can be null here if stopPaymentObserving ran between posting and
        // execution. Rebuilding it from the notification lets handling continue. If the
        // constructor throws, the notification is dropped after logging.
        if (currentObservedUuids == null && schemeNotification != null) {
            try {
                currentObservedUuids = new ObservedPaymentUuids(schemeNotification.pairingUuid, schemeNotification.orderUuid);
            } catch (OrderProcessingModuleException e) {
                AppLogger.logException("OrderProcessingModule", e);
                return;
            }
        }
        // A null response makes handlePaymentResponse take the status from the notification.
        handlePaymentResponse(schemeNotification, null);
    }

    private boolean matchesCurrentOrder(NotificationSchemeData notification) {
        // Either UUID is enough. Example: with an observed order UUID of null but a pairing UUID
        // equal to the notification's pairing UUID, the result is true.
        return currentObservedUuids != null
                && currentObservedUuids.getOrderUuid() != null
                && currentObservedUuids.getOrderUuid().equals(notification.orderUuid)
                || currentObservedUuids != null
                && currentObservedUuids.getPairingUuid() != null
                && currentObservedUuids.getPairingUuid().equals(notification.pairingUuid);
    }

    private boolean isKnownNotificationType(NotificationType notificationType) {
        if (notificationType == null) {
            AppLogger.logError("OrderProcessingModule", "Scheme notification type was null");
            return false;
        }
        // Only PAY_ONLINE_CREDIT and PAY_ONLINE_CANCEL are accepted; any other type is logged and
        // rejected.
        switch (notificationType) {
            case PAY_ONLINE_CREDIT:
            case PAY_ONLINE_CANCEL:
                return true;
            default:
                AppLogger.logWarning("OrderProcessingModule", "Unknown notification type found, ", notificationType);
                return false;
        }
    }

    private void handlePollingError(BackendModuleError backendModuleException) {
        // With no observation, a late polling error is only logged, so the listener is not called.
        if (currentObservedUuids == null) {
            AppLogger.logExceptionWarning("OrderProcessingModule", backendModuleException, "Not observing any payment, ignoring polling error");
            return;
        }
        AppLogger.logException("OrderProcessingModule", backendModuleException);
        // A backend timeout key maps to the timeout error key, and every other key maps to the
        // general error key.
        String key = "NotificationModule.exception.timeout".equals(backendModuleException.key) ?
                "OrderProcessingModule.error.timeout" :
                "OrderProcessingModule.error.generalError";
        OrderProcessingError orderProcessingError = new OrderProcessingError(key, backendModuleException.getMessage(), backendModuleException);
        currentOrderProcessingListener.onError(orderProcessingError);
        // The listener is told first, then observation ends, so one polling error ends the
        // observation.
        stopPaymentObserving();
    }

    @Override
    public final void onPaymentInformation(PaymentInformationResponse paymentResponse) {
        handlePaymentResponse(null, paymentResponse);
    }

    private void handlePaymentResponse(NotificationSchemeData notification, PaymentInformationResponse response) {
        PaymentInformationResponseState status;
        // A response takes priority over a notification. With neither, or with a notification that
        // has no paymentResponse, the status becomes CANCELED and the cancellation listener is
        // called.
        if (response != null) {
            status = response.status;
        } else if (notification != null && notification.paymentResponse != null) {
            status = notification.paymentResponse.status;
        } else {
            status = PaymentInformationResponseState.CANCELED;
        }
        switch (status) {
            case SUCCESSFUL:
                currentOrderProcessingListener.onPaymentSuccessful(notification, response, null, null);
                stopPaymentObserving();
                break;
            // These waiting states keep observation running, so polling or later notifications can
            // still deliver the final status.
            case WAITING_ADDITIONAL_AUTHORIZATION:
            case WAITING_CONFIRMATION:
            case WAITING_CONFIRMATION_WITH_COUPON:
                currentOrderProcessingListener.onWaitingForConfirmation(notification, response);
                break;
            case ERROR:
                // An ERROR from a notification has no error details, so it is reported as an
                // invalid status. A response's errorCode and errorText go to onError, which
                // decides from the error key whether observation stops.
                if (response == null) {
                    handleInvalidStatus();
                } else {
                    onError(new OrderProcessingError(response.errorCode, response.errorText));
                }
                break;
            case CANCELED:
                paymentCancellationListener.onPaymentCancelled();
                stopPaymentObserving();
                break;
            // Any other state ends observation without telling either listener.
            default:
                stopPaymentObserving();
        }
    }

    private void handleInvalidStatus() {
        OrderProcessingError e = new OrderProcessingError("OrderProcessingModule.errorinvalidStatus", "The order returned with invalid status");
        currentOrderProcessingListener.onError(e);
        stopPaymentObserving();
    }

    @Override
    public final void onPaymentConfirmed(PaymentInformationResponse paymentInformationResponse,
                                         ConfirmPaymentConfirmationResponse confirmPaymentConfirmation, BnplProduct bnplProductResponse) {
        currentOrderProcessingListener.onPaymentSuccessful(null, paymentInformationResponse, confirmPaymentConfirmation, bnplProductResponse);
        stopPaymentObserving();
    }

    @Override
    public final void onError(ModuleError receivedError) {
        AppLogger.logError("OrderProcessingModule", "receivedError: " + receivedError);
        currentOrderProcessingListener.onError(receivedError);
        // Observation continues when the issuer asks for additional user authorization
        if (!"finp.sender.issuerDeclined.insufficient_user_authorization".equals(receivedError.key)) {
            stopPaymentObserving();
        }
    }

    @Override
    public final void onBnplError(ModuleError error) {
        AppLogger.logError("OrderProcessingModule", "receivedBnplError: " + error);
        // Unlike onError, a BNPL error is only forwarded and observation keeps running.
        currentOrderProcessingListener.onBnplError(error);
    }

    @Override
    public final void onPollingResponse(Object response) {
        // The cast assumes the poller delivers a MonitorPairingResponse; any other object throws
        // ClassCastException.
        startObserving((MonitorPairingResponse) response);
    }

    private void startObserving(MonitorPairingResponse monitorResponse) {
        // The decoded strings below follow the same scheme as in startPaymentObserving: a URI
        // name, then names for the status, pairing and final-poll parameters.
        int uriNameLength = TextUtils.lastIndexOf("", '0', 0) + 56;
        char uriNameKey = (char) (35138 - KeyEvent.getDeadChar(0, 0));
        int uriNameOffset = ViewConfiguration.getPressedStateDuration() >> 16;
        Object[] uriName = new Object[1];
        decryptString(uriNameLength, uriNameKey, uriNameOffset, uriName);
        Uri.Builder url = UrlProvider.getUri(((String) uriName[0]).intern()).buildUpon();

        // Unlike startPaymentObserving, the status parameter comes from the monitor response's
        // initiatePayment.
        String statusValue = monitorResponse.initiatePayment.status.getValue();
        int statusKeyLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 8;
        char statusKeyChar = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int statusKeyOffset = 56 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] statusKey = new Object[1];
        decryptString(statusKeyLength, statusKeyChar, statusKeyOffset, statusKey);
        Uri.Builder payment = url.appendQueryParameter(((String) statusKey[0]).intern(), statusValue);

        String pairingUuid = monitorResponse.initiatePayment.pairingUuid.toString();
        int pairingKeyLength = 11 - TextUtils.getOffsetBefore("", 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char pairingKeyChar = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int pairingKeyOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 62;
        Object[] pairingKey = new Object[1];
        decryptString(pairingKeyLength, pairingKeyChar, pairingKeyOffset, pairingKey);
        Uri.Builder uuidExt = payment.appendQueryParameter(((String) pairingKey[0]).intern(), pairingUuid);

        // Reuses the flag stored by startPaymentObserving, so the request and the polling URL
        // carry the same value.
        boolean finalPoll = isFinalPoll;
        int finalPollKeyLength = 12 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char finalPollKeyChar = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        int finalPollKeyOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 74;
        Object[] finalPollKey = new Object[1];
        decryptString(finalPollKeyLength, finalPollKeyChar, finalPollKeyOffset, finalPollKey);
        uuidExt.appendQueryParameter(((String) finalPollKey[0]).intern(), String.valueOf(finalPoll));

        String urlString = url.build().toString();
        // Polling starts before the first status is handled. If that status is final,
        // stopPaymentObserving halts the poller that was just started.
        poller.startPolling(urlString, monitorResponse.pollingInterval);

        // The monitor response's own payment state is dispatched right away, without waiting for
        // the first poll.
        handlePaymentResponse(null, monitorResponse.initiatePayment);
    }

    @Override
    public final void onPollingError(BackendModuleError exception) {
        handlePollingError(exception);
    }

    @Override
    public final void onPaymentConfirmedWithUof(ConfirmPaymentWithUofResponse response) {
        // The payment details and confirmation both come from the UOF response. No BNPL product is
        // passed, and observation ends.
        currentOrderProcessingListener.onPaymentSuccessful(null, response.paymentDetails, response.paymentConfirmation, null);
        stopPaymentObserving();
    }

    // Decodes an obfuscated string from cipherData into out[0]
    private static void decryptString(int length, char key, int offset, Object[] out) {
        // Character i is cipherData[offset + i] XOR (i * cipherKey) XOR key, cut to 16 bits by the
        // char cast.
        String decoded;
        // CipherState.index is a shared static counter, so the lock keeps concurrent calls from
        // advancing each other's index.
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                chars[CipherState.index] = (char) (int) (cipherData[CipherState.index + offset] ^ CipherState.index * cipherKey ^ key);
                CipherState.index++;
            }
            decoded = new String(chars);
        }
        // The result goes back through the one-element array. out must hold at least one slot.
        out[0] = decoded;
    }
}
