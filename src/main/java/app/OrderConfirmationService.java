/*
 * Sends a payment order confirmation to the backend and reports the outcome to a
 * PaymentConfirmationListener. confirmPayment chooses one of three request kinds (plain, with
 * additional authentication tokens, or with a BNPL product code) and fills the body through
 * fillConfirmation. It then hands the body to a send method, which builds a POST request through
 * BackendService and executes it with a callback held in a field. The confirmationInProgress flag
 * is set on entry and cleared by a callback or by a send failure, so overlapping calls are turned
 * away. Request paths are rebuilt at run time by decode from static tables, under a lock on shared
 * decoder state.
 */
package app;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ch.melrivel.scheme.sdk.model.ConfirmPaymentResponse;
import ch.melrivel.scheme.sdk.model.ConfirmPaymentWithBnplRequest;
import ch.melrivel.scheme.sdk.model.ConfirmPaymentWithBnplResponse;
import ch.melrivel.scheme.sdk.model.CurrencyAmount;
import ch.melrivel.scheme.sdk.model.PaymentConfirmation;
import ch.melrivel.scheme.sdk.model.PaymentConfirmationWithAdditionalAuthentication;
import ch.melrivel.scheme.sdk.model.PaymentInformationResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

import decoder.DecoderState;

import java.util.List;
import java.util.UUID;

import o.AppLog;
import o.BackendRequest;
import o.BackendResponseListener;

public final class OrderConfirmationService extends OrderProcessingBase {
    /**
     * Counter that the methods rewrite modulo 128, alternating with flowSeed.
     */
    private static int flowState;
    /**
     * Added to the caller's charSeed in decode to give the first character of a decoded string.
     */
    public static int charBase = 1950730333;
    public static short[] encodedShorts;
    private static int flowSeed = 1;
    /**
     * Table that decode walks backward. Each entry is combined with a per-call shift and mask, so
     * a single entry is not itself a character.
     */
    public static byte[] encodedBytes = {-9, 1, 23, -2, 17, -21, 16, 19, 5, -5, 20, 23, 8, -48, 88, 23, -2, 5, 20, 16, -12,
            13, -67, 25, -4, 88, -65, 66, -6, 18, 11, 0, 9, 10, -64, 66, 15, 23, -1, 20, 24, -6, -19, 16, 18, 19, -59,
            -84, -69, -95, -60, -56, -69, -84, -73, -61, -70, -59, 122, -11, -77, -66, -80, -82, -104, -29, -71, -63,
            -59, -84, -69, -71, -85, -82, -111, -25, -70, -71, -96, -40, -55, -73, -79, -58, -59, -78, 122, 2, -59, -84,
            -73, -58, -70, -90, -65, 111, -61, -82, 2, 109, -8, -80, -56, -63, -86, -77, -64, 106, -8, -67, -59, -83,
            -58, -62, -80, -97, -70, -56, -7, 125, 107, 77, -93, 117, 116, 91, -109, -124, 114, 108, -127, -128, 109,
            53, -67, -128, 103, 114, -127, 117, 97, 122, 42, 126, 105, -67, 40, -77, 107, -125, 124, 101, 110, 123, 37,
            -77, 120, -128, 104, -127, 125, 107, 90, 117, -125};
    /**
     * offsetBase is added to a caller's offset to form a table index. lengthBase is added to a
     * caller's lengthSeed, and to a length read from the table.
     */
    public static int offsetBase = -922726177;
    public static int lengthBase = 54;
    /**
     * The callbacks are created once and reused for every request. They touch only the owner's
     * flag and listener, so no per-request state lives in them.
     */
    private final BackendResponseListener<PaymentConfirmation, ConfirmPaymentResponse> confirmCallback;
    private final BackendResponseListener<PaymentConfirmationWithAdditionalAuthentication, ConfirmPaymentResponse> authConfirmCallback;
    private final BackendResponseListener<ConfirmPaymentWithBnplRequest, ConfirmPaymentWithBnplResponse> bnplCallback;
    PaymentConfirmationListener listener;
    private BackendService backendClient;

    /**
     * Both plain and authenticated confirmations use ConfirmCallback instances, so they report
     * through onPaymentConfirmed and onConfirmationError. The BNPL callback reports errors through
     * onBnplConfirmationError instead.
     */
    public OrderConfirmationService(BackendService backendClient, PaymentConfirmationListener listener) {
        OrderConfirmationService self = this;
        // Created but never used.
        new BackendResponseListener() {
            @Override
            public final void onSuccess(BackendRequest request, Object obj, ResponseMetaDTO header) {
                PaymentInformationResponse response = (PaymentInformationResponse) obj;
                self.listener.onPaymentInformation(response);
            }

            @Override
            public final Class<PaymentInformationResponse> getResponseType() {
                return PaymentInformationResponse.class;
            }

            @Override
            public final void onError(BackendRequest request, BackendModuleError e, ResponseMetaDTO header) {
                self.listener.onConfirmationError(e);
            }
        };
        this.confirmCallback = new ConfirmCallback<>((byte) 0);
        this.authConfirmCallback = new ConfirmCallback<>((byte) 0);
        this.bnplCallback = new BnplConfirmCallback((byte) 0);
        this.listener = listener;
        this.backendClient = backendClient;
    }

    public final void confirmPayment(UUID uuid, CurrencyAmount currencyAmount, String iban, String ibanName, String bic, String purposeOfUse, List<String> authenticationTokens, String bnplProductCode) {
        // These counter updates do not change which branch confirmPayment takes.
        int next = flowSeed + 35;
        flowState = next % 128;
        int parity = next % 2;
        // A second call while a confirmation is pending only logs and returns, so at most one
        // backend call runs at a time; the flag is cleared by the success or error paths of the
        // callbacks, or when sending the request throws a backend exception.
        int state = confirmationInProgress ? 34 : 16;
        int zero = 0;
        if (state != 34) {
            confirmationInProgress = true;
            // authenticationTokens must be non-null, because isEmpty is called on it directly. A
            // non-empty list always takes the authenticated path, and bnplProductCode is then
            // ignored.
            if (authenticationTokens.isEmpty()) {
                PaymentConfirmation confirmation = new PaymentConfirmation();
                try {
                    fillConfirmation(confirmation, uuid, currencyAmount, iban, ibanName, bic, purposeOfUse);
                } catch (Exception e) {
                    // Exceptions from fillConfirmation propagate unchanged to the caller.
                    throw e;
                }
                if (bnplProductCode != null) {
                    try {
                        int step = flowSeed + 47;
                        flowState = step % 128;
                        int stepParity = step % 2;
                    } catch (Exception e) {
                        throw e;
                    }
                    // A BNPL request is sent only for a non-empty code. For example, null or ""
                    // falls through to sendConfirmation, while any non-empty code goes to
                    // sendBnplConfirmation.
                    if ((bnplProductCode.isEmpty() ? 1 : zero) == 0) {
                        int step = flowSeed + 37;
                        flowState = step % 128;
                        int stepParity = step % 2;
                        sendBnplConfirmation(confirmation, bnplProductCode);
                        return;
                    }
                }
                sendConfirmation(confirmation);
                return;
            }
            PaymentConfirmationWithAdditionalAuthentication authentication = new PaymentConfirmationWithAdditionalAuthentication();
            fillConfirmation(authentication, uuid, currencyAmount, iban, ibanName, bic, purposeOfUse);
            // The tokens are attached as the body's additionalAuthentication list, after the
            // common fields are filled.
            authentication.additionalAuthentication = authenticationTokens;
            sendAuthenticatedConfirmation(authentication);
            return;
        }
        AppLog.warn("OrderProcessingModule", "Already in the process of confirming a payment order, returning without starting a new backend call to confirm payment with orderUUID: ", uuid);
        int step = flowSeed + 89;
        flowState = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Posts a plain confirmation with the value 30 passed as the last createRequest argument. A
     * BackendModuleException is reported to the listener as a technical error, and
     * confirmationInProgress is reset on that path.
     */
    private void sendConfirmation(PaymentConfirmation paymentConfirmation) {
        int next = flowState + 5;
        flowSeed = next % 128;
        int parity = next % 2;
        int zero = 0;
        try {
            BackendService client = this.backendClient;
            // These values are the decode arguments that select which stored string becomes the
            // request path.
            int offset = KeyEvent.normalizeMetaState(0) + 922726177;
            short shift = (short) (118 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            byte mask = (byte) (114 - (ViewConfiguration.getScrollBarSize() >> 8));
            int lengthSeed = -55 - Color.green(0);
            int charSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1950730218;
            Object[] holder;
            Object[] decodedPath = holder = new Object[1];
            decode(offset, shift, mask, lengthSeed, charSeed, holder);
            // The decoded path is interned and used for a POST with the confirmation as body.
            BackendRequest request = client.createRequest(((String) decodedPath[0]).intern(), HttpRequestType.POST, paymentConfirmation, null, 30);
            // The outcome arrives through ConfirmCallback, which clears confirmationInProgress
            // before notifying the listener.
            this.backendClient.execute(request, confirmCallback);
        } catch (BackendModuleException e) {
            // The exception is wrapped in BackendModuleTechnicalErrorLibraryError so the listener
            // receives a BackendModuleError like on the callback path. The flag is reset so a
            // later call can retry.
            AppLog.error("OrderProcessingModule", e, new Object[]{"BE exception while confirming order"});
            this.confirmationInProgress = false;
            this.listener.onConfirmationError(new BackendModuleTechnicalErrorLibraryError(e));
            return;
        }
        int step = flowSeed + 55;
        flowState = step % 128;
        if ((step % 2 != 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            ((OrderConfirmationService) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Follows the same flow as sendConfirmation, but sends the body that carries additional
     * authentication and routes the result to authConfirmCallback.
     */
    private void sendAuthenticatedConfirmation(PaymentConfirmationWithAdditionalAuthentication paymentConfirmation) {
        int next = flowState + 31;
        flowSeed = next % 128;
        int parity = next % 2;
        try {
            BackendService client = this.backendClient;
            HttpRequestType httpRequestType = HttpRequestType.POST;
            int offset = (ViewConfiguration.getTapTimeout() >> 16) + 922726222;
            long uptimeMillis = SystemClock.uptimeMillis();
            short shift = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 69);
            byte mask = (byte) (-12 - ExpandableListView.getPackedPositionGroup(0L));
            int lengthSeed = -56 - TextUtils.indexOf("", '0', 0, 0);
            int charSeed = -1950730218 - Gravity.getAbsoluteGravity(0, 0);
            Object[] holder;
            Object[] decodedPath = holder = new Object[1];
            // decode writes its result into holder[0], which is the same array as decodedPath.
            decode(offset, shift, mask, lengthSeed, charSeed, holder);
            BackendRequest request = client.createRequest(((String) decodedPath[0]).intern(), httpRequestType, paymentConfirmation, null, 30);
            this.backendClient.execute(request, authConfirmCallback);
        } catch (BackendModuleException e) {
            AppLog.error("OrderProcessingModule", e, new Object[]{"BE exception while confirming order with authentication"});
            this.confirmationInProgress = false;
            this.listener.onConfirmationError(new BackendModuleTechnicalErrorLibraryError(e));
            return;
        }
        int step = flowSeed + 7;
        flowState = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Wraps the plain confirmation and the product code in a ConfirmPaymentWithBnplRequest. A send
     * failure here goes to onBnplConfirmationError rather than onConfirmationError.
     */
    private void sendBnplConfirmation(PaymentConfirmation paymentConfirmation, String bnplProductCode) {
        ConfirmPaymentWithBnplRequest bnplRequest = new ConfirmPaymentWithBnplRequest();
        bnplRequest.paymentConfirmation = paymentConfirmation;
        bnplRequest.bnplProductCode = bnplProductCode;
        int zero = 0;
        try {
            BackendService client = this.backendClient;
            HttpRequestType httpRequestType = HttpRequestType.POST;
            int offset = View.MeasureSpec.getSize(0) + 922726295;
            short shift = (short) (-118 - TextUtils.indexOf("", '0', 0, 0));
            byte mask = (byte) (TextUtils.indexOf("", '0', 0, 0) - 11);
            int lengthSeed = -16777271 - Color.rgb(0, 0, 0);
            int charSeed = (KeyEvent.getMaxKeyCode() >> 16) - 1950730218;
            Object[] holder;
            Object[] decodedPath = holder = new Object[1];
            decode(offset, shift, mask, lengthSeed, charSeed, holder);
            BackendRequest request = client.createRequest(((String) decodedPath[0]).intern(), httpRequestType, bnplRequest, null, 30);
            this.backendClient.execute(request, bnplCallback);
        } catch (BackendModuleException e) {
            AppLog.error("OrderProcessingModule", e, new Object[]{"BE exception while confirming order with bnpl"});
            this.confirmationInProgress = false;
            this.listener.onBnplConfirmationError(new BackendModuleTechnicalErrorLibraryError(e));
            return;
        }
        int step = flowSeed + 17;
        flowState = step % 128;
        if ((step % 2 != 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rebuilds a string from the encoded tables and stores it in out[0].
    private static void decode(int offset, short shift, byte mask, int lengthSeed, int charSeed, Object[] out) {
        String decoded;
        // decode keeps its working values in the shared static fields of DecoderState, so
        // concurrent calls must hold this lock or they would corrupt each other's output.
        synchronized (DecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            // A computed length of -1 means the real length is read from the table, at index
            // offsetBase + offset. The byte or short cast wraps the sum into that type's range.
            int length = lengthSeed + lengthBase;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                // encodedBytes is used whenever it is non-null, and the same choice is repeated
                // for every character read below.
                if (encodedBytes != null) {
                    length = (byte) (encodedBytes[offsetBase + offset] + lengthBase);
                } else {
                    length = (short) (encodedShorts[offsetBase + offset] + lengthBase);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // The read starts at the highest index and moves down one entry per character. For
                // example, a length of 4 read from the table at index i reads entries i+3, i+2 and
                // i+1. Those three entries plus the seeded first character give 4 characters, so
                // the length entry itself is skipped.
                DecoderState.position = offset + length - 2 + offsetBase + (fromTable != 0 ? 1 : 0);
                // The first character comes from charSeed + charBase and not from the table.
                DecoderState.current = (char) (charSeed + charBase);
                builder.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.count = 1;
                while (DecoderState.count < length) {
                    if (encodedBytes != null) {
                        byte value = encodedBytes[DecoderState.position--];
                        // Each character is the previous one plus the table value, shifted and
                        // XORed with mask, and wraps modulo 65536 through the char cast. For
                        // example, with a previous character of 100, value + shift of 5 and a mask
                        // of 1, the result is 100 + (5 ^ 1) = 104.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = encodedShorts[DecoderState.position--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.count++;
                }
            }
            decoded = builder.toString();
        }
        // The result is a local, so storing it after releasing the lock is not affected by other
        // calls.
        out[0] = decoded;
    }

    /**
     * The type parameter is not used in the bodies, so one class serves both plain and
     * authenticated confirmations.
     */
    final class ConfirmCallback<P extends PaymentConfirmation> implements BackendResponseListener {
        private OrderConfirmationService owner = OrderConfirmationService.this;

        private ConfirmCallback() {
        }

        /**
         * The marker argument is ignored; the constructor delegates to the private one.
         */
        ConfirmCallback(byte marker) {
            this();
        }

        @Override
        public final void onSuccess(BackendRequest request, Object obj, ResponseMetaDTO header) {
            ConfirmPaymentResponse responseObject = (ConfirmPaymentResponse) obj;
            // The flag is cleared before the listener runs, so a listener may start a new
            // confirmation from inside this callback.
            owner.confirmationInProgress = false;
            if (responseObject != null) {
                // A plain confirmation has no BNPL product, so null is passed as the third
                // argument.
                owner.listener.onPaymentConfirmed(responseObject.paymentDetails, responseObject.paymentConfirmation, null);
                return;
            }
            // A null body is reported as an unexpected-response error wrapping a
            // NullPointerException, so success is only signalled with a real response.
            owner.listener.onConfirmationError(new BackendModuleUnexpectedResponseError(new NullPointerException("responseObject is null")));
        }

        @Override
        public final Class<ConfirmPaymentResponse> getResponseType() {
            return ConfirmPaymentResponse.class;
        }

        @Override
        public final void onError(BackendRequest request, BackendModuleError e, ResponseMetaDTO header) {
            owner.confirmationInProgress = false;
            owner.listener.onConfirmationError(e);
        }
    }

    final class BnplConfirmCallback implements BackendResponseListener {
        private OrderConfirmationService owner = OrderConfirmationService.this;

        private BnplConfirmCallback() {
        }

        BnplConfirmCallback(byte marker) {
            this();
        }

        @Override
        public final void onSuccess(BackendRequest request, Object obj, ResponseMetaDTO header) {
            ConfirmPaymentWithBnplResponse responseObject = (ConfirmPaymentWithBnplResponse) obj;
            // The flag is cleared first, as in ConfirmCallback, so the listener can start another
            // confirmation.
            owner.confirmationInProgress = false;
            // A null body counts as a BNPL error, so the listener always gets exactly one callback.
            if (responseObject != null) {
                owner.listener.onPaymentConfirmed(responseObject.paymentDetails, responseObject.paymentConfirmation, responseObject.bnplProduct);
                return;
            }
            owner.listener.onBnplConfirmationError(new BackendModuleUnexpectedResponseError(new NullPointerException("responseObject is null")));
        }

        @Override
        public final Class<ConfirmPaymentWithBnplResponse> getResponseType() {
            return ConfirmPaymentWithBnplResponse.class;
        }

        @Override
        public final void onError(BackendRequest request, BackendModuleError e, ResponseMetaDTO header) {
            owner.confirmationInProgress = false;
            owner.listener.onBnplConfirmationError(e);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
