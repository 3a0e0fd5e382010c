package o;

/**
 * Told of a payment's processing (o.PaymentFlowController.processPayment); no member is called.
 */
public interface PaymentProcessCallback {
}
