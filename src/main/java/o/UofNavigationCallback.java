package o;

/**
 * Told where a payment's user-on-file steps lead (o.PaymentFlowController.processPayment); no member is called.
 */
public interface UofNavigationCallback {
}
