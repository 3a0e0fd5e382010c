package o;

/**
 * A signing request of the security library's signing service (amount, currency, type, reservation
 * date, order). The library's signing key store is not in the tree: signing reports that it cannot run.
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

    public void signInBackground(Object listener, SigningResultListener callback) {
        throw new UnsupportedOperationException("No signing key store in this build: order " + orderUuid);
    }
}
