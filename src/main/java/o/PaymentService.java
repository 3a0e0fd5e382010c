package o;

/** The payment service over its preferences and store. */
public final class PaymentService {
    final PaymentPreferences preferences;
    final PaymentRepository repository;

    public PaymentService(PaymentPreferences preferences, PaymentRepository repository) {
        this.preferences = preferences;
        this.repository = repository;
    }
}
