package o;

import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException;

import common.SigningService;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * A signing request of the security library's signing service (amount, currency, type, reservation
 * date, order): the signing key store handed in (a common.SigningService) signs its fields in the
 * background.
 */
public final class PaymentSigningService {
    final String amount;
    final String currency;
    final String type;
    final String reservationDate;
    final String orderUuid;

    private PaymentSigningService(String amount, String currency, String type, String reservationDate,
                                  String orderUuid) {
        this.amount = amount;
        this.currency = currency;
        this.type = type;
        this.reservationDate = reservationDate;
        this.orderUuid = orderUuid;
    }

    public static PaymentSigningService createRequest(String amount, String currency, String type,
                                                      String reservationDate, String orderUuid) {
        return new PaymentSigningService(amount, currency, type, reservationDate, orderUuid);
    }

    /** Signs the request with the key store {@code listener}; the callback hears the signature or the failure. */
    public void signInBackground(Object listener, SigningResultListener callback) {
        if (!(listener instanceof SigningService)) {
            callback.onSigningFailure(new PaymentModuleException("PaymentModule.error.noSigningKeyStore", "No signing key store for order " + orderUuid));
            return;
        }
        SigningService keyStore = (SigningService) listener;
        byte[] data = String.join("|", amount, currency, type, reservationDate, orderUuid).getBytes(StandardCharsets.UTF_8);
        new Thread(() -> {
            try {
                String signature = Base64.getEncoder().encodeToString(keyStore.sign(data));
                callback.onSigningSuccess(signature, keyStore.getCertificateFingerprint());
            } catch (PaymentModuleException e) {
                callback.onSigningFailure(e);
            }
        }, "PaymentSigning").start();
    }
}
