package app;

import ch.melrivel.scheme.sdk.model.CombinedPaymentWithUofCancellationRequest;
import ch.melrivel.scheme.sdk.model.PaymentCancellationFailureReason;
import ch.melrivel.scheme.sdk.model.PaymentCancellationRequest;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleFailureError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNetworkCommunicationError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException;
import ch.melrivel.walletapp.lib.modules.payment.implementation.errors.PaymentError;

import java.util.UUID;

/**
 * Cancels payments by sending cancellation requests to the backend,
 * either for a plain payment or for a payment combined with UOF.
 * <p>
 * Failures are reported to the given error handler.
 */
public final class PaymentCanceller {

    /**
     * Key material for decode; it must hold 18 words, because decode reads key[0] through key[17].
     */
    public static int[] stringKey = new int[18];

    private final PaymentErrorHandler errorListener;
    private final  BackendClient backendClient;

    /**
     * Creates a canceller using the given components.
     *
     * @param backendClient        the component responsible for exchanging data with the backend
     * @param paymentErrorListener the component notified about the outcome of a cancellation
     */
    public PaymentCanceller(BackendClient backendClient, PaymentErrorHandler paymentErrorListener) {
        this.errorListener = paymentErrorListener;
        this.backendClient = backendClient;
    }

    /**
     * Cancels a payment silently, i.e. the outcome of the request is only logged
     * and nobody is notified about success or failure.
     *
     * @param orderUUID     the order's UUID, if known
     * @param pairingUUID   the pairing's UUID
     * @param failureReason the reason for cancelling the payment
     * @param useUofPayment true if the payment cancelled was paid via UofPayment
     */
    public final void cancelSilently(final UUID orderUUID,
                               final UUID pairingUUID,
                               final PaymentCancellationFailureReason failureReason,
                               final boolean useUofPayment) {
        Logger.debug("OrderProcessingModule",
                "Silently cancelling payment with orderUUID=",
                orderUUID,
                ", pairingUUID=",
                pairingUUID,
                ", failureReason=",
                failureReason);
        // A missing UUID makes the send methods throw; here it is only logged, so a silent
        // cancellation never throws to its caller.
        try {
            if (useUofPayment) {
                // The pairing UUID is not used for UOF payments; only the order UUID identifies
                // them.
                cancelPaymentWithUof(orderUUID, failureReason, createSilentCallback());
            } else {
                sendCancellation(orderUUID, pairingUUID, failureReason, createSilentCallback());
            }
        } catch (PaymentModuleException e) {
            Logger.warn("PaymentModule", e, "Silent cancellation failed, not undertaking further action.");
        }
    }

    /**
     * Cancels a payment.
     *
     * @param orderUUID     the order's UUID, if known
     * @param pairingUUID   the pairing's UUID
     * @param failureReason the reason for cancelling the payment
     * @param useUofPayment true if the payment to be cancelled was paid via UofPayment
     * @throws PaymentModuleException if the UUIDs needed for the cancellation are missing
     */
    public final void cancelPayment(final UUID orderUUID,
                              final UUID pairingUUID,
                              final PaymentCancellationFailureReason failureReason,
                              final boolean useUofPayment) throws PaymentModuleException {
        // Unlike cancelSilently, this does not catch PaymentModuleException; missing UUIDs reach
        // the caller.
        Logger.debug("OrderProcessingModule",
                "Cancelling payment with orderUUID=" + orderUUID + ", pairingUUID=",
                pairingUUID + ", failureReason=" + failureReason);

        if (useUofPayment) {
            cancelPaymentWithUof(orderUUID, failureReason, createUofCallback());
        } else {
            sendCancellation(orderUUID, pairingUUID, failureReason, createCallback());
        }
    }

    /**
     * Sends a cancellation request to the backend.
     *
     * @param orderUUID        the order's UUID, if known
     * @param pairingUUID      the pairing's UUID
     * @param failureReason    the reason for cancellation
     * @param responseCallback a callback, which will be notified when the cancellation succeeds or fails
     * @throws PaymentModuleException if neither orderUUID nor pairingUUID is given
     */
    private void sendCancellation(final UUID orderUUID,  // orderUUID, if known
                                  final UUID pairingUUID,
                                  final PaymentCancellationFailureReason failureReason,
                                  final ResponseCallback<PaymentCancellationRequest, Void> responseCallback) throws PaymentModuleException {
        // A plain cancellation needs at least one identifier; either alone is enough. This check
        // throws before any request is built.
        if (orderUUID == null && pairingUUID == null) {
            throw new PaymentModuleException("PaymentModule.error.invalidArgument",
                    "Need at least orderUUID or pairingUUID to cancel a payment.");
        }
        try {
            PaymentCancellationRequest payload = new PaymentCancellationRequest();
            payload.orderUuid = orderUUID;
            payload.pairingUuid = pairingUUID;
            payload.failureReason = failureReason;

            // decode writes its result into decoded[0], which is then used as the first argument
            // when the request is created.
            Object[] decoded = new Object[1];
            decode(45, new int[]{-1856291694, 1191308425, 630039503, -1056487179, -1058075940, 1587200414,
                    -108392691, 1051794829, 1884456389, -281210629, -1977729079, 1596009410, 980423347, -865266560,
                    433388543, 845378994, -2136941966, -981425252, -1608214490, -71579180, -532659303, -1221345868,
                    31657681, -1813923015}, decoded);

            // Request sent to the backend
            RequestItem request = this.backendClient.create(((String) decoded[0]).intern(),
                    HttpRequestType.POST,
                    payload,
                    null,
                    0);

            this.backendClient.execute(request, responseCallback);
        } catch (BackendModuleException bme) {
            Logger.error("OrderProcessingModule", bme, "Backend Module Exception while cancelling payment.");
            // Backend exceptions raised while building or sending the request do not propagate;
            // they reach the handler as a technical error, and no callback is called.
            errorListener.handleError(new BackendModuleTechnicalErrorLibraryError(bme), orderUUID, pairingUUID);
        }
    }

    /**
     * Cancels the UoF payment identified by the provided orderUUID.
     *
     * @param paymentOrderUUID the order's UUID
     * @param failureReason    the reason for payment cancellation
     * @throws PaymentModuleException if paymentOrderUUID is missing
     */
    private void cancelPaymentWithUof(final UUID paymentOrderUUID,
                                      final PaymentCancellationFailureReason failureReason,
                                      final ResponseCallback<CombinedPaymentWithUofCancellationRequest, Void> responseCallback) throws PaymentModuleException {
        // The UOF request identifies the payment only by order UUID, so a pairing UUID cannot
        // stand in for it here.
        if (paymentOrderUUID == null) {
            throw new PaymentModuleException("PaymentModule.error.invalidArgument",
                    "Need orderUUID to cancel a payment with UOF.");
        }

        try {
            CombinedPaymentWithUofCancellationRequest payload = new CombinedPaymentWithUofCancellationRequest();
            payload.paymentOrderUuid = paymentOrderUUID;
            payload.failureReason = failureReason;

            Object[] decoded = new Object[1];
            decode(45, new int[]{-1856291694, 1191308425, 630039503, -1056487179, -1058075940, 1587200414,
                    -108392691, 1051794829, 1884456389, -281210629, -1977729079, 1596009410, 980423347, -865266560,
                    433388543, 845378994, -2136941966, -981425252, -118312927, -853794579, -1386805926, 1307533044,
                    -1159522283, -580617331}, decoded);

            // Request sent to the backend.
            final RequestItem cancellationRequest = this.backendClient.create(((String) decoded[0]).intern(),
                    HttpRequestType.POST,
                    payload,
                    null,
                    0);
            this.backendClient.execute(cancellationRequest, responseCallback);
        } catch (BackendModuleException bme) {
            Logger.error("OrderProcessingModule", bme, "Backend Module Exception while cancelling payment with UOF.");
            // The UOF path has no pairing UUID, so null is reported in its place.
            errorListener.handleError(new BackendModuleTechnicalErrorLibraryError(bme), paymentOrderUUID, null);
        }
    }

    /**
     * Creates a callback for the silent payment cancellation case, which only logs the outcome.
     *
     * @param <T> type of the Request payload
     * @return the created callback
     */
    private <T> ResponseCallback<T, Void> createSilentCallback() {
        return new ResponseCallback<T, Void>() {
            @Override
            public void onFailure(RequestItem request,
                                  BackendModuleError error,
                                  ResponseMetaDTO meta) {
                Logger.warn("PaymentModule", error, "Request to cancel payment failed silently.");
            }

            @Override
            public void onSuccess(RequestItem request, Void ignorable, ResponseMetaDTO meta) {
                Logger.info("PaymentModule", "Payment silently cancelled successfully");
            }

            @Override
            public Class<Void> responseType() {
                // Returning null for the response type fits the Void response, which is not read.
                return null;
            }
        };
    }

    /**
     * Creates a callback for the normal payment cancellation case.
     *
     * @return the created callback
     */
    private ResponseCallback<PaymentCancellationRequest, Void> createCallback() {
        return new ResponseCallback<PaymentCancellationRequest, Void>() {
            @Override
            public void onFailure(RequestItem request,
                                  BackendModuleError error,
                                  ResponseMetaDTO meta) {

                Logger.error("PaymentModule", error, "Request to cancel payment failed.");

                // The request or its payload may be absent, so each UUID falls back to null
                // instead of throwing; the handler is still notified.
                final PaymentCancellationRequest payload = request != null ? (PaymentCancellationRequest) request.payload : null;
                final UUID orderUUID = payload != null ? payload.orderUuid : null;
                final UUID pairingUUID = payload != null ? payload.pairingUuid : null;
                notifyFailure(error, orderUUID, pairingUUID);
            }

            @Override
            public void onSuccess(RequestItem request, Void ignorable, ResponseMetaDTO meta) {
                // On success the listener is told that cancellation finished, and no error is
                // reported.
                errorListener.onCancelFinished();
            }

            @Override
            public Class<Void> responseType() {
                return null;
            }
        };
    }

    /**
     * Creates a response callback specific for the UOF case.
     *
     * @return the created callback
     */
    private ResponseCallback<CombinedPaymentWithUofCancellationRequest, Void> createUofCallback() {
        return new ResponseCallback<CombinedPaymentWithUofCancellationRequest, Void>() {
            @Override
            public void onFailure(RequestItem request,
                                  BackendModuleError error,
                                  ResponseMetaDTO meta) {

                Logger.error("PaymentModule", error, "Request to cancel payment failed.");

                // The cast assumes the request was built by cancelPaymentWithUof, which is the
                // only place this callback is passed.
                final CombinedPaymentWithUofCancellationRequest payload = request != null ? (CombinedPaymentWithUofCancellationRequest) request.payload : null;
                final UUID orderUUID = payload != null ? payload.paymentOrderUuid : null;
                notifyFailure(error, orderUUID, null);
            }

            @Override
            public void onSuccess(RequestItem request, Void ignorable, ResponseMetaDTO meta) {
                errorListener.onCancelFinished();
            }

            @Override
            public Class<Void> responseType() {
                return null;
            }
        };
    }

    /**
     * Notifies the error handler of a cancel attempt failing.
     *
     * @param error the error to notify
     */
    private void notifyFailure(ModuleError error, final UUID orderUUID, final UUID pairingUUID) {
        // Backend failures, network errors and the generic failure or technical keys are all
        // mapped to a retryable cancellation failure. The original error is kept as the cause.
        if (error instanceof BackendModuleFailureError
                || error instanceof BackendModuleNetworkCommunicationError
                || "pkapp_smartphoneservice_payment_cancellationFailed".equals(error.key)
                || "pkapp_smartphoneservice_technicalError".equals(error.key)) {
            // backend failures, network issues and technical errors are reported as a failed cancellation
            error = new PaymentError("pkapp_smartphoneservice_payment_cancellationFailed",
                    "Error encountered while cancelling payment. Possibly recoverable by trying again.", error);
        } else if ("pkapp_smartphoneservice_payment_cancellationImpossible".equals(error.key)) {
            // A non-cancellable payment state keeps its own key, so the handler can tell it apart
            // from the retryable case.
            error = new PaymentError("pkapp_smartphoneservice_payment_cancellationImpossible",
                    "Error encountered while cancelling payment due to payment being in a state which " +
                            "is impossible to cancel, e.g. during payment confirmation.", error);
        }
        // any other error is passed on unchanged
        this.errorListener.handleError(error, orderUUID, pairingUUID);
    }

    /**
     * Decodes an encoded string of the given length and stores it in {@code out[0]}.
     */
    private static void decode(int length, int[] data, Object[] out) {
        String result;
        // All working state lives in shared static fields of StringCipher, so the whole decode
        // must run under its lock; two concurrent calls would otherwise overwrite each other's
        // index and halves.
        synchronized (StringCipher.lock) {
            char[] block = new char[4];
            // Each int in data holds two chars, so the buffer is twice data.length long; the
            // string is then cut to the requested length. For example, 24 ints give 48 chars and a
            // length of 45 keeps the first 45.
            char[] chars = new char[data.length << 1];
            // The key is updated while blocks are processed, so each call works on a copy and
            // stringKey itself stays unchanged between calls.
            int[] key = stringKey.clone();
            StringCipher.index = 0;
            // Two ints are consumed per pass, so data.length must be even; an odd length would
            // read past the end of data at index + 1.
            while (StringCipher.index < data.length) {
                // Splitting into 16-bit chars and rejoining rebuilds the same 32-bit value, giving
                // the left and right halves of a 64-bit block.
                block[0] = (char) (data[StringCipher.index] >> 16);
                block[1] = (char) data[StringCipher.index];
                block[2] = (char) (data[StringCipher.index + 1] >> 16);
                block[3] = (char) data[StringCipher.index + 1];
                StringCipher.left = (block[0] << 16) + block[1];
                StringCipher.right = (block[2] << 16) + block[3];
                StringCipher.updateKey(key);
                // Sixteen rounds, each mixing the left half with one key word and swapping halves.
                // Key words 0 to 15 are used here, and words 16 and 17 are used after the loop,
                // which is why the key has 18 entries.
                for (int i = 0; i < 16; i++) {
                    StringCipher.right = StringCipher.round(StringCipher.left ^= key[i]) ^ StringCipher.right;
                    int swap = StringCipher.left;
                    StringCipher.left = StringCipher.right;
                    StringCipher.right = swap;
                }
                // This swap undoes the last swap made inside the loop before the final key words
                // are applied.
                int swap = StringCipher.left;
                StringCipher.left = StringCipher.right;
                StringCipher.right = swap;
                // The swapped-out value is used directly, so right takes the old left half masked
                // with key[16].
                StringCipher.right = swap ^ key[16];
                StringCipher.left ^= key[17];
                block[0] = (char) (StringCipher.left >>> 16);
                block[1] = (char) StringCipher.left;
                block[2] = (char) (StringCipher.right >>> 16);
                block[3] = (char) StringCipher.right;
                // The key is advanced again after each block, so the output depends on block
                // position and blocks cannot be decoded on their own.
                StringCipher.updateKey(key);
                // Each block of two ints fills four chars, starting at twice the int index; index
                // 0 writes chars 0 to 3 and index 2 writes chars 4 to 7.
                chars[StringCipher.index << 1] = block[0];
                chars[(StringCipher.index << 1) + 1] = block[1];
                chars[(StringCipher.index << 1) + 2] = block[2];
                chars[(StringCipher.index << 1) + 3] = block[3];
                StringCipher.index += 2;
            }
            // length must not exceed twice data.length, or the String constructor throws.
            result = new String(chars, 0, length);
        }
        out[0] = result;
    }

}
